/*
 * Builds each server endpoint by reading the server_url string resource through a Context and
 * appending a fixed relative path. isApiEnabled lets callers check first whether that resource is
 * set at all. Each getter reads the resource afresh on every call, so nothing is cached.
 */
package com.selronex.ebookbasic.configs;

import android.content.Context;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.StringUtil;

/**
 * Server addresses: the server_url string resource followed by the path of each call.
 */
public class Apis {
    /**
     * Paths carry no leading slash and are joined as they are, so server_url must end with one:
     * "host/" with "api/books" gives "host/api/books", while "host" would give "hostapi/books".
     */
    private static final String URL_BOOK_DASHBOARD = "api/dashboard";
    private static final String URL_CATEGORY = "api/categories";
    private static final String URL_BOOK_LIST = "api/books";
    private static final String URL_CHAPTER_BY_BOOK_ID = "api/chapters";
    private static final String URL_CHAPTER_BY_CHAPTER_ID = "api/chapter_pages";
    private static final String URL_FEEDBACK = "api/feedback";
    private static final String URL_GET_COMMENT = "api/comments";
    private static final String URL_ADD_COMMENT = "api/comments/add";
    private static final String URL_COUNT_READ_BOOK = "api/count_read";

    public static String getServerUrl(Context context) {
        return context.getString(R.string.server_url);
    }

    /**
     * An empty server_url turns every server feature off.
     */
    public static boolean isApiEnabled(Context context) {
        // The getters below do not call this, so the check is up to their callers.
        return !StringUtil.isEmpty(getServerUrl(context));
    }

    public static String getUrlBookDashboard(Context context) {
        return getServerUrl(context) + URL_BOOK_DASHBOARD;
    }

    public static String getUrlCategory(Context context) {
        return getServerUrl(context) + URL_CATEGORY;
    }

    public static String getUrlBookList(Context context) {
        return getServerUrl(context) + URL_BOOK_LIST;
    }

    public static String getUrlChapterByBookId(Context context) {
        return getServerUrl(context) + URL_CHAPTER_BY_BOOK_ID;
    }

    public static String getUrlChapterByChapterId(Context context) {
        return getServerUrl(context) + URL_CHAPTER_BY_CHAPTER_ID;
    }

    public static String getUrlFeedBack(Context context) {
        return getServerUrl(context) + URL_FEEDBACK;
    }

    public static String getUrlGetComment(Context context) {
        return getServerUrl(context) + URL_GET_COMMENT;
    }

    public static String getUrlAddComment(Context context) {
        return getServerUrl(context) + URL_ADD_COMMENT;
    }

    public static String getUrlCountReadBook(Context context) {
        return getServerUrl(context) + URL_COUNT_READ_BOOK;
    }
}
