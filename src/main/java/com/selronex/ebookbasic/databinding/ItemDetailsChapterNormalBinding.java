/*
 * Binds an ItemChapterNormalVM to a chapter row: an image into imvAvatar, plus text and text size
 * into tvChapter. The model sits in observed slot 0. Setting it, or a BR._all notification from
 * it, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings swaps the flags for zero
 * under the lock and re-applies all three values when either bit is set. The static factories
 * inflate or accept the row view and refuse any root whose layout tag does not match.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.viewmodel.item.ItemChapterNormalVM;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

public class ItemDetailsChapterNormalBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Neither view is looked up by id, because both bound views and the root are reached through
     * their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextViewRegular tvChapter;
    // variables
    @Nullable
    private ItemChapterNormalVM mViewModel;

    /**
     * Slot count 1 covers the single observed model, and the array of 3 holds the root plus the
     * two public views. The tags are cleared after capture, and invalidateAll forces an initial
     * pass.
     */
    public ItemDetailsChapterNormalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChapter = (TextViewRegular) bindings[2];
        this.tvChapter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 replaces any pending bits, and the 0x3 mask in executeBindings handles
                // it the same as a model change.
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
        // Only BR.viewModel is accepted. For any other id the method reports false without
        // touching state.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemChapterNormalVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemChapterNormalVM ViewModel) {
        // The listener in slot 0 moves to the new model or is dropped for null. The dirty bit and
        // requestRebind defer the actual view updates to executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemChapterNormalVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemChapterNormalVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemChapterNormalVM ViewModel, int fieldId) {
        // A property-specific notification returns false and does not refresh the row. Only
        // BR._all marks it dirty.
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
            // Zeroing the flags inside the lock ensures a change racing with this pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSize = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelContent = null;
        com.selronex.ebookbasic.viewmodel.item.ItemChapterNormalVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null model the image and content stay null and the size stays 0, so
                // tvChapter ends up with a 0 text size.
                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: flags 0x1 give 0x1 & 0x3 = 1, so all three setters run.
            com.selronex.ebookbasic.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvChapter, viewModelContent);
            // The int size widens to float for TextView.setTextSize(float), which measures in
            // scaled pixels. For example, 16 gives 16sp.
            this.tvChapter.setTextSize(viewModelSize);
        }
    }

    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the optional parent and creates the binding for this
        // layout.
        return DataBindingUtil.<ItemDetailsChapterNormalBinding>inflate(inflater, R.layout.item_details_chapter_normal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The detached inflation path still passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_details_chapter_normal, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDetailsChapterNormalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag "layout/item_details_chapter_normal_0" identifies this layout's root. Any other
        // view throws RuntimeException.
        if (!"layout/item_details_chapter_normal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDetailsChapterNormalBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
