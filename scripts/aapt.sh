#!/bin/sh
# Unpacks each aar that copy-dependencies put in target/aar (classes into target/classes, assets
# into one merged folder with the app's) and runs aapt to make R and the resource table.
set -e
T=${1:-target}
rm -rf "$T/aar-unpacked" "$T/merged-assets"
mkdir -p "$T/aar-unpacked" "$T/classes" "$T/merged-assets" "$T/generated-sources/r"
cp -r src/main/assets/. "$T/merged-assets/"
RES=""
PKGS=""
for aar in "$T"/aar/*.aar; do
    d="$T/aar-unpacked/$(basename "$aar" .aar)"
    unzip -qq -o "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qq -o "$d/classes.jar" -d "$T/classes" -x 'META-INF/*'
    fi
    for jar in "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$d/assets" ]; then
        cp -r "$d/assets/." "$T/merged-assets/"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -A "$T/merged-assets" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$T/generated-sources/r" --extra-packages "${PKGS#:}" -F "$T/resources.ap_"
