/*
 * Shows a list of chapters in a RecyclerView, one row per Chapter, with a cover image, a title, an
 * HTML description and read/continue controls. Taps go to a single IOnItemClick listener as the
 * row's adapter position plus START or CONTINUES, and the caller decides what to do with them. The
 * adapter keeps the caller's list object itself, so the caller's later edits show once a notify
 * call is made. Row text and background colours come from the app theme and are set once, when
 * each ViewHolder is created.
 */
package com.selronex.ebookbasic.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    /**
     * After construction this holds the caller's own list object, not a copy.
     */
    private List<Chapter> mListChapter = new ArrayList<>();
    private Activity activity;
    private IOnItemClick iOnItemClick;
    /**
     * Values passed as typePlay: START comes from the read button or from the avatar of playable
     * types, and CONTINUES comes from the continue button.
     */
    public static final int START = 1;
    public static final int CONTINUES = 2;


    public ChapterAdapter(Activity activity, List<Chapter> listChapter) {
        this.activity = activity;
        this.mListChapter = listChapter;
    }

    /**
     * Optional; while it is null, every tap in the rows is ignored, because each click handler
     * checks it first.
     */
    public void setIOnItemClick(ChapterAdapter.IOnItemClick iOnItemClick) {
        this.iOnItemClick = iOnItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's own root LayoutParams are applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_chapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Chapter chapter = mListChapter.get(position);
        // Library chapters take their cover from an in-memory bitmap list indexed by the book id,
        // so the id must parse as an int and be a valid index; other chapters pass
        // chapter.getImage() to AppUtil.
        if (chapter.isLibrary()) {
            holder.imvAvatar.setImageBitmap(MainActivity.getBooksImageBitmaps().get(Integer.parseInt(chapter.getBookId())));
        } else {
            AppUtil.setImage(holder.imvAvatar, chapter.getImage());
        }
        holder.tvTitle.setText(chapter.getTitle());
        // The description holds HTML markup, which is rendered as styled text instead of showing
        // raw tags.
        holder.tvDescription.setText(Html.fromHtml(chapter.getDescription()));
        String type = chapter.getType();
        // For epub, normal and pdf chapters the play icon is hidden and the avatar takes no tap;
        // any other type shows the icon and makes the avatar start playback.
        if (type.equals("epub") || type.equals("normal") || type.equals("pdf")) {
            holder.imvPlay.setVisibility(View.GONE);
            holder.imvAvatar.setOnClickListener(null);
        } else {
            holder.imvPlay.setVisibility(View.VISIBLE);
            holder.imvAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnItemClick != null) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it stays correct after items are inserted, moved or removed.
                        iOnItemClick.onClick(holder.getAdapterPosition(), START);
                    }
                }
            });
        }
        // Any stored chapter index other than "-1" shows the continue button; for "-1" the button
        // is hidden.
        if (!DataStoreManager.getIndexChapter(activity, mListChapter.get(position)).equals("-1")) {
            holder.btnContinues.setVisibility(View.VISIBLE);
            holder.btnContinues.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iOnItemClick != null) {
                        iOnItemClick.onClick(holder.getAdapterPosition(), CONTINUES);
                    }
                }
            });
        } else {
            holder.btnContinues.setVisibility(View.GONE);
        }
        // The read button always reports START, whatever the chapter type.
        holder.btnRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnItemClick != null) {
                    iOnItemClick.onClick(holder.getAdapterPosition(), START);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListChapter.size();
    }

    public interface IOnItemClick {
        void onClick(int positionItem, int typePlay);
    }

    /**
     * A non-static inner class, so the constructor can reach the adapter's activity for the
     * light-theme white background.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imvAvatar;
        protected TextView tvTitle;
        protected TextView tvDescription;
        protected TextView tvRead;
        protected ImageView imvPlay;
        private TextViewBold btnRead;
        private TextViewBold btnContinues;
        private RelativeLayout layoutItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imvAvatar = itemView.findViewById(R.id.imv_avatar);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvDescription = itemView.findViewById(R.id.tv_description);
            this.tvRead = itemView.findViewById(R.id.tv_read);
            this.imvPlay = itemView.findViewById(R.id.imv_play);
            this.btnRead = itemView.findViewById(R.id.tv_read_now);
            this.btnContinues = itemView.findViewById(R.id.tv_read_continues);
            this.layoutItem = itemView.findViewById(R.id.layoutItem);

            // The theme is read here instead of in onBindViewHolder, so it is applied once per
            // holder, and holders created before a theme change keep the old colours.
            // Color.parseColor throws IllegalArgumentException if a theme string is not a valid
            // colour.
            if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
                tvTitle.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryDark()));
                tvDescription.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorSecondaryDark()));
                AppUtil.setBackgroundMain(this.layoutItem, DataStoreManager.getTheme().getColorPrimaryDark());
            } else {
                tvTitle.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryLight()));
                tvDescription.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorSecondaryLight()));
                this.layoutItem.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }
        }
    }
}
