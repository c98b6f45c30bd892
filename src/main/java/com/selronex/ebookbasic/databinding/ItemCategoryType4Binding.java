/*
 * Fills one category card from an ItemCategoryVM: a rounded image, a title in the primary text
 * color, and a description in the secondary text color. The inner layout takes both the click
 * listener and a background built from the view model's radius string. setViewModel and
 * whole-object notifications set bits in mDirtyFlags and request a rebind. executeBindings clears
 * the bits under the lock and writes the current values into the views. The only public view
 * fields are the image, title and description; the root and inner layouts stay private.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.joooonho.SelectableRoundedImageView;
import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

public class ItemCategoryType4Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SelectableRoundedImageView imvCategory;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewBold tvTitle;
    @Nullable
    private ItemCategoryVM mViewModel;
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit value 1 stands for a new or notified view model and bit value 2 for invalidateAll. The
     * start value -1 sets every bit, so a binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryType4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // Maps the 5 tagged views by index: 0 outer layout, 1 inner layout, 2 image, 3 title, 4
        // description. No includes or id-only views exist, so both tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imvCategory = (SelectableRoundedImageView) bindings[2];
        this.imvCategory.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDescription = (TextViewRegular) bindings[4];
        this.tvDescription.setTag(null);
        this.tvTitle = (TextViewBold) bindings[3];
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view.
        this.setRootTag(root);
        // The value 2 passes the mask 3, so the first executeBindings writes every view, with null
        // values if no view model has been set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Schedules executeBindings instead of updating the views here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Handles only BR.viewModel and returns false for other ids. A value that is not an
     * ItemCategoryVM under that id throws ClassCastException.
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
        // Moves the notification listener from the old view model to the new one in slot 0;
        // passing null just unregisters.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        // Asks for the rebind only after the field and flag are set, so the pass reads the new
        // view model.
        super.requestRebind();
    }

    @Nullable
    public ItemCategoryVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only slot 0 is registered, so notifications from any other slot report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemCategoryVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemCategoryVM ViewModel, int fieldId) {
        // A single-property notification returns false and leaves the views unchanged; only a
        // whole-object notification marks the card dirty.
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
        // Reading and zeroing the flags under the lock means a notification arriving mid-pass sets
        // new bits and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelTextColorPrimary = null;
        ItemCategoryVM viewModel = this.mViewModel;
        String viewModelDescription = null;
        String viewModelName = null;
        String viewModelTextColorSecondary = null;
        String viewModelBackgroundRadius = null;
        View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        String viewModelImage = null;
        // Mask 3 tests both dirty bits. With a null view model nothing is read, so the image,
        // radius, both texts and both colors are passed as null and the click listener is removed.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            // The listener object is created once and reused across passes; each pass only changes
            // its target.
            if (this.mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                this.mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            viewModelOnItemClickedAndroidViewViewOnClickListener = this.mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            viewModelBackgroundRadius = viewModel.getBackgroundRadius();
            viewModelTextColorSecondary = viewModel.getTextColorSecondary();
            viewModelName = viewModel.getName();
            viewModelDescription = viewModel.getDescription();
            viewModelImage = viewModel.getImage();
        }

        if ((3L & dirtyFlags) != 0L) {
            AppUtil.setImage(this.imvCategory, viewModelImage);
            // Clicks and the radius background both apply to the inner layout, not to the outer
            // root.
            this.mboundView1.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            AppUtil.setBackgroundRadius(this.mboundView1, viewModelBackgroundRadius);
            TextViewBindingAdapter.setText(this.tvDescription, viewModelDescription);
            // The description takes the secondary text color, while the title below takes the
            // primary one.
            AppUtil.setColorText(this.tvDescription, viewModelTextColorSecondary);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelName);
            AppUtil.setColorText(this.tvTitle, viewModelTextColorPrimary);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemCategoryType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCategoryType4Binding>inflate(inflater, R.layout.item_category_type_4, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryType4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and no attach, then hands the view to bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_category_type_4, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's outermost view; any other view fails, and
        // the exception message shows the tag found.
        if (!"layout/item_category_type_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCategoryType4Binding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        public OnClickListenerImpl setValue(ItemCategoryVM value) {
            this.value = value;
            // Null in gives null out, so the inner layout ends up with no listener instead of one
            // with no target.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Forwards the clicked view to the view model set most recently.
            this.value.onItemClicked(view);
        }
    }
}
