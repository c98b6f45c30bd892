/*
 * Shows a list of Comment items in a RecyclerView, each row inflated from item_comment by the base
 * class's getViewBinding. Each row holds one ItemCommentVM that is reused when the row is
 * recycled. The list given to the constructor is kept by reference, so both setDatas and the
 * caller's direct inserts change what is shown.
 */
package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseAdapter;
import com.selronex.ebookbasic.databinding.ItemCommentBinding;
import com.selronex.ebookbasic.model.Comment;
import com.selronex.ebookbasic.viewmodel.item.ItemCommentVM;

import java.util.Collection;
import java.util.List;

/**
 * The comments of a chapter, one item_comment row per comment, newest first.
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so items the caller adds here must be announced to the adapter with
     * a notify call.
     */
    private List<Comment> listData;

    public CommentAdapter(Context context, List<Comment> datas) {
        super(context);
        this.listData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class inflates the layout, and data binding names the class for item_comment
        // ItemCommentBinding, so the cast matches.
        return new ViewHolder((ItemCommentBinding) getViewBinding(parent, R.layout.item_comment));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ((ViewHolder) holder).bindViewModel(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void setDatas(List<?> data) {
        // The old size is the position of the first appended row. For example, with 20 comments
        // and a page of 10 this calls notifyItemRangeInserted(20, 10), which announces positions
        // 20 to 29.
        int lstSize = listData.size();
        listData.addAll((Collection<? extends Comment>) data);
        notifyItemRangeInserted(lstSize, data.size());
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        private ItemCommentBinding binding;

        public ViewHolder(ItemCommentBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * The first bind creates the view model and later binds reuse it through setData.
         */
        public void bindViewModel(Comment comment) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ItemCommentVM(context, comment));
            } else {
                binding.getViewModel().setData(comment);
            }
        }
    }
}
