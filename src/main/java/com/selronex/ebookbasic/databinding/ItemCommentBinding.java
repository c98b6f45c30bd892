/*
 * Binds an ItemCommentVM to a comment row, putting the name, content and time into three text
 * views, coloring them, and giving the inner LinearLayout a rounded background. setViewModel
 * registers the model as observed slot 0, sets dirty bit 0x1 and schedules a rebind. A BR._all
 * notification from the model sets the same bit. executeBindings takes and clears the dirty bits
 * under the lock, then reads all six getters and pushes them to the views when bit 0x1 or 0x2 is
 * set. The inflate and bind factories check the root's layout tag before constructing, and the
 * constructor calls invalidateAll so the first pass binds.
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
import android.widget.LinearLayout;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.viewmodel.item.ItemCommentVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;
import com.selronex.ebookbasic.widgets.textview.TextViewLight;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

public class ItemCommentBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed, because every view in this layout is found through its layout tag
     * rather than by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextViewBold mboundView2;
    @NonNull
    private final TextViewRegular mboundView3;
    @NonNull
    private final TextViewLight mboundView4;
    // variables
    @Nullable
    private ItemCommentVM mViewModel;

    /**
     * The 1 passed to super is the number of observed slots (only the view model), and 5 is the
     * size of the view array mapBindings fills by tag index. Each tag is cleared once its view is
     * captured, and setRootTag records this binding on the root. invalidateAll comes last so the
     * first pass runs even before a model is set.
     */
    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextViewRegular) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewLight) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 means "rebind everything". It overwrites rather than ORs, which is
                // harmless because executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The answer depends only on this binding's own flags, since the layout holds no
            // nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false so a generic caller knows this layout has
        // no such variable. A non-null value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemCommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ItemCommentVM ViewModel) {
        // updateRegistration moves the change listener in slot 0 from the previous model to the
        // new one, and null just drops it. requestRebind then schedules executeBindings instead of
        // running it inline, so several sets in a row bind once.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ItemCommentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, so any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ItemCommentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemCommentVM ViewModel, int fieldId) {
        // Only a whole-object notification marks the row dirty. A notification for a single
        // property id returns false and leaves the views unchanged, so the model must report
        // BR._all for edits to show.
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
            // The flags are copied and zeroed inside the lock so a change arriving during the bind
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextColorPrimary = null;
        java.lang.String viewModelBackgroundRadius = null;
        java.lang.String viewModelTextColorSecondary = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelTime = null;
        com.selronex.ebookbasic.viewmodel.item.ItemCommentVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six locals stay null and those nulls are passed to the
                // setters below, which blanks the row.
                if (viewModel != null) {
                    // read viewModel.textColorPrimary
                    viewModelTextColorPrimary = viewModel.getTextColorPrimary();
                    // read viewModel.backgroundRadius
                    viewModelBackgroundRadius = viewModel.getBackgroundRadius();
                    // read viewModel.textColorSecondary
                    viewModelTextColorSecondary = viewModel.getTextColorSecondary();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                }
        }
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so all views
        // update. After invalidateAll the flags are 0x2, which also gives nonzero, so the same
        // path runs.
        if ((dirtyFlags & 0x3L) != 0) {

            com.selronex.ebookbasic.util.AppUtil.setBackgroundRadius(this.mboundView1, viewModelBackgroundRadius);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView2, viewModelTextColorPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContent);
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView3, viewModelTextColorSecondary);
            // The time text reuses the primary color, like the name, while the content uses the
            // secondary color.
            com.selronex.ebookbasic.util.AppUtil.setColorText(this.mboundView4, viewModelTextColorPrimary);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTime);
        }
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent supplied, DataBindingUtil inflates the layout and builds the binding,
        // honoring attachToRoot.
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then goes through bind, so the tag check below
        // still applies.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/item_comment_0". Binding a view from any
        // other layout throws RuntimeException instead of failing later on a bad cast.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
