/*
 * Callback that is handed the view clicked in an item.
 */
package com.selronex.ebookbasic.listener;

import android.view.View;

public interface IOnItemClickedListener {
    void onItemClicked(View view);
}
