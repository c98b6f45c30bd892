/*
 * Builds the parameter map for each ebook server call and hands it, with a URL resolved from the
 * context, to the inherited BaseRequest.get, which posts it through ApiManager and reports back
 * through the caller's CompleteListener. Every method here uses the four-argument get, so caching
 * is always off and the boolean only chooses whether the shared loading listener is notified.
 * Nothing is returned; results arrive only through the listener. BaseRequest.init must already
 * have run, or get throws IllegalStateException.
 */
package com.selronex.ebookbasic.modelmanager;

import android.content.Context;
import android.util.Log;

import com.selronex.ebookbasic.configs.Apis;
import com.selronex.ebookbasic.model.Comment;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.BaseRequest;

import java.util.HashMap;

public class RequestManager extends BaseRequest {
    private static final String TAG = RequestManager.class.getSimpleName();

    /**
     * Page numbers are passed as strings and sent as given; no method here parses or checks them.
     */
    private static final String PARAM_PAGE = "page";
    /**
     * KEY FOR PARAM
     */

    private static final String PARAM_ID = "id";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_TASK_ID = "task_id";
    private static final String PARAM_DESCRIPTION = "description";
    private static final String PARAM_IMAGE = "image";
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_STATUS = "status_hot";
    private static final String PARAM_CATEGORY_ID = "category_id";
    private static final String PARAM_KEYWORD = "keyword";
    private static final String PARAM_BOOK_ID = "book_id";
    private static final String PARAM_CHAPTER_ID = "chapter_id";
    private static final String PARAM_FULLNAME = "fullname";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_IMEI = "ime";
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_GCM_ID = "gcm_id";
    /**
     * METHOD POST
     */

    public static void getHomeLastChapterByBook(Context mContext, String page, ApiManager.CompleteListener listener) {
        // Same dashboard URL and page key as getLastest and getMostView, but this one passes
        // false, so no loading callbacks fire for it.
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_PAGE, page);
        get(Apis.getUrlBookDashboard(mContext), param, false, listener);
    }

    public static void getCategory(Context mContext, ApiManager.CompleteListener listener) {

        // The map stays empty here, so the URL alone selects the category list.
        HashMap<String, String> param = new HashMap();
        get(Apis.getUrlCategory(mContext), param,  true, listener);

    }

    public static void getLastest(Context mContext, String page, ApiManager.CompleteListener listener) {

        HashMap<String, String> param = new HashMap();
        param.put(PARAM_PAGE, page);

        get(Apis.getUrlBookDashboard(mContext), param,  true, listener);

    }
    /**
     * Sends exactly what getLastest sends, with the same URL, the same page key and the same
     * progress flag.
     */
    public static void getMostView(Context mContext, String page, ApiManager.CompleteListener listener) {
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_PAGE, page);

        get(Apis.getUrlBookDashboard(mContext), param,  true, listener);
    }

    public static void getBookList(Context mContext, String type, String category_id, String keySearch,
                                   String page, ApiManager.CompleteListener listener) {
        // All four keys are put even when a value is null, so a search with no category still
        // carries a category_id entry mapped to null; HashMap accepts null values, and how they
        // are encoded is left to ApiManager.
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_TYPE, type);
        param.put(PARAM_CATEGORY_ID, category_id);
        param.put(PARAM_KEYWORD, keySearch);
        param.put(PARAM_PAGE, page);

        get(Apis.getUrlBookList(mContext), param,  true, listener);
    }

    public static void getChapterByBookId(Context mContext, String type, String keySearch, String book_id,
                                   String page, ApiManager.CompleteListener listener) {
        // Filters the chapters of one book by type and keyword; unlike getBookList there is no
        // category key.
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_TYPE, type);
        param.put(PARAM_KEYWORD, keySearch);
        param.put(PARAM_BOOK_ID, book_id);

        param.put(PARAM_PAGE, page);

        get(Apis.getUrlChapterByBookId(mContext), param,  true, listener);
    }

    public static void getChapterByChapterId(Context mContext, String chapter_id, String page, ApiManager.CompleteListener listener) {
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_CHAPTER_ID, chapter_id);
        param.put(PARAM_PAGE, page);

        get(Apis.getUrlChapterByChapterId(mContext), param,  true, listener);
        // Logs a query-string rendering of the request at error level; the request itself goes out
        // as the map through BaseRequest, so this string is only for reading in the log.
        Log.e("eee", "getChapterByChapterId"+"  :   " + Apis.getUrlChapterByChapterId(mContext)+
                "?"  +PARAM_CHAPTER_ID + "=" + chapter_id +"&"+ PARAM_PAGE + "=" + page);
    }

    public static void getSendFeedBack(Context mContext,String name,String email,String subject,String content, ApiManager.CompleteListener listener) {
        // Subject and content use literal keys, while name and email reuse the shared constants.
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_NAME,name);
        param.put(PARAM_EMAIL,email);
        param.put("subject",subject);
        param.put("content",content);

        get(Apis.getUrlFeedBack(mContext), param,  true, listener);
    }

    public static void getCommentByChapter(Context mContext, String chapter_id, String page, ApiManager.CompleteListener listener) {
        HashMap<String, String> param = new HashMap();
        param.put(PARAM_CHAPTER_ID, chapter_id);
        param.put(PARAM_PAGE, page);

        get(Apis.getUrlGetComment(mContext), param,  true, listener);
    }

    public static void addComment(Context mContext, Comment comment, ApiManager.CompleteListener listener) {
        // Flattens a Comment into strings; the id and status getters are turned into text by
        // appending an empty string, so a value of 12 is sent as "12".
        HashMap<String, String> param = new HashMap();

        param.put("name", comment.getName());
        param.put("content", comment.getContent());
        param.put("chapter_id", comment.getChapterId()+"");
        param.put("book_id", comment.getBookId()+"");
        param.put("date", comment.getDatetime());
        param.put("status", comment.getStatus()+"");

        get(Apis.getUrlAddComment(mContext), param,  true, listener);
    }

    public static void countReadBook(Context mContext, String action, String book_id, ApiManager.CompleteListener listener) {
        // Progress is off, so this counter update runs without any loading callbacks.
        HashMap<String, String> param = new HashMap();
        param.put("action", action);
        param.put("book_id", book_id);

        get(Apis.getUrlCountReadBook(mContext), param,  false, listener);
    }
}
