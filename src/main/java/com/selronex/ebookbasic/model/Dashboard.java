package com.selronex.ebookbasic.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home data: the latest books ("feature") and the most viewed ones ("hot").
 */
public class Dashboard {
    /**
     * A list is null when its key is absent from the JSON.
     */
    @SerializedName("feature")
    private List<Book> mListBookFeature;
    @SerializedName("hot")
    private List<Book> mListBookHot;

    public List<Book> getmListBookFeature() {
        return mListBookFeature;
    }

    public List<Book> getmListBookHot() {
        return mListBookHot;
    }
}
