package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseAdapter;
import com.selronex.ebookbasic.databinding.ItemCategoryType2Binding;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;

import java.util.Collection;
import java.util.List;

/**
 * Category list in style 2 (item_category_type_2).
 */
public class CategoryType2Adapter extends BaseAdapter {
    private List<Category> listData;

    public CategoryType2Adapter(Context context, List<?> datas) {
        super(context);
        this.listData = (List<Category>) datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((ItemCategoryType2Binding) getViewBinding(parent, R.layout.item_category_type_2));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // ItemCategoryVM.setData is empty, so each bind gets a new view model
        ((ViewHolder) holder).binding.setViewModel(new ItemCategoryVM(context, listData.get(position)));
        ((ViewHolder) holder).binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void setDatas(List<?> data) {
        int lstSize = listData.size();
        listData.addAll((Collection<? extends Category>) data);
        notifyItemRangeInserted(lstSize, data.size());
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        private ItemCategoryType2Binding binding;

        public ViewHolder(ItemCategoryType2Binding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
