/*
 * Binds the feedback form's views to a FeedBackVM in both directions. The constructor looks up six
 * views from the inflated root. executeBindings then copies the view model's background strings,
 * the four text values and the send-click handler onto those views. Four InverseBindingListeners
 * push each EditText's text back into the matching view model setter as the user types.
 * mDirtyFlags is the shared state: setViewModel, onChangeViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings consumes them under the object's lock. The static inflate
 * and bind helpers create instances, and bind rejects a root whose tag does not match this layout.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.fragment.FeedBackVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;

public class FragmentFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Click adapter created lazily by executeBindings and then reused on every rebind; setValue
     * retargets it at the current view model instead of allocating a new one.
     */
    private OnClickListenerImpl mViewModelOnClickSendFeedBackAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextViewBold mboundView5;
    @NonNull
    public final EditText txtContent;
    @NonNull
    public final EditText txtEmail;
    @NonNull
    public final EditText txtName;
    @NonNull
    public final EditText txtSubject;

    @Nullable
    private FeedBackVM mViewModel;

    /**
     * Runs when txtContent's text changes, once executeBindings has attached it through
     * setTextWatcher. It reads mViewModel at that moment rather than at attach time, so it always
     * writes into whichever view model is current. Text typed while no view model is set is kept
     * in the field but stored nowhere.
     */
    private InverseBindingListener txtContentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.content
            //         is viewModel.setContent((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtContent);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedBackVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setContent(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as the content listener, feeding txtEmail's text into setEmail.
     */
    private InverseBindingListener txtEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtEmail);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedBackVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setEmail(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, feeding txtName's text into setName.
     */
    private InverseBindingListener txtNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedBackVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setName(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern, feeding txtSubject's text into setSubject.
     */
    private InverseBindingListener txtSubjectandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.subject
            //         is viewModel.setSubject((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(txtSubject);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            FeedBackVM viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setSubject(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set so that hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots the base class tracks; only slot 0, the view
        // model, is used, matching updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the layout's bound views into a 6-element array indexed by binding position;
        // indices 0 to 5 are each cast to their view type below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextViewBold) bindings[5];
        this.mboundView5.setTag(null);
        this.txtContent = (EditText) bindings[4];
        this.txtContent.setTag(null);
        this.txtEmail = (EditText) bindings[2];
        this.txtEmail.setTag(null);
        this.txtName = (EditText) bindings[1];
        this.txtName.setTag(null);
        this.txtSubject = (EditText) bindings[3];
        this.txtSubject.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first executeBindings both pushes values (the 0x3 test passes)
        // and installs the text watchers (the 0x2 test passes).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending 0x1 is dropped, but nothing is lost,
            // because every branch that checks 0x1 also accepts 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller can tell the variable was not accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.selronex.ebookbasic.viewmodel.fragment.FeedBackVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FeedBackVM ViewModel) {
        // Registers the new view model in observable slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings re-read every view model property, but the
            // text watchers are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public FeedBackVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.fragment.FeedBackVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FeedBackVM ViewModel, int fieldId) {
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
        // Snapshots the bits and clears them in one locked step; bits set by another thread during
        // this pass then schedule a fresh pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickSendFeedBackAndroidViewViewOnClickListener = null;
        java.lang.String viewModelBackgroundRadius = null;
        java.lang.String viewModelBackgroundMain = null;
        java.lang.String viewModelContent = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelName = null;
        com.selronex.ebookbasic.viewmodel.fragment.FeedBackVM viewModel = mViewModel;
        // 0x3 accepts either cause of a rebind. After invalidateAll alone, 0x2 & 0x3 = 0x2, so
        // values are read. After setViewModel alone, 0x1 & 0x3 = 0x1, so values are read, but the
        // 0x2 watcher branch below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.subject
                viewModelSubject = viewModel.getSubject();
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
                // read viewModel.backgroundRadius
                viewModelBackgroundRadius = viewModel.getBackgroundRadius();
                // read viewModel.name
                viewModelName = viewModel.getName();
            }


            if (viewModel != null) {
                // read viewModel::onClickSendFeedBack
                viewModelOnClickSendFeedBackAndroidViewViewOnClickListener = (((mViewModelOnClickSendFeedBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSendFeedBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSendFeedBackAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.content
                viewModelContent = viewModel.getContent();
                // read viewModel.backgroundMain
                viewModelBackgroundMain = viewModel.getBackgroundMain();
            }
        }
        // With a null view model every local is still null, so the views get null backgrounds,
        // null text and no click listener.
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtil.setBackgroundMain(this.mboundView0, viewModelBackgroundMain);
            AppUtil.setBackgroundRadius(this.mboundView5, viewModelBackgroundRadius);
            // A null listener removes click handling from the send button while no view model is
            // bound.
            this.mboundView5.setOnClickListener(viewModelOnClickSendFeedBackAndroidViewViewOnClickListener);
            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // matches, so writing back the value the user just typed does not reset the field.
            TextViewBindingAdapter.setText(this.txtContent, viewModelContent);
            TextViewBindingAdapter.setText(this.txtEmail, viewModelEmail);
            TextViewBindingAdapter.setText(this.txtName, viewModelName);
            TextViewBindingAdapter.setText(this.txtSubject, viewModelSubject);
        }
        // Watchers are attached only on a full refresh, that is construction or invalidateAll, and
        // not on each view model swap. Because the listeners read mViewModel at change time, they
        // stay correct across swaps.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.txtContent, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtContentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.txtSubject, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, txtSubjectandroidTextAttrChanged);
        }
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_feedback under root, honouring attachToRoot,
        // and returns the binding for the new root.
        return DataBindingUtil.<FragmentFeedbackBinding>inflate(inflater, R.layout.fragment_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here, with the
        // tag it actually carries in the message.
        if (!"layout/fragment_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFeedbackBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * View model that clicks are forwarded to; replaced by setValue on each rebind.
         */
        private FeedBackVM value;

        public OnClickListenerImpl setValue(FeedBackVM value) {
            this.value = value;
            // Returns null for a null target so the view gets no listener at all, rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the view model's send handler.
            this.value.onClickSendFeedBack(arg0);
        }
    }
}
