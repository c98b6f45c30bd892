package com.selronex.ebookbasic.model;

/**
 * One page of a text ("normal") chapter.
 */
public class ChapterPage {
    /**
     * Both fields stay null unless set by reflection, such as by Gson.
     */
    private String content;
    private String image;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
