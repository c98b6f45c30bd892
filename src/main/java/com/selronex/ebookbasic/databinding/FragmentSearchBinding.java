/*
 * Binds the search screen's layout to a SearchVM, with a single value flowing through: the view
 * model's background string, which is applied to the root LinearLayout. The search field, icon and
 * list are found by id and exposed as public fields for callers to drive directly; no values or
 * listeners are bound to them here. mDirtyFlags uses 0x1 for a changed view model and 0x2 for a
 * full refresh. setViewModel, onChangeViewModel and invalidateAll set these bits, and
 * executeBindings clears them. The static inflate and bind helpers create instances, and bind
 * checks the root's tag first.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.fragment.SearchVM;

public class FragmentSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the three view ids to binding indexes 1 to 3 so that mapBindings finds these views
        // by id even though they carry no binding expression; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_search, 1);
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.rcv_data, 3);
    }

    // views
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final ImageView imvSearch;
    // variables
    @Nullable
    private SearchVM mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rcvData;

    private long mDirtyFlags = -1L;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used only by the view model at slot 0.
        super(bindingComponent, root, 1);
        // Four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.edtSearch = (EditText) bindings[2];
        this.imvSearch = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvData = (RecyclerView) bindings[3];
        setRootTag(root);
        // Leaves 0x2 set so that the first executeBindings applies the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1; the 0x3 test in executeBindings accepts either
            // bit, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the background has yet to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.SearchVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchVM ViewModel) {
        // Slot 0 registration routes this view model's notifications to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SearchVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.SearchVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SearchVM ViewModel, int fieldId) {
        // fieldId 0 means any property of the view model changed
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
        // Reads and clears the bits together under the lock so that concurrent updates are not
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBackgroundMain = null;
        com.selronex.ebookbasic.viewmodel.fragment.SearchVM viewModel = mViewModel;
        // Either bit triggers a read; with a null view model the background stays null and is
        // still passed to AppUtil.setBackgroundMain.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.backgroundMain
                viewModelBackgroundMain = viewModel.getBackgroundMain();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtil.setBackgroundMain(this.mboundView0, viewModelBackgroundMain);
        }
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_search under root, honouring attachToRoot.
        return DataBindingUtil.<FragmentSearchBinding>inflate(inflater, com.selronex.ebookbasic.R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(com.selronex.ebookbasic.R.layout.fragment_search, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker is rejected with a RuntimeException naming
        // the tag it has.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
