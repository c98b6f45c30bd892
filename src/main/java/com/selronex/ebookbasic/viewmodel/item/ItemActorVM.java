package com.selronex.ebookbasic.viewmodel.item;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModelAdapter;
import com.selronex.ebookbasic.model.Actor;

/**
 * View model for one person in a chapter's cast.
 */
public class ItemActorVM extends BaseViewModelAdapter {
    /**
     * Must be non-null whenever the bound fields are read, since the getters read it without a
     * check.
     */
    private Actor actor;
    public ItemActorVM(Context context, Actor actor) {
        super(context);
        this.actor=actor;
    }

    @Override
    public void setData(Object object) {
        // The row is reused for another actor; notifyChange refreshes the bound fields.
        this.actor= (Actor) object;
        notifyChange();
    }

    public String getName() {
        return actor.getName();
    }

    public String getImage() {
        return actor.getImage();
    }
}
