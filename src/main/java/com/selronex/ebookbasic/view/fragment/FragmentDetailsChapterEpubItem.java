package com.selronex.ebookbasic.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mertakdut.BookSection;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;

/**
 * One page of an epub: one section in the theme's colours and the font size of the settings.
 */
public class FragmentDetailsChapterEpubItem extends Fragment {

    /**
     * Only the content is stored, so nothing else about the section is available to the page.
     */
    public static FragmentDetailsChapterEpubItem newInstance(BookSection bookSection) {
        Bundle bundle = new Bundle();
        // BookSection is not Parcelable, so only its content (XHTML) goes in the arguments, which
        // the pager restores pages from
        bundle.putString("KEY_CONTENT", bookSection.getSectionContent());
        FragmentDetailsChapterEpubItem fragment = new FragmentDetailsChapterEpubItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the pager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_details_chapter_epub_item, container, false);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        // Headings and paragraphs of the section keep their breaks
        tvContent.setText(Html.fromHtml(getArguments().getString("KEY_CONTENT")));
        // setTextSize(float) takes sp, so the stored size also follows the system font scale.
        tvContent.setTextSize(DataStoreManager.getFontSize());
        // Settings are read when the view is created, so a change shows only on pages made
        // afterwards.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            // Color.parseColor throws on unknown strings, so the theme's colours must be in a form
            // it accepts, such as #RRGGBB.
            view.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));
            tvContent.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryDark()));
        } else {
            view.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));
            tvContent.setTextColor(Color.parseColor(DataStoreManager.getTheme().getTextColorPrimaryLight()));
        }
        return view;
    }
}
