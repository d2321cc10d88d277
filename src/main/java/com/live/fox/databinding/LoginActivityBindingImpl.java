/*
 * Keeps tvTitle showing the text held in the view model's title LiveData. setViewModel stores the
 * model, sets a dirty bit and requests a rebind. executeBindings then reads getTitle(), registers
 * that LiveData in observer slot 0, and writes its value through TextBindingAdapters.setText. When
 * the LiveData changes later, onFieldChange sets bit 0x1 and the same path runs again. The View
 * variable is stored but never read by executeBindings.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import bindingadapters.TextBindingAdapters;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id at slots 2 to 4. Slot 0, the root, and slot 1,
        // tvTitle, are located by tag.
        sViewsWithIds.put(R.id.iv_login, 2);
        sViewsWithIds.put(R.id.layout_back, 3);
        sViewsWithIds.put(R.id.login_frame_layout, 4);
    }

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives a single observer slot, index 0, which
        // updateLiveDataRegistration uses for the title LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that let mapBindings find the root and tvTitle, once both are in the
        // bindings array.
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit. It is part of the 0xd mask, so the first
                // executeBindings reads the title.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setView and id 6 goes to setViewModel. Any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setView((android.view.View) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the view. Bit 0x2 is not set here, and executeBindings' mask 0xd leaves it
        // out in any case.
        this.mView = View;
    }

    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the model as changed, so executeBindings re-reads its title and moves
            // the LiveData registration to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 6, the same id that setVariable maps to setViewModel.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers, and it holds the title LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        // A fieldId of 0 means the observed LiveData itself changed. Returning true makes the base
        // class schedule a rebind, with bit 0x1 now set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step, so changes made during
        // the rebind mark a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.live.fox.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPageTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageTitle = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a title change, a new model or invalidateAll all re-read the
        // title. For example, after invalidateAll the flags are 0x8, and 0x8 & 0xd is 0x8, so this
        // block runs. A flag value of 0x2 alone gives 0 and skips it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.getTitle();
                }
                // Called even when viewModelPageTitle is null, so a model removed through
                // setViewModel(null) also drops the old registration.
                updateLiveDataRegistration(0, viewModelPageTitle);


                // A null model or null LiveData leaves the text value null, and that null is still
                // passed to setText below.
                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The same mask as above decides whether the text is written, so the read and the
            // write always happen together.
            TextBindingAdapters.setText(this.tvTitle, viewModelPageTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
