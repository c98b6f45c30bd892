/*
 * Binds the fragment_details_chapter_mp3 layout to a DetailsChapterMP3VM, whose seven string
 * properties fill an image, a background, three texts and two text colors. setViewModel registers
 * the model under local field id 0, sets dirty bit 0x1 and requests a rebind. onFieldChange sets
 * the same bit when the model reports a whole-object change, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags, and if either bit is set it reads every property and
 * pushes it through AppUtil and TextViewBindingAdapter. The video area, cast label and actor list
 * are exposed only as fields for callers to drive.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;

public class FragmentDetailsChapterMp3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views 6 to 9 carry ids but no expressions; slots 1 to 5 hold the views that receive
        // values, with imvAvatar in slot 2.
        sViewsWithIds.put(R.id.rl_video, 6);
        sViewsWithIds.put(R.id.video_view, 7);
        sViewsWithIds.put(R.id.tv_cast, 8);
        sViewsWithIds.put(R.id.rcv_actor, 9);
    }

    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewRegular mboundView3;
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewRegular mboundView4;
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewLight mboundView5;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvActor;
    @NonNull
    public final android.widget.RelativeLayout rlVideo;
    @NonNull
    public final com.selronex.ebookbasic.widgets.textview.TextViewRegular tvCast;
    @NonNull
    public final com.devbrackets.android.exomedia.ui.widget.EMVideoView videoView;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM mViewModel;
    // draw state
    private long mDirtyFlags = -1;

    public FragmentDetailsChapterMp3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field id 0, holds the view model.
        super(bindingComponent, root, 1);
        // The array has 10 slots, 0 through 9: the root, five bound views, and the four id-only
        // views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[2];
        // Each view that receives values has its lookup tag cleared once it is mapped.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.selronex.ebookbasic.widgets.textview.TextViewLight) bindings[5];
        this.mboundView5.setTag(null);
        this.rcvActor = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rlVideo = (android.widget.RelativeLayout) bindings[6];
        this.tvCast = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[8];
        this.videoView = (com.devbrackets.android.exomedia.ui.widget.EMVideoView) bindings[7];
        setRootTag(root);
        // Schedules the first pass; because bit 0x2 is set, executeBindings runs even before a
        // view model exists and calls each adapter with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a view model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted and other ids return false; a value of the wrong type
            // makes the cast throw ClassCastException.
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM viewModel) {
        // Moves the observer from any previous model to this one, or removes it when the argument
        // is null, so the model's notifyChange reaches onFieldChange with local id 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 makes the next pass reread every property, even when the same model is set
            // again.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so its own listeners learn that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false and triggers no redraw.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // pass sets new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTextColorPrimary = null;
        java.lang.String viewModelTextColorSecondary = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelImage = null;
        // Reads the field once, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM viewModel = mViewModel;
        java.lang.String viewModelBackgroundMain = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the getters run; with the flags at 0 nothing is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, every string stays null.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.textColorPrimary
                    viewModelTextColorPrimary = viewModel.getTextColorPrimary();
                    // read viewModel.textColorSecondary
                    viewModelTextColorSecondary = viewModel.getTextColorSecondary();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.backgroundMain
                    viewModelBackgroundMain = viewModel.getBackgroundMain();
                }
        }
        // Uses the same mask, so the views are written exactly when the values were read, and a
        // null model sends null to every adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar takes the image string and the inner LinearLayout takes the background
            // value.
            com.selronex.ebookbasic.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            com.selronex.ebookbasic.util.AppUtil.setBackgroundMain(this.mboundView1, viewModelBackgroundMain);
            // mboundView3 shows the title in the primary color, mboundView4 the time, and
            // mboundView5 the description in the secondary color.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView3, viewModelTextColorPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescription);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView5, viewModelTextColorSecondary);
        }
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching only when attachToRoot is
        // true, and builds this binding for the result.
        return DataBindingUtil.<FragmentDetailsChapterMp3Binding>inflate(inflater, R.layout.fragment_details_chapter_mp3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is not attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_details_chapter_mp3, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterMp3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, so a view from another layout, or one already bound
        // and whose tag was cleared, fails with a RuntimeException.
        if (!"layout/fragment_details_chapter_mp3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterMp3Binding(bindingComponent, view);
    }
}
