/*
 * Binds a category tile layout to an ItemCategoryVM. Setting the view model marks bit 0 dirty and
 * requests a rebind. executeBindings then loads the image, sets the name text and its colour, and
 * hooks the tile's click to the view model. All three views come from binding tags, so no id table
 * is needed, and bind refuses any root not tagged for this layout.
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
import android.widget.RelativeLayout;

import com.joooonho.SelectableRoundedImageView;
import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;

public class ItemCategoryType1Binding extends ViewDataBinding {
    /**
     * Both null: there are no included layouts and no views found by id, so mapBindings takes
     * every view from its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SelectableRoundedImageView imvAvatar;
    @NonNull
    private final TextViewBold mNameText;
    @NonNull
    public final RelativeLayout rootView;
    @Nullable
    private ItemCategoryVM mViewModel;
    /**
     * Kept across rebinds once created; only the model it points at changes.
     */
    private ItemCategoryType1Binding.OnClickListenerImpl mOnItemClickListener;
    // Bit 0: view model changed, bit 1: full rebind requested.
    private long mDirtyFlags = -1L;

    /**
     * One observed field, slot 0, the view model. mapBindings returns 3 slots, matching the casts
     * below: 0 is the root RelativeLayout, 1 the image and 2 the name text. The -1 field
     * initializer runs after the super call, and invalidateAll at the end replaces it with 2 so
     * the first pass writes all three views.
     */
    public ItemCategoryType1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (SelectableRoundedImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.mNameText = (TextViewBold) bindings[2];
        this.mNameText.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Overwrites the flags with bit 1 alone; any set bit passes the 3L test, so a full pass
     * follows.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any BR id other than viewModel, leaving the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((ItemCategoryVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Moves observer slot 0 to the new model before storing it; a null model still sets bit 0, so
     * the next pass clears the views.
     */
    public void setViewModel(@Nullable ItemCategoryVM viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public ItemCategoryVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemCategoryVM) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all counts; notifications for single properties are ignored and return false.
     */
    private boolean onChangeViewModel(ItemCategoryVM viewModel, int fieldId) {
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
     * Example: flags 2 from the constructor, 2 & 3 = 2, so with a non-null model the image, name,
     * colour and click are all written.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;

        String viewModelTextColorPrimary = null;
        ItemCategoryType1Binding.OnClickListenerImpl itemCategoryVMItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelName = null;
        String viewModelImage = null;

        // Read and reset under the lock, so a change made during the view updates is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemCategoryVM viewModel = this.mViewModel;
        // On a null model the locals stay null, so the block below passes null to each setter and
        // removes the click listener.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            if (this.mOnItemClickListener == null) {
                this.mOnItemClickListener = new ItemCategoryType1Binding.OnClickListenerImpl();
                this.mOnItemClickListener = this.mOnItemClickListener.setValue(viewModel);
            } else {
                this.mOnItemClickListener = this.mOnItemClickListener.setValue(viewModel);
            }

            itemCategoryVMItemClickedAndroidViewViewOnClickListener = this.mOnItemClickListener;
            viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            viewModelName = viewModel.getName();
            viewModelImage = viewModel.getImage();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Here the image is a String, handed to AppUtil.setImage together with the rounded
            // image view.
            AppUtil.setImage(this.imvAvatar, viewModelImage);
            TextViewBindingAdapter.setText(this.mNameText, viewModelName);
            AppUtil.setColorText(this.mNameText, viewModelTextColorPrimary);
            // Clicks anywhere on the tile's root go to the view model; a null listener removes
            // them.
            this.rootView.setOnClickListener(itemCategoryVMItemClickedAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates this layout through DataBindingUtil with the given component.
     */
    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCategoryType1Binding>inflate(inflater, R.layout.item_category_type_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then checks the tag in bind.
     */
    @NonNull
    public static ItemCategoryType1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_category_type_1, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException when the root is not tagged as this layout's root, for example a
     * view inflated from a different layout.
     */
    @NonNull
    public static ItemCategoryType1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_category_type_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCategoryType1Binding(bindingComponent, view);
        }
    }

    /**
     * Holds the current category model and passes each click, with its view, to onItemClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        /**
         * Returns null for a null model and the listener itself otherwise, so the caller's field
         * is cleared or kept.
         */
        public OnClickListenerImpl setValue(ItemCategoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onItemClicked(arg0);
        }
    }
}
