/*
 * Binds the item_actor layout, a LinearLayout root holding an avatar ImageView and a name
 * TextViewRegular, to an ItemActorVM. The static inflate and bind factories check the root's
 * layout tag and then construct the binding. The constructor finds the three views and marks the
 * binding dirty. setViewModel and whole-object change notices from the registered view model set
 * bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits
 * under a lock on the binding and pushes the view model's image and name into the views.
 */
package com.selronex.ebookbasic.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.BR;
import com.selronex.ebookbasic.R;

public class ItemActorBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so there are no included layouts and no views found by id alone; mapBindings
     * locates every view through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView imvAvatar;
    @NonNull
    private final com.selronex.ebookbasic.widgets.textview.TextViewRegular tvName;
    @NonNull
    public final android.widget.LinearLayout rootView;
    // variables
    @Nullable
    private com.selronex.ebookbasic.viewmodel.item.ItemActorVM mViewModel;


    public ItemActorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1);
        // Fills an array of 3 entries, and the casts below rely on index 0 being the root, 1 the
        // avatar and 2 the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imvAvatar = (android.widget.ImageView) bindings[1];
        this.imvAvatar.setTag(null);
        this.tvName = (com.selronex.ebookbasic.widgets.textview.TextViewRegular) bindings[2];
        this.tvName.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2, so the first pass runs even before a view
        // model is set and binds null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is dropped; 0x2
                // still falls inside the 0x3 mask, so the next pass rereads everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller the variable is
        // not part of this layout.
        boolean variableSet = true;
        switch (variableId) {
        case BR.viewModel :
            setViewModel((com.selronex.ebookbasic.viewmodel.item.ItemActorVM) variable);
            break;
        default:
            variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selronex.ebookbasic.viewmodel.item.ItemActorVM ViewModel) {
        // Moves the observer in slot 0 to the new view model, or drops it on null, so
        // onFieldChange only hears from the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.selronex.ebookbasic.viewmodel.item.ItemActorVM getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selronex.ebookbasic.viewmodel.item.ItemActorVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selronex.ebookbasic.viewmodel.item.ItemActorVM ViewModel, int fieldId) {
        // Only BR._all, meaning the whole object changed, marks the binding dirty; a notice for a
        // single field returns false and causes no rebind.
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
            // Because the flags are copied and cleared inside the lock, a change that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        com.selronex.ebookbasic.viewmodel.item.ItemActorVM viewModel = mViewModel;

        // The 0x3 mask covers both bits. Example: constructing the binding gives 0x2, and a later
        // setViewModel ORs in 0x1, giving 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    com.selronex.ebookbasic.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
                }
        }
    }

    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemActorBinding>inflate(inflater, R.layout.item_actor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.item_actor, null, false), bindingComponent);
    }
    @NonNull
    public static ItemActorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemActorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here with a
        // RuntimeException that names the tag it found.
        if (!"layout/item_actor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemActorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
