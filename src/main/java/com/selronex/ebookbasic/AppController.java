package com.selronex.ebookbasic;

import android.app.Application;

import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.network.BaseRequest;
import com.selronex.ebookbasic.util.AppUtil;

/**
 * Application singleton; it gives a Context to the classes that take none, such as
 * DataStoreManager and NetworkUtility.
 */
public class AppController extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before the application is created.
     */
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the calls below, so code they reach can already use getInstance.
        mInstance = this;
        BaseRequest.init(this);
        // The language chosen in the settings is applied again on every start.
        AppUtil.setLocale(this, DataStoreManager.getLanguage());
    }

    public static AppController getInstance() {
        return mInstance;
    }

    /**
     * No sign-in hands out a server token, so the token is empty.
     */
    public String getToken() {
        return "";
    }
}
