/*
 * Data binding for fragment_details_chapter_pdf with one variable, viewModel, observed in slot 0.
 * setViewModel or a whole-object change on the model sets dirty bit 0x1, and invalidateAll sets
 * 0x2. When either bit is set, executeBindings clears the flags, reads getBackgroundMain from the
 * model and passes it to AppUtil.setBackgroundMain for the root. The ViewPager, indicator and
 * progress bar are mapped from the root once and left for the fragment to drive.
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

/**
 * Binds fragment_details_chapter_pdf. The view model only sets the root's background; the page
 * ViewPager, the page indicator and the progress bar are id-only.
 */
public class FragmentDetailsChapterPdfBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 hold views that have an id but no binding expression. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_pdf, 1);
        sViewsWithIds.put(R.id.tv_indicator, 2);
        sViewsWithIds.put(R.id.pb_pdf, 3);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbPdf;
    @NonNull
    public final com.selronex.ebookbasic.widgets.textview.TextViewRegular tvIndicator;
    @NonNull
    public final android.support.v4.view.ViewPager vpPdf;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM mViewModel;
    // draw state
    private long mDirtyFlags = -1;

    public FragmentDetailsChapterPdfBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, for the view model; onFieldChange receives that index.
        super(bindingComponent, root, 1);
        // 4 slots: the root at 0 and the id-only views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbPdf = (android.widget.ProgressBar) bindings[3];
        this.tvIndicator = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[2];
        this.vpPdf = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit and 0x1 the view model bit, so the 0x3 mask in
                // executeBindings reacts to either.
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
        // Any id other than BR.viewModel is refused, and false is returned.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM viewModel) {
        // Moves the change listener from the old model to this one, so the old model's
        // notifications stop reaching this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding itself that the variable changed, then queues the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM) object, fieldId);
        }
        return false;
    }
    /**
     * A notification naming a single property leaves the flags as they are and returns false, so
     * the background is not read again.
     */
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) rebinds.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model, even if setViewModel runs in
        // the meantime.
        com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterPDFVM viewModel = mViewModel;
        java.lang.String viewModelBackgroundMain = null;

        // Example: a fresh binding after setViewModel has flags 0x2 | 0x1 = 0x3, and a later
        // notifyChange on the model gives 0x1; both pass this mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the background stays null, and null is still passed to the
                // adapter below.
                if (viewModel != null) {
                    // read viewModel.backgroundMain
                    viewModelBackgroundMain = viewModel.getBackgroundMain();
                }
        }
        // A second check on the same mask: the value is computed above and written to the view
        // here.
        if ((dirtyFlags & 0x3L) != 0) {

            com.selronex.ebookbasic.util.AppUtil.setBackgroundMain(this.mboundView0, viewModelBackgroundMain);
        }
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDetailsChapterPdfBinding>inflate(inflater, R.layout.fragment_details_chapter_pdf, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_details_chapter_pdf, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsChapterPdfBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not belong to this layout, such as a root from another
        // layout, before the constructor casts its children.
        if (!"layout/fragment_details_chapter_pdf_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsChapterPdfBinding(bindingComponent, view);
    }
}
