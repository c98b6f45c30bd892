/*
 * Backs one comment cell by exposing the comment's name, content and time as stored, plus
 * background and text colours chosen from the theme by the app's background type. setData swaps in
 * another comment and notifies bound views; clicking a comment does nothing.
 */
package com.selronex.ebookbasic.viewmodel.item;

import android.content.Context;
import android.view.View;

import com.selronex.ebookbasic.base.vm.BaseViewModelAdapter;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.listener.IOnItemClickedListener;
import com.selronex.ebookbasic.listener.ISetDataListener;
import com.selronex.ebookbasic.model.Comment;

import java.util.Date;

public class ItemCommentVM extends BaseViewModelAdapter implements IOnItemClickedListener,ISetDataListener {
    private Comment comment;
    private Date specDate;
    public ItemCommentVM(Context context, Comment comment) {
        super(context);
        this.comment=comment;
    }

    @Override
    public void onItemClicked(View view) {

    }

    @Override
    public void setData(Object object) {
        // A non-Comment object makes this cast throw a ClassCastException.
        this.comment= (Comment) object;
        notifyChange();
    }

    /**
     * Only an exact "Dark" uses the theme's dark primary colour; any other value gives white.
     */
    public String getBackgroundRadius() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getColorPrimaryDark();
        else
            return "#ffffff";
    }

    public String getTextColorSecondary() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorSecondaryDark();
        else
            return DataStoreManager.getTheme().getTextColorSecondaryLight();
    }

    public String getTextColorPrimary() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorPrimaryDark();
        else
            return DataStoreManager.getTheme().getTextColorPrimaryLight();
    }


    public String getName() {
        return comment.getName();
    }

    public String getContent() {
        return comment.getContent();
    }

    /**
     * The datetime string is returned as stored, with no formatting or time-zone conversion.
     */
    public String getTime() {
        return comment.getDatetime();
    }
}
