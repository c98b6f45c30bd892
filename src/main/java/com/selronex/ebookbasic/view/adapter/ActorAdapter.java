/*
 * Shows a list of Actor items in a RecyclerView, each row inflated from item_actor by the base
 * class's getViewBinding. Each row holds one ItemActorVM that is reused when the row is recycled.
 * The list given to the constructor is kept by reference, and setDatas appends to it, so the
 * caller's list grows as well.
 */
package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseAdapter;
import com.selronex.ebookbasic.databinding.ItemActorBinding;
import com.selronex.ebookbasic.model.Actor;
import com.selronex.ebookbasic.viewmodel.item.ItemActorVM;

import java.util.Collection;
import java.util.List;

/**
 * The cast of an audio or video chapter, one item_actor row per actor.
 */
public class ActorAdapter extends BaseAdapter {
    /**
     * Shared with the caller, so items appended here also appear in the caller's list.
     */
    private List<Actor> listData;

    public ActorAdapter(Context context, List<Actor> datas) {
        super(context);
        this.listData = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class inflates the layout, and data binding names the class for item_actor
        // ItemActorBinding, so the cast matches.
        return new ViewHolder((ItemActorBinding) getViewBinding(parent, R.layout.item_actor));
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
        // The old size is the position of the first new row and must be read before addAll. For
        // example, with 5 rows and 3 new actors this calls notifyItemRangeInserted(5, 3), which
        // announces positions 5 to 7.
        int lstSize = listData.size();
        listData.addAll((Collection<? extends Actor>) data);
        notifyItemRangeInserted(lstSize, data.size());
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        private ItemActorBinding binding;

        public ViewHolder(ItemActorBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * The first bind creates the view model and later binds reuse it through setData.
         */
        public void bindViewModel(Actor actor) {
            if (binding.getViewModel() == null) {
                binding.setViewModel(new ItemActorVM(context, actor));
            } else {
                binding.getViewModel().setData(actor);
            }
        }
    }
}
