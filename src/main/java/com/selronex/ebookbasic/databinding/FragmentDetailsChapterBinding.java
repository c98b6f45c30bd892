/*
 * Binds the fragment_details_chapter layout: it finds the root RelativeLayout, the FrameLayout
 * with id content_details_chapter and the indicator TextViewRegular, and holds an optional
 * DetailsChapterVM. Every static inflate and bind helper ends in the constructor, which maps the
 * views and calls invalidateAll to schedule a first pass. The view model is only stored, and
 * executeBindings clears the dirty flags without writing to any view. Callers reach the layout
 * through the two public view fields.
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

public class FragmentDetailsChapterBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each id-bearing view that has no binding expression to its slot in the array that
        // mapBindings returns; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_details_chapter, 1);
        sViewsWithIds.put(R.id.tv_indicator, 2);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout contentDetailsChapter;
    @NonNull
    public final com.selronex.ebookbasic.widgets.textview.TextViewRegular tvIndicator;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM mViewModel;
    // draw state
    private long mDirtyFlags = -1;

    public FragmentDetailsChapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable slot, local field id 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // The array has 3 slots: the root in 0, contentDetailsChapter in 1 and tvIndicator in 2,
        // as set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentDetailsChapter = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that the lookup used; setRootTag then stores this binding on the
        // root view so DataBindingUtil can find it again.
        this.mboundView0.setTag(null);
        this.tvIndicator = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[2];
        setRootTag(root);
        // mDirtyFlags starts at -1 (all bits set); invalidateAll narrows it to 0x2 and asks for a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full invalidation and bit 0x1 a view model change.
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a change has arrived since
            // executeBindings last cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false so the caller knows the variable
        // is not part of this layout, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: it registers no listener, sets no dirty bit and requests no
     * rebind.
     */
    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM viewModel) {
        this.mViewModel = viewModel;
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterVM ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property returns
        // false and leaves the flags as they were.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // stays set for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailsChapterBinding>inflate(inflater, R.layout.fragment_details_chapter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is not attached anywhere.
        return bind(inflater.inflate(R.layout.fragment_details_chapter, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag, so a view from another layout fails here with a
        // RuntimeException. A view that was already bound also fails, because the constructor
        // cleared its tag.
        if (!"layout/fragment_details_chapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterBinding(bindingComponent, view);
    }
}
