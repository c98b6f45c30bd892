/*
 * Fills one category row from an ItemCategoryVM: an avatar image, a background built from the view
 * model's int array on the inner layout, and the name text and its color, while a click on the
 * outer layout is forwarded to the view model. setViewModel and whole-object notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and copies the current values into all four views. inflate and bind both reach the
 * constructor, and bind first checks that the root view carries this layout's tag.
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
import android.widget.TextView;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.item.ItemCategoryVM;

public class ItemCategoryType3Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final LinearLayout rootView;
    @Nullable
    private ItemCategoryVM mViewModel;
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * Bit value 1 is set for a new or notified view model and bit value 2 for invalidateAll. -1
     * sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryType3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps the 4 tagged views of the layout by index: 0 outer layout, 1 inner layout, 2 text,
        // 3 avatar. No includes or id-only views exist, so both tables are null.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[3];
        this.imvAvatar.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Keeps this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Sets the flags to 2, which passes the mask 3, so the first executeBindings writes every
        // view even while the view model is still null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Defers the view update to executeBindings instead of running it now.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts only BR.viewModel and returns false for anything else. A wrong object type under
     * that id fails with ClassCastException.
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
        // Registers for notifications from the new view model in slot 0 and stops listening to the
        // old one; a null argument only unregisters.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        // Asks for the rebind after the field and flag are set, so the coming pass sees the new
        // view model.
        super.requestRebind();
    }

    @Nullable
    public ItemCategoryVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Dispatches by the slot index used in updateRegistration; any slot other than 0 is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ItemCategoryVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ItemCategoryVM ViewModel, int fieldId) {
        // Reacts only to a notification for all properties; single-property notifications return
        // false and do not refresh the row.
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
        // The swap under the lock keeps a change made during this pass: it sets new bits and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String viewModelTextColorPrimary = null;
        ItemCategoryVM viewModel = this.mViewModel;
        int[] viewModelBackgroundRandom = null;
        String viewModelName = null;
        String viewModelImage = null;
        View.OnClickListener viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        // Both dirty bits are tested with mask 3. A null view model skips the reads, so the image,
        // background array, text and color are all passed as null and the click listener is
        // cleared.
        if ((3L & dirtyFlags) != 0L && viewModel != null) {
            // The listener object is made once and reused across passes; only its target changes.
            if (this.mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                this.mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }

            viewModelOnItemClickedAndroidViewViewOnClickListener = this.mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            viewModelBackgroundRandom = viewModel.getBackgroundRandom();
            viewModelName = viewModel.getName();
            viewModelImage = viewModel.getImage();
        }

        if ((3L & dirtyFlags) != 0L) {
            AppUtil.setImage(this.imvAvatar, viewModelImage);
            // The background array goes to the inner layout, not to the outer one that takes
            // clicks.
            AppUtil.setBackgroundRandom(this.mboundView1, viewModelBackgroundRandom);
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
    public static ItemCategoryType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCategoryType3Binding>inflate(inflater, R.layout.item_category_type_3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCategoryType3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_category_type_3, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCategoryType3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategoryType3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag its layout gives the outermost view; otherwise the exception
        // message includes the tag actually found.
        if (!"layout/item_category_type_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCategoryType3Binding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemCategoryVM value;

        public OnClickListenerImpl setValue(ItemCategoryVM value) {
            this.value = value;
            // Giving back null when the view model is null makes the row lose its click listener
            // instead of keeping one with no target.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // Forwards the click to the view model last passed to setValue.
            this.value.onItemClicked(view);
        }
    }
}
