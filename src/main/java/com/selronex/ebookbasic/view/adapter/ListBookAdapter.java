/*
 * Displays books from a shared list either as a grid (type 2) or as a list (any other type, built
 * as type 1), using data-bound rows whose ItemBookVM is created once per holder and refreshed on
 * each rebind. Library books take their covers from preloaded bitmaps, and other books have their
 * covers fetched by Picasso. setDatas appends a batch of books and removeAll empties the list, and
 * both notify the RecyclerView.
 */
package com.selronex.ebookbasic.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseAdapter;
import com.selronex.ebookbasic.databinding.ItemBookGridBinding;
import com.selronex.ebookbasic.databinding.ItemBookListBinding;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.viewmodel.item.ItemBookVM;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

public class ListBookAdapter extends BaseAdapter {
    private List<Book> listData;
    private int type;

    public ListBookAdapter(Context context, List<?> datas, int type) {
        super(context);
        // Unchecked cast; the caller's list object is stored as is, so removeAll and setDatas
        // change it directly.
        this.listData = (List<Book>) datas;
        this.type = type;
    }

    /**
     * Only rows inflated after this call use the new type; existing holders keep their binding, so
     * rows already on screen change only when the RecyclerView creates new holders.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void removeAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // The holder is tagged with the same type, so bindViewModel uses the binding field that
        // was actually set.
        if (type == 2) {
            ItemBookGridBinding binding = (ItemBookGridBinding) getViewBinding(parent, R.layout.item_book_grid);
            holder = new ViewHolder(binding, 2);
        } else {
            ItemBookListBinding binding = (ItemBookListBinding) getViewBinding(parent, R.layout.item_book_list);
            holder = new ViewHolder(binding, 1);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Book book = listData.get(position);
        ((ViewHolder) holder).bindViewModel(book);

        final ImageView imageViewAvatar = holder.itemView.findViewById(R.id.imv_avatar);
        if (book.isLibrary()) {
            // Library covers are indexed by the book id, which must parse as an int that lies
            // within the bitmap list.
            imageViewAvatar.setImageBitmap(MainActivity.getBooksImageBitmaps().get(Integer.parseInt(book.getId())));
        } else {
            // The placeholder is shown while the image loads and also when loading fails.
            Picasso.with(imageViewAvatar.getContext())
                    .load(book.getImage())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageViewAvatar);
        }

        if (type == 2 && !book.isLibrary()) {
            // Grid cells of non-library books are a third of the screen width minus 12dp wide and
            // 1.4 times that tall; for example, a 1080px screen at 3x density gives (1080-36)/3 =
            // 348 wide and 348*1.4 = 487 tall after truncation.
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams((AppUtil.getScreenWidth((Activity) context) - AppUtil.convertDpToPixel(context, 12)) / 3,
                    (int) ((AppUtil.getScreenWidth((Activity) context) - AppUtil.convertDpToPixel(context, 12)) / 3 * 1.4)));
        } else if (type == 1) {
            // In list mode, the publisher line is hidden for library books and shown for all
            // others.
            holder.itemView.findViewById(R.id.item_book_list_publisher).setVisibility(book.isLibrary() ? View.GONE : View.VISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void setDatas(List<?> data) {
        // The old size is the index where the new rows start; for example, 10 books plus 5 more
        // notifies an insert of 5 at position 10.
        int lstSize = listData.size();
        listData.addAll((Collection<? extends Book>) data);
        notifyItemRangeInserted(lstSize, data.size());
    }

    class ViewHolder extends BaseAdapter.BaseViewHolder {
        private ItemBookGridBinding bindingGrid;
        private ItemBookListBinding bindingList;
        private int type;

        public ViewHolder(ItemBookGridBinding binding, int type) {
            super(binding);
            bindingGrid = binding;
            this.type = type;
        }

        public ViewHolder(ItemBookListBinding binding, int type) {
            super(binding);
            bindingList = binding;
            this.type = type;
        }

        public void bindViewModel(Book book) {
            if (type == 2) {
                // The first bind creates the view model, and later binds on a recycled holder
                // reuse it through setData.
                if (bindingGrid.getViewModel() == null) {
                    bindingGrid.setViewModel(new ItemBookVM(context, book));
                } else {
                    bindingGrid.getViewModel().setData(book);
                }
            } else {
                if (bindingList.getViewModel() == null) {
                    bindingList.setViewModel(new ItemBookVM(context, book));
                } else {
                    bindingList.getViewModel().setData(book);
                }
            }
        }
    }
}
