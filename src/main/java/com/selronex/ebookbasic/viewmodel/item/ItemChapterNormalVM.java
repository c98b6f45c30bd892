/*
 * Binds one ChapterPage to a page row. The image and text getters read whichever page setData last
 * stored. getSize calls DataStoreManager.getFontSize() each time it is read, so the notifyChange
 * after setData also picks up the current stored size.
 */
package com.selronex.ebookbasic.viewmodel.item;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModelAdapter;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.ChapterPage;

/**
 * View model for one page of a text chapter, shown in the font size of the settings.
 */
public class ItemChapterNormalVM extends BaseViewModelAdapter {
    private ChapterPage chapterPage;
    public ItemChapterNormalVM(Context context, ChapterPage chapterPage) {
        super(context);
        this.chapterPage=chapterPage;
    }

    @Override
    public void setData(Object object) {
        // Anything other than a ChapterPage fails this cast with a ClassCastException.
        this.chapterPage= (ChapterPage) object;
        notifyChange();
    }

    public int getSize() {
        return DataStoreManager.getFontSize();
    }

    public String getImage() {
        return chapterPage.getImage();
    }

    public String getContent() {
        return chapterPage.getContent();
    }
}
