/*
 * Holds one reader comment on a chapter; chapter_id and book_id are the JSON names of chapterId
 * and bookId.
 */
package com.selronex.ebookbasic.model;

import com.google.gson.annotations.SerializedName;

public class Comment {
    private String id;
    private String name;
    private String content;
    @SerializedName("chapter_id")
    private String chapterId;
    @SerializedName("book_id")
    private String bookId;
    private String datetime;
    private String status;

    /**
     * Sets every field except id, which stays null here and has no setter.
     */
    public Comment(String name, String content, String chapterId, String bookId, String datetime, String status) {
        this.name = name;
        this.content = content;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.datetime = datetime;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getStatus() {
        return status;
    }
}
