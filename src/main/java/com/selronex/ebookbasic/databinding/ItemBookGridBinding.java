/*
 * Binds the item_book_grid layout to an ItemBookVM. The layout is a RelativeLayout root holding a
 * status background image, a status text, a title, a description, an avatar image and a content
 * container. The factories check the layout tag, and the constructor finds seven views, five by
 * binding tag and two by id. setViewModel and whole-object change notices set dirty bits, and
 * executeBindings clears them under a lock on the binding. It then reads seven values from the
 * view model and pushes them into the views, including a reused click listener on the root that
 * forwards to the view model's onItemClicked. The avatar and the content container are exposed to
 * callers but are never written here.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;

public class ItemBookGridBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by binding tag take indices 5 and 6, after the five tagged
        // views at 0 to 4. executeBindings never writes them, and the constructor leaves their
        // tags as they are.
        sViewsWithIds.put(R.id.imv_avatar, 5);
        sViewsWithIds.put(R.id.rlt_content, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final android.widget.ImageView imvBgStatus;
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewBold tvStatus;
    @NonNull
    public final android.widget.LinearLayout rltContent;
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final com.selronex.ebookbasic.widgets.textview.TextViewRegular tvDescription;
    @NonNull
    public final com.selronex.ebookbasic.widgets.textview.TextViewBold tvTitle;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.item.ItemBookVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedListener;

    // Static Inner Classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that a click forwards to; setValue replaces it on every pass that
         * has a view model.
         */
        private com.selronex.ebookbasic.viewmodel.item.ItemBookVM value;
        public OnClickListenerImpl setValue(com.selronex.ebookbasic.viewmodel.item.ItemBookVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller hand the result straight to
            // setOnClickListener, which clears the root's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which is the root layout, to the view model.
            this.value.onItemClicked(arg0); 
        }
    }
    // End Of Static Inner Classes


    public ItemBookGridBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills an array of 7 entries: 0 is the root, 1 the status background, 2 the status text,
        // 3 the description and 4 the title, all found by tag, while 5 and 6 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[5];
        this.imvBgStatus = (android.widget.ImageView) bindings[1];
        this.imvBgStatus.setTag(null);
        this.tvStatus = (com.selronex.ebookbasic.widgets.textview.TextViewBold) bindings[2];
        this.tvStatus.setTag(null);
        this.rltContent = (android.widget.LinearLayout) bindings[6];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvDescription = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[3];
        this.tvDescription.setTag(null);
        this.tvTitle = (com.selronex.ebookbasic.widgets.textview.TextViewBold) bindings[4];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, which binds default values until a
        // view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them; 0x2 alone still passes both
                // 0x3 checks in executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
        case BR.viewModel :
            setViewModel((com.selronex.ebookbasic.viewmodel.item.ItemBookVM) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.item.ItemBookVM ViewModel) {
        // Slot 0 now observes the new view model, and passing null unregisters the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is only scheduled here, so several changes made in a row are applied in one
        // pass.
        super.requestRebind();
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.item.ItemBookVM getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.item.ItemBookVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.item.ItemBookVM ViewModel, int fieldId) {
        // A notice for a single property returns false and is ignored; only a whole-object notice
        // sets the 0x1 bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step lets changes that arrive during
            // binding queue another pass.
            mDirtyFlags = 0;
        }
        int viewModelBgStatus = 0;
        java.lang.String viewModelTextColorSecondary = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelStatus = null;
        com.selronex.ebookbasic.viewmodel.item.ItemBookVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnItemClickedListener = null;
        java.lang.String viewModelAuthor = null;
        boolean viewModelSelected = false;

        // Example: a new binding given a view model holds 0x2 | 0x1 = 0x3, and a later
        // whole-object notice alone sets 0x1; both pass this mask.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model every view gets a default: a bgStatus of 0, null texts,
                // selected false and no click listener.
                if (viewModel != null) {
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.textColorSecondary
                    viewModelTextColorSecondary = viewModel.getTextColorSecondary();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.onItemClicked
                    viewModelOnItemClickedListener = (((mViewModelOnItemClickedListener == null) ? (mViewModelOnItemClickedListener = new OnClickListenerImpl()) : mViewModelOnItemClickedListener).setValue(viewModel));
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // viewModelBgStatus is an int, so this call resolves to an int overload of setImage, not
            // the String one used for an avatar URL.
            com.selronex.ebookbasic.util.AppUtil.setImage(this.imvBgStatus, viewModelBgStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            // One OnClickListenerImpl instance is kept and retargeted on each pass; with a null
            // view model this value is null and the root loses its click handler.
            this.rootView.setOnClickListener(viewModelOnItemClickedListener);
            // The description view shows the author, and its colour comes from the view model's
            // textColorSecondary string through AppUtil.setColorText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.tvDescription, viewModelTextColorSecondary);
            // The title and description share one selected value, so their selected states change
            // together.
            this.tvDescription.setSelected(viewModelSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
            this.tvTitle.setSelected(viewModelSelected);
        }
    }

    @NonNull
    public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below inflates item_book_grid under the
        // given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBookGridBinding>inflate(inflater, R.layout.item_book_grid, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag.
        return bind(inflater.inflate(R.layout.item_book_grid, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBookGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookGridBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // shows the tag it found.
        if (!"layout/item_book_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBookGridBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
