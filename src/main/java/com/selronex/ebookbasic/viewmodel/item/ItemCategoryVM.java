/*
 * Backs one category cell. Its getters expose the category's image, name and description together
 * with theme-based colours. A click opens a book list filtered to that category by swapping a
 * FragmentListBook into the activity's content area.
 */
package com.selronex.ebookbasic.viewmodel.item;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModelAdapter;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.view.fragment.FragmentListBook;

public class ItemCategoryVM extends BaseViewModelAdapter{
    private Category category;
    public ItemCategoryVM(Context context, Category category) {
        super(context);
        this.category = category;
    }
    /**
     * Left empty, so the cell keeps the category passed to the constructor.
     */
    @Override
    public void setData(Object obj) {
    }
    public String getImage() {
        return category.getImage();
    }


    public String getName() {
        return category.getName();
    }


    public String getDescription() {
        return category.getDescription() ;
    }
    public int getBackground() {
        return R.drawable.placeholder;
    }
    public String getTextColorPrimary() {
        // The light branch returns fixed white and does not read the theme's light primary text
        // colour.
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorPrimaryDark();
        else
            return "#ffffff";
    }

    /**
     * Returns the whole colour array from resources; choosing one entry is left to the caller.
     */
    public int[] getBackgroundRandom() {
        return self.getResources().getIntArray(R.array.androidcolors);
    }

    public String getBackgroundRadius() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getColorPrimaryDark();
        else
            return "#ffffff";
    }
    public String getTextColorSecondary(){
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorSecondaryDark();
        else
            return DataStoreManager.getTheme().getTextColorSecondaryLight();
    }
    public void onItemClicked(View view) {
        Bundle bundle = new Bundle();
        // Option 2 and KEY_CATEGORY are the values ListBookVM reads to request books by this
        // category's id.
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 2);
        Gson gson = new Gson();
        bundle.putString("KEY_CATEGORY", gson.toJson(category));
        bundle.putString("KEY_TITLE_TOOLBAR", category.getName());
        FragmentListBook fragmentListBook = FragmentListBook.newInstance(true);
        // The arguments are set before the transaction. The fragment replaces the content
        // container, and addToBackStack lets Back return to the category list.
        fragmentListBook.setArguments(bundle);
        ((FragmentActivity) (self)).getSupportFragmentManager().beginTransaction().replace(R.id.content, fragmentListBook, "FRAGMENT_DETAILS_CATEGORY").addToBackStack(null).commit();
    }

}
