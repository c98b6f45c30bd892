package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;
import android.text.Html;

import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Chapter;

/**
 * View model for an audio or video chapter screen: the chapter's title, time, description and
 * image in the theme's colours. It loads nothing itself.
 */
public class DetailsChapterMP3VM extends BaseViewModel {
    private Chapter chapter;
    public DetailsChapterMP3VM(Context context, Chapter chapter) {
        super(context);
        this.chapter=chapter;
    }
    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }

    public String getTitle() {
        return chapter.getTitle();
    }

    public String getTime() {
        return chapter.getTime();
    }

    /**
     * The description is HTML, as in the chapter list; only its text is shown.
     */
    public String getDescription() {
        return Html.fromHtml(chapter.getDescription() == null ? "" : chapter.getDescription()).toString();
    }

    public String getImage() {
        return chapter.getImage();
    }

    public String getTextColorPrimary() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorPrimaryDark();
        else
            return DataStoreManager.getTheme().getTextColorPrimaryLight();
    }

    public String getTextColorSecondary() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getTextColorSecondaryDark();
        else
            return DataStoreManager.getTheme().getTextColorSecondaryLight();
    }

    public String getBackgroundMain() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }
}
