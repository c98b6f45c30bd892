/*
 * Holds app-wide helpers; addCountReadBook sends a fire-and-forget read count for a book through
 * RequestManager.
 */
package com.selronex.ebookbasic.configs;

import android.content.Context;
import android.util.Log;

import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;

public class GlobalFunction {
    private static final String TAG = GlobalFunction.class.getSimpleName();

    /**
     * Tells the server a book was opened; its count orders the most viewed list.
     */
    public static void addCountReadBook(Context context, String bookId) {
        // The "read" action and the book id go to the server; nothing is returned, and the caller
        // is never told the outcome.
        RequestManager.countReadBook(context, "read", bookId, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                Log.d(TAG, "count read: " + response.getRoot());
            }

            @Override
            public void onError(String message) {
                // A failure is only logged, so a missed count is not retried.
                Log.d(TAG, "count read failed: " + message);
            }
        });
    }
}
