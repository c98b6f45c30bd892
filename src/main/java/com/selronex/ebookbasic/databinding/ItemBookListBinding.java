/*
 * Connects one book-list row layout to an ItemBookVM. The constructor pulls all fifteen views out
 * of the inflated hierarchy, and setting a view model marks the binding dirty and asks for a
 * rebind. executeBindings later reads and clears the dirty bits under the object lock. It then
 * copies the view model's strings into the text views, applies colours, the status image and the
 * rounded background through AppUtil, and wires the row's click to the view model. The static
 * inflate and bind methods build the binding after checking the root view's tag.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.item.ItemBookVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

/**
 * Data binding for the book list row layout. Fields prefixed with m are bound views without an id.
 * The public fields are views with ids.
 */
public class ItemBookListBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the three views that are found by id rather than by binding tag to slots 12 to 14
        // of the array mapBindings fills; slots 0 to 11 are the tagged views bound in
        // executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.imv_avatar, 13);
        sViewsWithIds.put(R.id.rlt_content, 14);
    }

    @Nullable
    private ItemBookVM mViewModel;
    /**
     * Created on the first bind with a non-null view model and reused afterwards; setValue only
     * swaps which view model it forwards clicks to.
     */
    private ItemBookListBinding.OnClickListenerImpl mOnItemClickListener;
    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final TextViewRegular itemBookListPublisher;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    private final TextViewRegular mPublisherText;
    @NonNull
    private final TextViewRegular mDateHistoryText;
    @NonNull
    private final ImageView mStatusImage;
    @NonNull
    private final TextViewBold mStatusText;
    @NonNull
    private final TextViewRegular mAuthorText;
    @NonNull
    private final TextViewRegular mTitleText;
    @NonNull
    private final TextViewRegular mDescriptionText;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextViewRegular mboundView5;
    @NonNull
    private final TextViewBold mboundView4;

    /**
     * The 1 passed up is the count of observed fields, matching the single registration slot 0
     * used for the view model in setViewModel. The -1 flags are overwritten by invalidateAll at
     * the end, which leaves bit 1 set so the first executeBindings fills every view.
     */
    public ItemBookListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Walks the tree once and returns 15 slots; each cast below must match the view type in
        // that slot of the layout, or construction fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[13];
        this.itemBookListPublisher = (TextViewRegular) bindings[9];
        // Clears the tag the layout gave this view for binding lookup; the views found by id
        // (slots 12 to 14) are left untouched.
        this.itemBookListPublisher.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[0];
        this.mContentLayout.setTag(null);
        this.mPublisherText = (TextViewRegular) bindings[10];
        this.mPublisherText.setTag(null);
        this.mDateHistoryText = (TextViewRegular) bindings[11];
        this.mDateHistoryText.setTag(null);
        this.mStatusImage = (ImageView) bindings[2];
        this.mStatusImage.setTag(null);
        this.mStatusText = (TextViewBold) bindings[3];
        this.mStatusText.setTag(null);
        this.mAuthorText = (TextViewRegular) bindings[6];
        this.mAuthorText.setTag(null);
        this.mTitleText = (TextViewRegular) bindings[7];
        this.mTitleText.setTag(null);
        this.mDescriptionText = (TextViewRegular) bindings[8];
        this.mDescriptionText.setTag(null);
        this.rlImage = (RelativeLayout) bindings[12];
        this.rltContent = (RelativeLayout) bindings[14];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (TextViewRegular) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView4 = (TextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, so a pending bit 0 collapses into bit 1; both pass the
     * 3L mask in executeBindings, so the result is the same full rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * True from any change until the next executeBindings, which resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Generic setter used by code that only knows the BR id; returns false for any id other than
     * viewModel, so the caller can tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemBookVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Order matters: observer slot 0 is moved to the new view model (or cleared on null) before it
     * is stored, then bit 0 is set and a rebind requested, so a null view model still triggers a
     * pass that blanks the views.
     */
    public void setViewModel(@Nullable ItemBookVM viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ItemBookVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called for observable changes on registered slots; only slot 0 exists here, and any other
     * slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemBookVM) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks the row dirty; a change reported for a single
     * property id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(ItemBookVM viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs on the rebind pass. Example: after setViewModel the flags are 1, and 1 & 3 is non-zero,
     * so every view is rewritten; with flags 0 nothing is touched.
     */
    protected void executeBindings() {
        long dirtyFlags;
        ItemBookListBinding.OnClickListenerImpl itemBookVMItemClickedAndroidViewViewOnClickListener = null;

        String viewModelTitle = null;
        String viewModelTextColorPrimary = null;
        String viewModelBackgroundRadius = null;
        String viewModelTextColorSecondary = null;
        String viewModelStatus = null;
        String viewModelAuthor = null;
        int viewModelBgStatus = 0;
        String viewModelPublisher = null;
        String viewModelDescription = null;
        String viewModelDateHistory = null;

        // Reads and clears the flags in one locked step, so a setViewModel arriving while views
        // are being written sets its bit afresh and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemBookVM viewModel = this.mViewModel;
        // With a null view model every local keeps its default (null strings, 0 status), so the
        // block below blanks the texts and removes the click listener.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            if (this.mOnItemClickListener == null) {
                this.mOnItemClickListener = new ItemBookListBinding.OnClickListenerImpl();
                // setValue returns the listener itself for a non-null model, so the field keeps
                // the same instance.
                this.mOnItemClickListener = this.mOnItemClickListener.setValue(viewModel);
            } else {
                this.mOnItemClickListener = this.mOnItemClickListener.setValue(viewModel);
            }

            itemBookVMItemClickedAndroidViewViewOnClickListener = this.mOnItemClickListener;
            viewModelTitle = viewModel.getTitle();
            viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            viewModelBackgroundRadius = viewModel.getBackgroundRadius();
            viewModelTextColorSecondary = viewModel.getTextColorSecondary();
            viewModelStatus = viewModel.getStatus();
            viewModelAuthor = viewModel.getAuthor();
            // Unlike the other values this is an int, handed to AppUtil.setImage for the status
            // image view.
            viewModelBgStatus = viewModel.getBgStatus();
            viewModelPublisher = viewModel.getPublisher();
            viewModelDescription = viewModel.getDescription();
            viewModelDateHistory = viewModel.getDateHistory();
        }

        if ((3L & dirtyFlags) != 0L) {
            // The primary colour goes to both publisher views and the title; the secondary colour
            // goes to the date, author and description.
            AppUtil.setColorText(this.itemBookListPublisher, viewModelTextColorPrimary);
            TextViewBindingAdapter.setText(this.mPublisherText, viewModelPublisher);
            AppUtil.setColorText(this.mPublisherText, viewModelTextColorPrimary);
            TextViewBindingAdapter.setText(this.mDateHistoryText, viewModelDateHistory);
            AppUtil.setColorText(this.mDateHistoryText, viewModelTextColorSecondary);
            AppUtil.setImage(this.mStatusImage, viewModelBgStatus);
            TextViewBindingAdapter.setText(this.mStatusText, viewModelStatus);
            TextViewBindingAdapter.setText(this.mAuthorText, viewModelAuthor);
            AppUtil.setColorText(this.mAuthorText, viewModelTextColorSecondary);
            TextViewBindingAdapter.setText(this.mTitleText, viewModelTitle);
            AppUtil.setColorText(this.mTitleText, viewModelTextColorPrimary);
            TextViewBindingAdapter.setText(this.mDescriptionText, viewModelDescription);
            AppUtil.setColorText(this.mDescriptionText, viewModelTextColorSecondary);
            // A null listener clears any click handling left from a previous view model.
            this.mboundView1.setOnClickListener(itemBookVMItemClickedAndroidViewViewOnClickListener);
            AppUtil.setBackgroundRadius(this.mboundView1, viewModelBackgroundRadius);
            // mboundView5 shows the author and mboundView4 the publisher. mDescriptionText and
            // mTitleText carry the description and title.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAuthor);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPublisher);
        }

    }

    /**
     * Inflates through DataBindingUtil with the default binding component; root and attachToRoot
     * behave as in LayoutInflater.inflate.
     */
    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBookListBinding>inflate(inflater, R.layout.item_book_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then goes through bind, so the same tag check applies.
     */
    @NonNull
    public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_book_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBookListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry this layout's binding tag; any other view, including one with no
     * tag, gets a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ItemBookListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_book_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBookListBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards a click to the held view model's onItemClicked, passing along the clicked view.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemBookVM value;

        /**
         * Returns null for a null model, so a caller storing the result drops the listener instead
         * of keeping one with nothing to call.
         */
        public ItemBookListBinding.OnClickListenerImpl setValue(ItemBookVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
