/*
 * Binds a BaseViewModelList to a list screen, setting the root background and the visibility of
 * the "no data" text, and exposes the RecyclerView and a second no-data text view for the caller
 * to fill. Two slots are observed: slot 0 is the model's isDataAvailable ObservableInt (bit 0x1)
 * and slot 1 the model itself (bit 0x2), with 0x4 meaning rebind all. executeBindings re-reads and
 * re-registers isDataAvailable on any dirty bit, but re-reads the background only when the model
 * or everything changed. Setting the model re-attaches the slot 0 listener to the new model's
 * field on the next pass.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModelList;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

public class ListDataBinding extends ViewDataBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views with ids but no bound expressions are captured by id into array slots 2 and 3, so
     * they keep their tags and receive no values from the model.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_list_no_data, 2);
        sViewsWithIds.put(R.id.rcv_data, 3);
    }
    // views
    @NonNull
    public final TextView baseListNoData;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rcvData;
    @NonNull
    public final TextViewRegular tvNoData;
    // variables
    @Nullable
    private BaseViewModelList mViewModel;

    /**
     * Slot count 2 matches the two observed objects. Only the root and tvNoData are found by
     * layout tag, so only their tags are cleared.
     */
    public ListDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baseListNoData = (TextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvData = (RecyclerView) bindings[3];
        this.tvNoData = (TextViewRegular) bindings[1];
        this.tvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 alone passes both the 0x7 and 0x6 masks, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Only BR.viewModel applies here. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseViewModelList ViewModel) {
        // The model goes in slot 1, while slot 0 is reserved for its isDataAvailable field, which
        // is registered inside executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BaseViewModelList getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes come from the ObservableInt, and slot 1 changes come from the model
        // object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseViewModelList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDataAvailable(ObservableInt ViewModelIsDataAvailable, int fieldId) {
        // ObservableInt.set notifies through notifyChange, which reports BR._all, so setting
        // isDataAvailable marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModelList ViewModel, int fieldId) {
        // Only whole-model notifications set bit 0x2. A single-property notification from the
        // model is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and reset under the lock so changes made during the pass
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        java.lang.String viewModelBackgroundMain = null;
        com.selronex.ebookbasic.base.vm.BaseViewModelList viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Re-registering here moves the slot 0 listener to the current model's
                // ObservableInt, or drops it when the model or field is null. Without this step,
                // replacing the model would leave the old field observed.
                updateRegistration(0, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
                }


                // Example: if only isDataAvailable changed, the flags are 0x1, and 0x1 & 0x6 = 0,
                // so the background is not re-read or re-applied.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.backgroundMain
                            viewModelBackgroundMain = viewModel.getBackgroundMain();
                        }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.selronex.ebookbasic.util.AppUtil.setBackgroundMain(this.mboundView0, viewModelBackgroundMain);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so it must hold a View visibility constant.
            // A null model or field leaves it at 0, which is View.VISIBLE.
            this.tvNoData.setVisibility(viewModelIsDataAvailableGet);
        }
    }

    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This binding belongs to the base_list layout, so every inflate path uses that layout.
        return DataBindingUtil.<ListDataBinding>inflate(inflater, R.layout.base_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.base_list, null, false), bindingComponent);
    }
    @NonNull
    public static ListDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag "layout/base_list_0" must match. A view from any other layout throws
        // RuntimeException.
        if (!"layout/base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListDataBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
