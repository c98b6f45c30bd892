/*
 * Builds the app's book list from a JSON settings file bundled in the assets, and wraps one book
 * as a one-chapter list. getLibraryBooks reads the books array, maps each entry's chosen option to
 * a source path and type, and takes the extension from the path. getChapter turns one of those
 * books into a Chapter with the same id, title, extension and path.
 */
package com.selronex.ebookbasic.datastore;

import android.content.Context;

import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Library {

    private static final String FILE_NAME = "settings.json";

    public static ArrayList<Book> getLibraryBooks(Context context) {
        JSONArray booksArray = new JSONArray();
        File cacheFile = new File(context.getCacheDir() + "/" + FILE_NAME);
        // The assets are read only when no settings.json exists in the cache directory; otherwise
        // booksArray stays empty and an empty list is returned.
        if (!cacheFile.exists()) {
            try (InputStream inputStream = context.getAssets().open(FILE_NAME)) {
                // "\\A" makes the scanner read the whole stream as one token
                JSONObject jsonObject = new JSONObject(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
                booksArray = jsonObject.getJSONArray("books");
            } catch(Exception e) {
                // A missing or malformed asset is only logged, which also leaves the list empty.
                e.printStackTrace();
            }
        }

        ArrayList<Book> books = new ArrayList<>();
        for (int i = 0; i < booksArray.length(); i++) {
            String name = "";
            String path = "";
            String type = "";
            try {
                JSONObject bookObject = (JSONObject) booksArray.get(i);
                name = bookObject.getString("bookName");
                JSONObject bookOption = bookObject.getJSONObject("bookOption");
                // An unrecognised option value leaves path and type empty.
                switch (bookOption.getString("bookOption")) {
                    case "epubFileTab":
                        path = bookOption.getString("epubFile");
                        type = "epubFile";
                        break;
                    case "pdfFileTab":
                        path = bookOption.getString("pdfFile");
                        type = "pdfFile";
                        break;
                    case "pdfUrlTab":
                        path = bookOption.getString("pdfUrl");
                        type = "pdfUrl";
                        break;
                }

            } catch (JSONException e) {
                // A missing key is logged, and the book is still added with whatever fields were
                // already set.
                e.printStackTrace();
            }

            // The extension is the text after the last dot, so "docs/guide.pdf" gives "pdf", while
            // a path with no dot yields the whole path.
            String[] extentions = path.split("\\.");
            Book book = new Book(String.valueOf(i), name, path, extentions[extentions.length - 1], type, true);
            books.add(book);
        }

        return books;
    }

    public static List<Chapter> getChapter(Book book) {
        List<Chapter> chapterList = new ArrayList<>();
        // The book's id fills both of the first two Chapter arguments.
        Chapter chapter = new Chapter(book.getId(), book.getId(), book.getTitle(), book.getExtension(), book.getPath(), true);
        chapterList.add(chapter);

        return chapterList;
    }
}
