/*
 * Fills one category row from an ItemCategoryVM: the image, the name text and its color come from
 * the view model, and a click on the root layout is forwarded to it. Setting the view model, or a
 * whole-object notification from it, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits under the object lock and pushes the view
 * model's values into the views. Every inflate and bind path ends in the constructor, but only
 * once the root view carries this layout's tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;

public class ItemCategoryType2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imvCategory;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RelativeLayout rootView;
    @Nullable
    private ItemCategoryVM mViewModel;
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit value 1 marks a new or notified view model and bit value 2 a full invalidation. The
     * start value -1 has every bit set, so the binding counts as pending even before the
     * constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryType2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Collects the layout's 3 tagged views into an array indexed 0 to 2 (root, image, text).
        // No included layouts and no id-only views exist, so both lookup tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvCategory = (ImageView) bindings[1];
        this.imvCategory.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be found again from the view.
        this.setRootTag(root);
        // Replaces the all-ones start value with 2. That bit still passes the mask 3 in
        // executeBindings, so the first pass fills the views even when no view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Only schedules executeBindings; the views change on that later pass, not here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns false for any id other than BR.viewModel, so the caller learns the variable is not
     * part of this layout. A value of another type under that id throws ClassCastException.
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

    public void setViewModel(@Nullable ItemCategoryVM ViewModel) {
        // Moves the change listener from the previous view model to this one in slot 0, so its
        // notifications arrive in onFieldChange; null only drops the registration.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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

    /**
     * localFieldId is the slot passed to updateRegistration, and only slot 0 is used.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemCategoryVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemCategoryVM ViewModel, int fieldId) {
        // Only a whole-object notification marks the row dirty. A notification for a single
        // property returns false and leaves the views unchanged until a full notification or a new
        // setViewModel.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelTextColorPrimary = null;
        ItemCategoryVM viewModel = this.mViewModel;
        String viewModelName = null;
        View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        String viewModelImage = null;
        // Mask 3 covers both dirty bits; for example, 2 after invalidateAll gives 3 & 2 = 2, so
        // the views update. With a null view model every value stays null, so the views are reset
        // and the click listener is removed.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            // One listener object is created lazily and reused; each pass only changes the view
            // model it targets.
            if (this.mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                this.mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            viewModelOnItemClickedAndroidViewViewOnClickListener = this.mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            viewModelName = viewModel.getName();
            viewModelImage = viewModel.getImage();
        }

        if ((3L & dirtyFlags) != 0L) {
            AppUtil.setImage(this.imvCategory, viewModelImage);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            AppUtil.setColorText(this.mboundView2, viewModelTextColorPrimary);
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemCategoryType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCategoryType2Binding>inflate(inflater, R.layout.item_category_type_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryType2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_category_type_2, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_category_type_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCategoryType2Binding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        public OnClickListenerImpl setValue(ItemCategoryVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller remove the view's listener
            // instead of installing one with no target.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Calls the view model most recently set through setValue, passing the clicked view.
            this.value.onItemClicked(view);
        }
    }
}
