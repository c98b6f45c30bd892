/*
 * Reads and writes app settings, the signed-in user, saved book lists, per-chapter reading
 * positions and cached server answers in one private SharedPreferences file. Every method is
 * static and fetches the preferences through AppController's instance, except the chapter-position
 * pair, which opens the same file from a Context passed in. Plain values are stored directly;
 * Theme, ListType, User and book lists go through a single Gson instance as JSON text. Getters
 * fall back to a default when a key is absent, and every write ends with apply(), which updates
 * memory at once and saves to disk in the background.
 */
package com.selronex.ebookbasic.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selronex.ebookbasic.AppController;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.model.ListType;
import com.selronex.ebookbasic.model.Theme;
import com.selronex.ebookbasic.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Settings and saved data, kept in the app's SharedPreferences; objects are stored as JSON.
 */
public class DataStoreManager {
    /**
     * Also the file name used by getIndexChapter and saveIndexChapter, so both routes reach the
     * same data.
     */
    private static final String PREF_NAME = "ebookbasic";

    private static final String KEY_TYPE_BACKGROUND_APP = "KEY_TYPE_BACKGROUND_APP";
    private static final String KEY_THEME = "KEY_THEME";
    private static final String KEY_LIST_TYPE = "KEY_LIST_TYPE";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_FONT_SIZE = "KEY_FONT_SIZE";
    private static final String KEY_SCREEN_ON = "KEY_SCREEN_ON";
    private static final String KEY_USER = "KEY_USER";
    private static final String KEY_STATUS = "KEY_STATUS";
    /**
     * Prefix only; getKeyIndexChapter appends the chapter's origin, book id and chapter id.
     */
    private static final String KEY_INDEX_CHAPTER = "KEY_INDEX_CHAPTER_";
    /**
     * Prefix for cached answers; KEY_CACHING_TIME_ also begins with this text, so clearCaching
     * drops the saved times along with the answers.
     */
    private static final String KEY_CACHING = "KEY_CACHING_";
    private static final String KEY_CACHING_TIME = "KEY_CACHING_TIME_";

    private static final Gson gson = new Gson();

