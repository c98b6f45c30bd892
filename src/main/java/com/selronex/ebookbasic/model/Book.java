/*
 * Value object for one book that can be written to a Parcel and is stored as JSON in
 * DataStoreManager's book lists. All eleven fields are written and read in the same fixed order,
 * with isLibrary sent as one byte. dateHistory has the only setter; every other field is set
 * through a constructor or by Gson.
 */
package com.selronex.ebookbasic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A book from the library (settings.json) or from the server.
 */
public class Book implements Parcelable {
    private String id;
    private String title;
    private String path;
    private String extension;
    private String type;
    private boolean isLibrary;
    private String image;
    private String author;
    private String publisher;
    private String description;
    private String dateHistory;

    /**
     * No-argument constructor, which Gson can use when it builds Book objects from saved JSON.
     */
    public Book() {
    }

    /**
     * Image, author, publisher, description and dateHistory stay null with this constructor.
     */
    public Book(String id, String title, String path, String extension, String type, boolean isLibrary) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.extension = extension;
        this.type = type;
        this.isLibrary = isLibrary;
    }

    /**
     * The read order must match writeToParcel field for field; a field added to one side only
     * would shift every later read.
     */
    protected Book(Parcel in) {
        id = in.readString();
        title = in.readString();
        path = in.readString();
        extension = in.readString();
        type = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        isLibrary = in.readByte() != 0;
        image = in.readString();
        author = in.readString();
        publisher = in.readString();
        description = in.readString();
        dateHistory = in.readString();
    }

    public static final Creator<Book> CREATOR = new Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeString(extension);
        dest.writeString(type);
        dest.writeByte((byte) (isLibrary ? 1 : 0));
        dest.writeString(image);
        dest.writeString(author);
        dest.writeString(publisher);
        dest.writeString(description);
        dest.writeString(dateHistory);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getExtension() {
        return extension;
    }

    public String getType() {
        return type;
    }

    public boolean isLibrary() {
        return isLibrary;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getDescription() {
        return description;
    }

    public String getDateHistory() {
        return dateHistory;
    }

    public void setDateHistory(String dateHistory) {
        this.dateHistory = dateHistory;
    }
}
