/*
 * Parcelable holder of one cast member's name and image, carried inside a Chapter's actor list
 * when the Chapter is written to a Parcel.
 */
package com.selronex.ebookbasic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One person in the cast of an audio or video chapter.
 */
public class Actor implements Parcelable {
    private String name;
    private String image;

    /**
     * Reads name, then image, the order in which writeToParcel writes them; changing one side
     * without the other swaps the fields.
     */
    protected Actor(Parcel in) {
        name = in.readString();
        image = in.readString();
    }

    public static final Creator<Actor> CREATOR = new Creator<Actor>() {
        @Override
        public Actor createFromParcel(Parcel in) {
            return new Actor(in);
        }

        @Override
        public Actor[] newArray(int size) {
            return new Actor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
