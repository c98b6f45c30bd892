/*
 * Connects the fragment_details_chapter_video layout to a DetailsChapterMP3VM: the root
 * RelativeLayout gets the view model's main background, the TextViewRegular gets its title and
 * primary text colour, and the EMVideoView is only exposed as a field. setViewModel, invalidateAll
 * and whole-object change events from the registered view model set bits in mDirtyFlags under the
 * binding's lock and ask for a rebind. executeBindings later takes and clears those bits, then
 * writes the views. Instances come from the static inflate and bind methods, which all end in the
 * constructor.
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

/**
 * Binds fragment_details_chapter_video. Background and title come from the view model; the video
 * view is id-only.
 */
public class FragmentDetailsChapterVideoBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets nothing for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding expression, so mapBindings
     * can find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The video view has an id but no binding expression. Slots 0 and 1 are the views written
        // by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1: receives the title text and the primary text colour in executeBindings.
     */
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewRegular mboundView1;
    /**
     * Slot 2, found through sViewsWithIds; the binding never writes to it, so whoever holds the
     * binding has to set up playback.
     */
    @NonNull
    public final com.devbrackets.android.exomedia.ui.widget.EMVideoView videoView;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM mViewModel;
    // draw state
    private long mDirtyFlags = -1;

    /**
     * Takes a root already inflated from this layout; the 1 passed to super reserves one
     * observable slot, local field id 0, which setViewModel fills.
     */
    public FragmentDetailsChapterVideoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 slots: bound views 0 and 1, the id-only video view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's plain tag once the view has been mapped to its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[1];
        this.mboundView1.setTag(null);
        this.videoView = (com.devbrackets.android.exomedia.ui.widget.EMVideoView) bindings[2];
        // Ties the root view to this binding, so DataBindingUtil can find the binding again from
        // the view.
        setRootTag(root);
        // Starts with the 0x2 bit set, so the first executeBindings writes all views even before a
        // view model is set; with none, the title, colour and background it passes on are all
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: a pending 0x1 bit is replaced, which loses nothing
                // because executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known; any other id returns false, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM viewModel) {
        // Moves the change listener in slot 0 from the previous view model to this one, so later
        // whole-object changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 means the view model reference changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings rather than writing the views at once.
        super.requestRebind();
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot registered in setViewModel; a true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM) object, fieldId);
        }
        return false;
    }
    /**
     * A notification for a single property, such as the title alone, returns false and leaves the
     * views as they were until something else sets a bit.
     */
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) rebinds.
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
        // Takes the bits and clears them in one locked step, so a change that arrives while views
        // are being written sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelTextColorPrimary = null;
        com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM viewModel = mViewModel;
        java.lang.String viewModelBackgroundMain = null;

        // Both bits lead to the same work. Example: right after the constructor the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the getters run; with a null view model all three values stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.textColorPrimary
                    viewModelTextColorPrimary = viewModel.getTextColorPrimary();
                    // read viewModel.backgroundMain
                    viewModelBackgroundMain = viewModel.getBackgroundMain();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // AppUtil applies the background and the text colour from their string values; the
            // title goes through the standard TextView adapter.
            com.selronex.ebookbasic.util.AppUtil.setBackgroundMain(this.mboundView0, viewModelBackgroundMain);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView1, viewModelTextColorPrimary);
        }
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil matches the layout to this class and attaches it to root when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailsChapterVideoBinding>inflate(inflater, R.layout.fragment_details_chapter_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied to any parent;
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_details_chapter_video, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterVideoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag, so a view inflated from any other layout fails
        // here with RuntimeException instead of being bound to the wrong views.
        if (!"layout/fragment_details_chapter_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterVideoBinding(bindingComponent, view);
    }
}
