/*
 * Binds a list of Category items to rows whose layout is set in the constructor. The public
 * constructor uses item_category_type_1, and the styled subclasses pass their own layout through
 * the protected one. Each bind puts a new ItemCategoryVM into the binding's viewModel variable.
 * setDatas appends to the list held by reference and announces only the new range.
 */
package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseAdapter;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;

import java.util.Collection;
import java.util.List;

/**
 * Category list in style 1 (item_category_type_1); the other styles only change the row layout.
 */
public class CategoryType1Adapter extends BaseAdapter {
    private List<Category> listData;
    /**
     * The layout resource every row is inflated from, fixed for the adapter's lifetime.
     */
    private int layoutRes;

    public CategoryType1Adapter(Context context, List<?> datas) {
        this(context, datas, R.layout.item_category_type_1);
    }

    protected CategoryType1Adapter(Context context, List<?> datas, int layoutRes) {
        super(context);
        this.listData = (List<Category>) datas;
        this.layoutRes = layoutRes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept as a plain ViewDataBinding because each layout produces its own binding class.
        return new ViewHolder(getViewBinding(parent, layoutRes));
    }

    /**
     * executePendingBindings applies the new view model at once, so a recycled row does not
     * briefly show its previous category.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // ItemCategoryVM.setData is empty, so each bind gets a new view model
        ((ViewHolder) holder).binding.setVariable(BR.viewModel, new ItemCategoryVM(context, listData.get(position)));
        ((ViewHolder) holder).binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void setDatas(List<?> data) {
        // For example, with 10 rows and 4 new categories this notifies positions 10 to 13.
        int lstSize = listData.size();
        listData.addAll((Collection<? extends Category>) data);
        notifyItemRangeInserted(lstSize, data.size());
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
