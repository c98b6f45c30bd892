/*
 * Backs one book cell in a list. Most getters pass through fields of the current Book, and the
 * colour getters pick theme values by the app's "Dark" or light background type. A click
 * serialises the book into a bundle and starts DetailsBookActivity for a result from MainActivity,
 * then stamps the book into the stored history. setData lets the same view model be reused for
 * another book.
 */
package com.selronex.ebookbasic.viewmodel.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModelAdapter;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.listener.IOnItemClickedListener;
import com.selronex.ebookbasic.listener.ISetDataListener;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.util.DateTimeUtility;
import com.selronex.ebookbasic.util.StringUtil;
import com.selronex.ebookbasic.view.activity.DetailsBookActivity;
import com.selronex.ebookbasic.view.activity.MainActivity;

public class ItemBookVM
        extends BaseViewModelAdapter
        implements IOnItemClickedListener, ISetDataListener {
    private Book book;
    public ItemBookVM(Context context, Book book) {
        super(context);
        this.book = book;
    }
    /**
     * Returns true for every book.
     */
    public boolean isSelected() {
        return true;
    }
    public String getTitle() {
        return book.getTitle();
    }
    public String getImage() {
        return book.getImage();
    }
    public String getType() {
        return book.getType();
    }
    public String getTextColorSecondary(){
        // Text colours come from the stored theme for both modes; only an exact "Dark" selects the
        // dark variant.
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorSecondaryDark();
        else
            return DataStoreManager.getTheme().getTextColorSecondaryLight();
    }
    public String getTextColorPrimary(){
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorPrimaryDark();
        else
            return DataStoreManager.getTheme().getTextColorPrimaryLight();
    }

    public int getBgStatus() {
        return 0;
    }

    public String getStatus() {
        return "";
    }

    public String getAuthor() {
        return book.getAuthor();
    }

    public String getPublisher() {
        return book.getPublisher();
    }

    public String getDescription() {
        return book.getDescription();
    }
    /**
     * An empty history date returns "" instead of calling the converter; otherwise the stored
     * timestamp is converted to a date string.
     */
    public String getDateHistory() {
        String date="";
        if(!StringUtil.isEmpty(book.getDateHistory()))
            date= DateTimeUtility.convertTimeStampToDate(book.getDateHistory());
        return date ;
    }
    @Override
    public void onItemClicked(View view) {
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // The book is serialised here, before its history date is updated below, so the details
        // screen receives the date it had before this click.
        bundle.putString("KEY_BOOK", gson.toJson(book));
        bundle.putBoolean("KEY_OPEN_LAST_CHAPTER",true);
        Intent intent = new Intent(self, DetailsBookActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing DetailsBookActivity in the task to
        // the front, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtras(bundle);
        ((MainActivity)self).startActivityForResult(intent, 69);

        ((Activity)self).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // Record the opened book in the reading history
        book.setDateHistory(DateTimeUtility.getCurrentTimeStamp());
        // The book, now carrying the new timestamp, is saved under the same key that ListBookVM
        // option 6 reads for the history grid.
        DataStoreManager.addBook(book, "LIST_BOOK_HISTORY");
    }

    @Override
    public void setData(Object obj) {
        // The object must be a Book, or the cast throws. notifyChange then marks every bound value
        // as changed, so the cell shows the new book.
        book = (Book) obj;
        notifyChange();
    }

    /**
     * Dark mode uses the theme's dark primary colour; light mode always uses white, whatever the
     * theme holds.
     */
    public String getBackgroundRadius() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getColorPrimaryDark();
        else
            return "#ffffff";
    }
}