    /**
     * Android returns the same SharedPreferences object for the same name, so fetching it on each
     * call does not reload the file.
     */
    private static SharedPreferences getPrefs() {
        return AppController.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * "Dark" or "Light".
     */
    public static String getTypeBackgroundApp() {
        return getPrefs().getString(KEY_TYPE_BACKGROUND_APP, "Light");
    }

    public static void saveTypeBackgroundApp(String type) {
        getPrefs().edit().putString(KEY_TYPE_BACKGROUND_APP, type).apply();
    }

    public static Theme getTheme() {
        // When the key is absent the stored text is null, Gson returns null for it, and the first
        // theme of Config.getThemes() is used instead.
        Theme theme = gson.fromJson(getPrefs().getString(KEY_THEME, null), Theme.class);
        return theme != null ? theme : Config.getThemes().get(0);
    }

    public static void saveTheme(Theme theme) {
        getPrefs().edit().putString(KEY_THEME, gson.toJson(theme)).apply();
    }

    public static ListType getListType() {
        // Same fallback as getTheme, using the first entry of Config.getListTypes().
        ListType listType = gson.fromJson(getPrefs().getString(KEY_LIST_TYPE, null), ListType.class);
        return listType != null ? listType : Config.getListTypes().get(0);
    }

    public static void saveListType(ListType listType) {
        getPrefs().edit().putString(KEY_LIST_TYPE, gson.toJson(listType)).apply();
    }

    /**
     * Language code, "en" by default.
     */
    public static String getLanguage() {
        return getPrefs().getString(KEY_LANGUAGE, "en");
    }

    public static void saveLanguage(String code) {
        getPrefs().edit().putString(KEY_LANGUAGE, code).apply();
    }

    /**
     * Text size of the reader, in sp.
     */
    public static int getFontSize() {
        return getPrefs().getInt(KEY_FONT_SIZE, 16);
    }

    public static void saveFontSize(int size) {
        getPrefs().edit().putInt(KEY_FONT_SIZE, size).apply();
    }

    public static boolean isScreenOn() {
        return getPrefs().getBoolean(KEY_SCREEN_ON, false);
    }

    public static void saveScreenOn(boolean screenOn) {
        getPrefs().edit().putBoolean(KEY_SCREEN_ON, screenOn).apply();
    }

    /**
     * Null when nobody has signed in.
     */
    public static User getUser() {
        return gson.fromJson(getPrefs().getString(KEY_USER, null), User.class);
    }

    public static void saveUser(User user) {
        // Putting null for a key removes it in SharedPreferences, so saving null clears the stored
        // user and getUser returns null again.
        getPrefs().edit().putString(KEY_USER, user != null ? gson.toJson(user) : null).apply();
    }

    /**
     * True once a user has signed in.
     */
    public static boolean getStatus() {
        return getPrefs().getBoolean(KEY_STATUS, false);
    }

    public static void saveStatus(boolean status) {
        getPrefs().edit().putBoolean(KEY_STATUS, status).apply();
    }

    /**
     * The books saved under a key, such as "LIST_BOOK_HISTORY" or "LIST_BOOK_MARKS", newest first.
     */
    public static List<Book> getListBook(String key) {
        // The anonymous TypeToken subclass keeps the element type Book, which erasure would
        // otherwise lose; addBook then changes the list Gson returns.
        List<Book> books = gson.fromJson(getPrefs().getString(key, null), new TypeToken<List<Book>>() {
        }.getType());
        return books != null ? books : new ArrayList<Book>();
    }

    /**
     * Puts the book first; an entry with the same id is replaced.
     */
    public static void addBook(Book book, String key) {
        List<Book> books = getListBook(key);
        // Example: with [A, B, C] saved, adding a new copy of B gives [B, A, C], and the old B is
        // gone.
        removeById(books, book.getId());
        books.add(0, book);
        saveListBook(books, key);
    }

    public static void removeBook(String bookId, String key) {
        List<Book> books = getListBook(key);
        removeById(books, bookId);
        saveListBook(books, key);
    }

    public static void clearListBook(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static boolean isBookMarks(String bookId, String key) {
        // Reads and parses the whole list on every call, then compares ids in order.
        for (Book book : getListBook(key)) {
            if (book.getId() != null && book.getId().equals(bookId)) {
                return true;
            }
        }
        return false;
    }

    private static void removeById(List<Book> books, String bookId) {
        Iterator<Book> iterator = books.iterator();
        while (iterator.hasNext()) {
            Book item = iterator.next();
            // Entries without an id never match, so they can't be removed by id.
            if (item.getId() != null && item.getId().equals(bookId)) {
                iterator.remove();
            }
        }
    }

    private static void saveListBook(List<Book> books, String key) {
        getPrefs().edit().putString(key, gson.toJson(books)).apply();
    }

    /**
     * The page a chapter was left at, as text; "-1" when none is saved.
     */
    public static String getIndexChapter(Context context, Chapter chapter) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(getKeyIndexChapter(chapter), "-1");
    }

    public static void saveIndexChapter(Context context, Chapter chapter, String index) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(getKeyIndexChapter(chapter), index).apply();
    }

    /**
     * Library and server ids can be the same, so the key says which one it is.
     */
    private static String getKeyIndexChapter(Chapter chapter) {
        // Example: library chapter 7 of book 3 gives KEY_INDEX_CHAPTER_library_3_7, while the same
        // ids from the server give KEY_INDEX_CHAPTER_server_3_7.
        return KEY_INDEX_CHAPTER + (chapter.isLibrary() ? "library_" : "server_")
                + chapter.getBookId() + "_" + chapter.getId();
    }

    /**
     * Keeps the last answer of a URL for use when offline.
     */
    public static void saveCaching(String url, String json, String timeUpdated) {
        // Both values go through one editor, so a single apply saves the answer and its time
        // together.
        getPrefs().edit().putString(KEY_CACHING + url, json)
                .putString(KEY_CACHING_TIME + url, timeUpdated).apply();
    }

    /**
     * The saved answer of a URL, or "" when there is none.
     */
    public static String getCaching(String url) {
        return getPrefs().getString(KEY_CACHING + url, "");
    }

    public static void clearCaching() {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Collects removals on one editor while reading the keys from getAll(), then applies them
        // all at once.
        for (String key : getPrefs().getAll().keySet()) {
            if (key.startsWith(KEY_CACHING)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
