/*
 * Value object for one chapter that the six-argument constructor builds, that can be read from
 * JSON (book_id maps to bookId), and that travels through a Parcel with its list of Actor.
 * getSdcardURL turns the attachment into the path of a local file under the app's external files
 * directory. DataStoreManager keys saved reading positions by isLibrary, bookId and id.
 */
package com.selronex.ebookbasic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selronex.ebookbasic.AppController;

import java.util.List;

/**
 * A chapter of a book. For a server chapter the attachment is the file's URL; for a library
 * chapter it is the name the file is copied to, "<title>.<type>".
 */
public class Chapter implements Parcelable {
    private String id;
    @SerializedName("book_id")
    private String bookId;
    private String title;
    private String type;
    private String path;
    private boolean isLibrary;
    private String image;
    private String description;
    private String attachment;
    private String time;
    private List<Actor> actors;

    /**
     * With isLibrary false, attachment and description stay null; image, time and actors stay null
     * in both cases.
     */
    public Chapter(String id, String bookId, String title, String type, String path, boolean isLibrary) {
        this.id = id;
        this.bookId = bookId;
        this.title = title;
        this.type = type;
        this.path = path;
        this.isLibrary = isLibrary;
        if (isLibrary) {
            // Example: title Intro and type mp3 give the attachment Intro.mp3.
            this.attachment = title + "." + type;
            // Library chapters have no description; empty text keeps Html.fromHtml working
            this.description = "";
        }
    }

    protected Chapter(Parcel in) {
        id = in.readString();
        bookId = in.readString();
        title = in.readString();
        type = in.readString();
        path = in.readString();
        isLibrary = in.readByte() != 0;
        image = in.readString();
        description = in.readString();
        attachment = in.readString();
        time = in.readString();
        // Order mirrors writeToParcel; the actor list is rebuilt through Actor.CREATOR, and a null
        // list written by writeTypedList comes back as null.
        actors = in.createTypedArrayList(Actor.CREATOR);
    }

    public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
        @Override
        public Chapter createFromParcel(Parcel in) {
            return new Chapter(in);
        }

        @Override
        public Chapter[] newArray(int size) {
            return new Chapter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bookId);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(path);
        dest.writeByte((byte) (isLibrary ? 1 : 0));
        dest.writeString(image);
        dest.writeString(description);
        dest.writeString(attachment);
        dest.writeString(time);
        dest.writeTypedList(actors);
    }

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isLibrary() {
        return isLibrary;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getTime() {
        return time;
    }

    public List<Actor> getActors() {
        return actors;
    }

    /**
     * Local copy of the attachment: its last path segment in the app's external files directory.
     */
    public String getSdcardURL() {
        // Keeps the text after the last slash: an attachment ending in /media/part1.mp3 gives
        // part1.mp3, while Intro.mp3 has no slash, so lastIndexOf gives -1, the substring starts
        // at 0 and the whole name is kept.
        String name = attachment.substring(attachment.lastIndexOf('/') + 1);
        return AppController.getInstance().getExternalFilesDir(null) + "/" + name;
    }
}
