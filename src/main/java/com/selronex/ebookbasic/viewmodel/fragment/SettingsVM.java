/*
 * Backs the settings screen without state of its own: every getter reads DataStoreManager or the
 * resources afresh, so a row shows the saved value whenever it redraws. The theme, list-type and
 * language handlers share one single-choice dialog, save the picked item in its callback, then
 * raise the ids that depend on it. The background toggle and the font seek bar save directly.
 * Theme and background changes also raise the colour ids, and a language change re-raises the
 * background name, since these getters derive from other saved values.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.Bindable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.ListType;
import com.selronex.ebookbasic.model.Theme;
import com.selronex.ebookbasic.util.AppUtil;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Settings screen: each choice is saved in DataStoreManager as soon as it is made, and the rows
 * that show it are told with its own BR id.
 */
public class SettingsVM extends BaseViewModel {
    // The seek bar starts at this font size (sp), so size = progress + MIN_FONT_SIZE.
    private static final int MIN_FONT_SIZE = 10;

    public SettingsVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }

    @Bindable
    public String getThemeName() {
        return DataStoreManager.getTheme().getName();
    }

    /**
     * "Light" or "Dark", in the app's language.
     */
    @Bindable
    public String getBackgroundApp() {
        // Only the exact string "Dark" gives the dark label; any other saved value, null included,
        // shows the light one.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return self.getString(R.string.settings_background_dark);
        else
            return self.getString(R.string.settings_background_light);
    }

    @Bindable
    public String getListType() {
        return DataStoreManager.getListType().getName();
    }

    /**
     * The name of the saved language, as listed in R.array.languages.
     */
    @Bindable
    public String getLanguage() {
        // names and language_codes are read as parallel arrays, so they must have the same length
        // and order; getLanguageIndex falls back to 0, the first name.
        String[] names = self.getResources().getStringArray(R.array.languages);
        return names[getLanguageIndex()];
    }

    @Bindable
    public String getTextColorPrimary() {
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorPrimaryDark();
        else
            return DataStoreManager.getTheme().getTextColorPrimaryLight();
    }

    @Bindable
    public String getBackgroundMain() {
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }

    public int getSize() {
        // This is the saved size in sp, without the seek bar's offset.
        return DataStoreManager.getFontSize();
    }

    public int getProgres() {
        // Example: a saved size of 14 gives progress 4, and a saved size of 8 clamps to 0 instead
        // of a negative position.
        return Math.max(0, DataStoreManager.getFontSize() - MIN_FONT_SIZE);
    }

    public boolean isScreenOn() {
        return DataStoreManager.isScreenOn();
    }

    /**
     * Called by the switch's two-way binding, which already shows the new state.
     */
    public void setScreenOn(boolean screenOn) {
        DataStoreManager.saveScreenOn(screenOn);
    }

    public void onClickChangeTheme(View view) {
        final List<Theme> themes = Config.getThemes();
        String[] names = new String[themes.size()];
        // checked stays 0 when no theme's name matches the saved one, so the first theme shows as
        // chosen; if two themes share a name, the later one wins.
        int checked = 0;
        for (int i = 0; i < themes.size(); i++) {
            names[i] = themes.get(i).getName();
            if (names[i].equals(getThemeName())) {
                checked = i;
            }
        }
        showChoiceDialog(R.string.lbl_settings_theme, names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // themes is final so the dialog callback can index it with the tapped position.
                DataStoreManager.saveTheme(themes.get(which));
                notifyPropertyChanged(BR.themeName);
                notifyColorsChanged();
            }
        });
    }

    /**
     * Switches between the light and the dark background.
     */
    public void onClickChangeBackgoundApp(View view) {
        // Any saved value other than exactly "Dark", null included, switches to Dark.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            DataStoreManager.saveTypeBackgroundApp("Light");
        else
            DataStoreManager.saveTypeBackgroundApp("Dark");
        // The label and the colours are raised separately, since each is read by its own getter
        // from the saved type.
        notifyPropertyChanged(BR.backgroundApp);
        notifyColorsChanged();
    }

    public void onClickChangeListType(View view) {
        final List<ListType> listTypes = Config.getListTypes();
        String[] names = new String[listTypes.size()];
        int checked = 0;
        for (int i = 0; i < listTypes.size(); i++) {
            names[i] = listTypes.get(i).getName();
            // List types are matched by id, not by name as themes are; with no match the first
            // entry stays checked.
            if (listTypes.get(i).getId() == DataStoreManager.getListType().getId()) {
                checked = i;
            }
        }
        showChoiceDialog(R.string.lbl_settings_list_type, names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataStoreManager.saveListType(listTypes.get(which));
                // Only the list type row is raised, because the list type feeds none of the colour
                // getters.
                notifyPropertyChanged(BR.listType);
            }
        });
    }

    public void onClickChangeLanguage(View view) {
        // codes and the displayed names come from two arrays joined by position, so which indexes
        // both.
        final String[] codes = self.getResources().getStringArray(R.array.language_codes);
        showChoiceDialog(R.string.lbl_settings_language, self.getResources().getStringArray(R.array.languages),
                getLanguageIndex(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is saved first so that getLanguage, run when BR.language is
                        // raised, finds the new code through getLanguageIndex.
                        DataStoreManager.saveLanguage(codes[which]);
                        AppUtil.setLocale(self, codes[which]);
                        notifyPropertyChanged(BR.language);
                        // The background name is shown in the app's language too.
                        notifyPropertyChanged(BR.backgroundApp);
                    }
                });
    }

    /**
     * Empties the app's cache folder and the saved server answers.
     */
    public void onClickCleanCache(View view) {
        // listFiles gives null when the folder cannot be listed, hence the check; the cache folder
        // itself stays, and only its contents are deleted.
        File[] files = self.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                deleteFile(file);
            }
        }
        DataStoreManager.clearCaching();
        Toast.makeText(self, self.getString(R.string.settings_msg_cache_cleared), Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves the font size of the seek bar; notifyChange makes the sample text take the new size,
     * since size has no BR id of its own.
     */
    public void onValueChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 6 gives a size of 16 sp.
        int size = progress + MIN_FONT_SIZE;
        // fromUser is not checked, so a progress set by code is saved as well; an unchanged size
        // is neither saved nor redrawn.
        if (size != DataStoreManager.getFontSize()) {
            DataStoreManager.saveFontSize(size);
            notifyChange();
        }
    }

    private int getLanguageIndex() {
        int index = Arrays.asList(self.getResources().getStringArray(R.array.language_codes))
                .indexOf(DataStoreManager.getLanguage());
        // indexOf uses equals, so a null or unknown saved code gives -1, which becomes 0, the
        // first language.
        return index >= 0 ? index : 0;
    }

    /**
     * The theme and the background both change the screen's colours.
     */
    private void notifyColorsChanged() {
        notifyPropertyChanged(BR.textColorPrimary);
        notifyPropertyChanged(BR.backgroundMain);
    }

    /**
     * A list with the current choice checked; a tap saves it and closes the dialog.
     */
    private void showChoiceDialog(int titleId, String[] items, int checked, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(self)
                .setTitle(titleId)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The caller's listener saves first, then the dialog closes; Cancel has no
                        // listener, so it only closes and saves nothing.
                        listener.onClick(dialog, which);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void deleteFile(File file) {
        // Children go first because File.delete fails on a folder that is not empty; listFiles
        // gives null for a plain file, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The result of delete is ignored, so a file that cannot be removed is left in place and
        // nothing is reported.
        file.delete();
    }
}
