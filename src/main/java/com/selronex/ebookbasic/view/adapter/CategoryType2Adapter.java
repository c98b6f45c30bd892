/*
 * Reuses CategoryType1Adapter's binding and appending logic unchanged and only passes
 * item_category_type_2 as the row layout.
 */
package com.selronex.ebookbasic.view.adapter;

import android.content.Context;

import com.selronex.ebookbasic.R;

import java.util.List;

/**
 * Category list in style 2 (item_category_type_2).
 */
public class CategoryType2Adapter extends CategoryType1Adapter {

    public CategoryType2Adapter(Context context, List<?> datas) {
        super(context, datas, R.layout.item_category_type_2);
    }
}
