/*
 * Connects the settings screen's views to a SettingsVM. The constructor captures twenty views from
 * the inflated tree, and each rebind copies values from the view model onto them: backgrounds,
 * text colors, label texts, seek bar progress, the sample text size and the keep-screen-on switch.
 * Changes arrive as bits in the shared mDirtyFlags mask, set under the object's lock by
 * setViewModel, onChangeViewModel and invalidateAll. executeBindings takes the mask, clears it and
 * refreshes only the views whose bits are set. User input flows back through small listener
 * classes that forward clicks and progress to the view model, and through an inverse listener that
 * writes the switch state back. The static inflate and bind methods create instances, and bind
 * first checks the root view's tag.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.viewmodel.fragment.SettingsVM;
import com.selronex.ebookbasic.widgets.textview.TextViewBold;
import com.selronex.ebookbasic.widgets.textview.TextViewRegular;

public class FragmentSettingsBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Also passed to mapBindings as null, so no separate id table is used when the views are
     * collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The only public view; executeBindings sets its text size from the view model's size.
     */
    @NonNull
    public final TextViewRegular tvSample;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * When this is null, executeBindings keeps its defaults (null strings, 0, false, null
     * listeners), so the bound views are cleared rather than left stale.
     */
    @Nullable
    private SettingsVM mViewModel;
    /**
     * These six listener fields start null and are each created on the first rebind that has a
     * view model. Later rebinds reuse the same instance and point it at the current model through
     * setValue.
     */
    private OnClickListenerImpl4 mViewModelOnClickChangeThemeAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener;
    private OnProgressChangedImpl mViewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged;
    private OnClickListenerImpl3 mViewModelOnClickChangeLanguageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickCleanCacheAndroidViewViewOnClickListener;
    /**
     * Carries the switch's checked state back into the view model whenever the user toggles it.
     * The model is looked up at event time, so the listener stays valid when setViewModel swaps
     * the model.
     */
    private InverseBindingListener tvKeepScreenOnandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean tvKeepScreenOnandroidCheckedLocallyVariable = tvKeepScreenOn.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            SettingsVM viewModel = mViewModel;

            // With no view model bound, the toggle is dropped and nothing is written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModel.setScreenOn(((boolean) (tvKeepScreenOnandroidCheckedLocallyVariable)));
            }
        }
    };
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final TextViewRegular mboundView11;
    @NonNull
    private final TextViewBold mboundView12;
    @NonNull
    private final RelativeLayout mboundView13;
    @NonNull
    private final TextViewRegular mboundView14;
    @NonNull
    private final TextViewBold mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final TextViewRegular mboundView17;
    @NonNull
    private final SeekBar mboundView18;
    @NonNull
    private final TextViewBold mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextViewRegular mboundView4;
    @NonNull
    private final TextViewBold mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    @NonNull
    private final TextViewBold mboundView7;
    @NonNull
    private final Switch tvKeepScreenOn;
    @NonNull
    private final TextViewBold mboundView9;
    /**
     * Holds the pending-change bits: 0x1 model replaced or all fields changed, 0x2 backgroundMain,
     * 0x4 textColorPrimary, 0x8 language, 0x10 themeName, 0x20 backgroundApp, 0x40 listType, 0x80
     * full invalidate. Starting at -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, the one used for the view model (localFieldId
        // 0).
        super(bindingComponent, root, 1);
        // 20 is the number of bound views, taken by index 0 through 19 below; each cast must match
        // the view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag each view carried once it has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextViewBold) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextViewRegular) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextViewBold) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextViewRegular) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (SeekBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextViewRegular) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextViewBold) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextViewBold) bindings[7];
        this.mboundView7.setTag(null);
        // Index 8 is the switch. It has its own name because the inverse listener and the checked
        // binding refer to it.
        this.tvKeepScreenOn = (Switch) bindings[8];
        this.tvKeepScreenOn.setTag(null);
        this.mboundView9 = (TextViewBold) bindings[9];
        this.mboundView9.setTag(null);
        this.tvSample = (TextViewRegular) bindings[19];
        this.tvSample.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask tested in executeBindings (0xff,
            // 0x91, 0xa1, 0xc1, 0x89, 0x85, 0x81, 0x83), so every view is refreshed and the switch
            // listener is reattached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SettingsVM ViewModel) {
        // Moves observation from the old model to the new one, so the new model's property
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 is part of every mask except the 0x80-only one, so a new model refreshes all
            // views but does not reattach the switch's inverse listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SettingsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; notifications for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SettingsVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(SettingsVM ViewModel, int fieldId) {
        // Returning true requests a rebind. A field id not listed here returns false, so no bit is
        // set and nothing is redrawn. BR._all is treated like a model replacement (0x1).
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.backgroundMain) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.textColorPrimary) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.language) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.themeName) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.backgroundApp) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.listType) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickChangeThemeAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetBackgroundApp = null;
        com.selronex.ebookbasic.viewmodel.fragment.SettingsVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener = null;
        java.lang.String javaLangStringViewModelBackgroundMain = null;
        android.view.View.OnClickListener viewModelOnClickChangeListTypeAndroidViewViewOnClickListener = null;
        java.lang.String viewModelGetListType = null;
        java.lang.String viewModelThemeName1 = null;
        int viewModelSize = 0;
        android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged viewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = null;
        android.view.View.OnClickListener viewModelOnClickChangeLanguageAndroidViewViewOnClickListener = null;
        java.lang.String javaLangStringViewModelGetLanguage = null;
        boolean tvKeepScreenOnViewModelScreenOn = false;
        int viewModelGetProgres = 0;
        java.lang.String viewModelTextColorPrimary = null;
        android.view.View.OnClickListener viewModelOnClickCleanCacheAndroidViewViewOnClickListener = null;

        // 0xff covers every defined bit, so an empty mask skips all reads.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read is gated by its field bit plus 0x1 and 0x80. For example, a themeName
            // notification sets 0x10; 0x10 & 0x91 is nonzero, and that bit matches none of the
            // other masks, so only getThemeName is called.
            if (((dirtyFlags & 0x91L) != 0) && (viewModel != null)) {
                    // read viewModel.themeName
                    viewModelThemeName1 = viewModel.getThemeName();
            }
            if (((dirtyFlags & 0xa1L) != 0) && (viewModel != null)) {
                    // read viewModel.backgroundApp
                    viewModelGetBackgroundApp = viewModel.getBackgroundApp();
            }
            if (((dirtyFlags & 0xc1L) != 0) && (viewModel != null)) {
                    // read viewModel.listType
                    viewModelGetListType = viewModel.getListType();
            }
            if (((dirtyFlags & 0x89L) != 0) && (viewModel != null)) {
                    // read viewModel.language
                    javaLangStringViewModelGetLanguage = viewModel.getLanguage();
            }
            if (((dirtyFlags & 0x85L) != 0) && (viewModel != null)) {
                    // read viewModel.textColorPrimary
                    viewModelTextColorPrimary = viewModel.getTextColorPrimary();
            }
            // The listeners, size, progress and screenOn have no field bit of their own. They are
            // re-read only when the model is set, when it notifies BR._all, or on invalidateAll.
            // Each cached listener is created on first use and then re-pointed at the current
            // model.
            if (((dirtyFlags & 0x81L) != 0) && (viewModel != null)) {
                    // read viewModel::onClickChangeBackgoundApp
                    viewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener = (((mViewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener == null) ? (mViewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onClickChangeLanguage
                    viewModelOnClickChangeLanguageAndroidViewViewOnClickListener = (((mViewModelOnClickChangeLanguageAndroidViewViewOnClickListener == null) ? (mViewModelOnClickChangeLanguageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickChangeLanguageAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onClickChangeTheme
                    viewModelOnClickChangeThemeAndroidViewViewOnClickListener = (((mViewModelOnClickChangeThemeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickChangeThemeAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelOnClickChangeThemeAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onClickChangeListType
                    viewModelOnClickChangeListTypeAndroidViewViewOnClickListener = (((mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickChangeListTypeAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onClickCleanCache
                    viewModelOnClickCleanCacheAndroidViewViewOnClickListener = (((mViewModelOnClickCleanCacheAndroidViewViewOnClickListener == null) ? (mViewModelOnClickCleanCacheAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickCleanCacheAndroidViewViewOnClickListener)).setValue(viewModel);
                    // read viewModel::onValueChanged
                    viewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = (((mViewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged == null) ? (mViewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged = new OnProgressChangedImpl()) : mViewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged)).setValue(viewModel);
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.progres
                    viewModelGetProgres = viewModel.getProgres();
                    // read viewModel.screenOn
                    tvKeepScreenOnViewModelScreenOn = viewModel.isScreenOn();
            }
            // 0x83 means backgroundMain changed (0x2), or the model was replaced or invalidated.
            if (((dirtyFlags & 0x83L) != 0) && (viewModel != null)) {
                    // read viewModel.backgroundMain
                    javaLangStringViewModelBackgroundMain = viewModel.getBackgroundMain();
            }
        }
        // The outer scroll view and the inner linear layout both get the same main background.
        if ((dirtyFlags & 0x83L) != 0) {

            AppUtil.setBackgroundMain(this.mboundView0, javaLangStringViewModelBackgroundMain);
            AppUtil.setBackgroundMain(this.mboundView1, javaLangStringViewModelBackgroundMain);
        }
        // With a null model this pass clears the click listeners, sets progress and text size to 0
        // and unchecks the switch.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView10.setOnClickListener(viewModelOnClickChangeThemeAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewModelOnClickChangeBackgoundAppAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(viewModelOnClickChangeListTypeAndroidViewViewOnClickListener);
            // Progress is written before the listener is replaced, so any progress callback raised
            // by this write goes to whichever listener was attached in the previous pass.
            SeekBarBindingAdapter.setProgress(this.mboundView18, viewModelGetProgres);
            // Only the progress-changed callback is wired; start tracking, stop tracking and the
            // inverse progress listener are passed as null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView18, (android.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (android.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, viewModelOnValueChangedAndroidWidgetSeekBarOnProgressChangedAndroidDatabindingAdaptersSeekBarBindingAdapterOnProgressChanged, (android.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(viewModelOnClickChangeLanguageAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnClickCleanCacheAndroidViewViewOnClickListener);
            CompoundButtonBindingAdapter.setChecked(this.tvKeepScreenOn, tvKeepScreenOnViewModelScreenOn);
            // The int is widened to a float and applied in scaled-pixel units; for example, a size
            // of 18 gives 18sp sample text.
            this.tvSample.setTextSize(viewModelSize);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelThemeName1);
        }
        // The six title views share the primary text color and are recolored together when bit 0x4
        // is set.
        if ((dirtyFlags & 0x85L) != 0) {

            AppUtil.setColorText(this.mboundView12, viewModelTextColorPrimary);
            AppUtil.setColorText(this.mboundView15, viewModelTextColorPrimary);
            AppUtil.setColorText(this.mboundView2, viewModelTextColorPrimary);
            AppUtil.setColorText(this.mboundView5, viewModelTextColorPrimary);
            AppUtil.setColorText(this.mboundView7, viewModelTextColorPrimary);
            AppUtil.setColorText(this.mboundView9, viewModelTextColorPrimary);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelGetBackgroundApp);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView17, viewModelGetListType);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, javaLangStringViewModelGetLanguage);
        }
        // The inverse listener reads mViewModel at event time, so it is attached only on a full
        // invalidate and does not need to be reattached per model.
        if ((dirtyFlags & 0x80L) != 0) {

            // No plain OnCheckedChangeListener is set; toggles only flow through the inverse
            // listener.
            CompoundButtonBindingAdapter.setListeners(this.tvKeepScreenOn, (android.widget.CompoundButton.OnCheckedChangeListener)null, tvKeepScreenOnandroidCheckedAttrChanged);
        }
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_settings under root, attaching it only when attachToRoot is true, and
        // returns the binding for that layout.
        return DataBindingUtil.<FragmentSettingsBinding>inflate(inflater, com.selronex.ebookbasic.R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the result to bind, which checks
        // the root tag.
        return bind(inflater.inflate(com.selronex.ebookbasic.R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, tagged "layout/fragment_settings_0". Any other
        // tag, including none, throws a RuntimeException that shows the tag found.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }
    /**
     * Forwards row clicks to onClickChangeTheme on the stored model.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl4 setValue(SettingsVM value) {
            this.value = value;
            // Returning null for a null model lets the caller set no listener at all. onClick
            // needs a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeTheme(arg0); 
        }
    }
    /**
     * Forwards row clicks to onClickChangeBackgoundApp on the stored model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeBackgoundApp(arg0); 
        }
    }
    /**
     * Forwards row clicks to onClickChangeListType on the stored model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl2 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeListType(arg0); 
        }
    }
    /**
     * Forwards every progress change, with the seek bar, new progress and from-user flag, to
     * onValueChanged on the stored model.
     */
    public static class OnProgressChangedImpl implements android.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private SettingsVM value;
        public OnProgressChangedImpl setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onValueChanged(arg0, arg1, arg2); 
        }
    }
    /**
     * Forwards row clicks to onClickChangeLanguage on the stored model.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl3 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickChangeLanguage(arg0); 
        }
    }
    /**
     * Forwards row clicks to onClickCleanCache on the stored model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingsVM value;
        public OnClickListenerImpl1 setValue(SettingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCleanCache(arg0); 
        }
    }
}
