/*
 * Binds a HomeViewModel to a screen with a list, a progress bar, an error text and an error panel
 * with a button. Changes arrive in two ways: through setModel, or through onFieldChange when one
 * of the two observed LiveData slots (error in slot 0, status in slot 1) reports a new value. Each
 * path ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, re-reads only the values the set bits cover, and pushes text
 * and visibility into the views. A click on the button reaches _internalCallbackOnClick, which
 * calls getRecordsList on the model.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentBindingImpl extends HomeFragmentBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because there are no included layouts and no extra id-to-slot entries,
     * so mapBindings fills all six slots from the layout's binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * These views have bindings but no public field: slot 3 is the panel shown for ERROR or
     * NO_INTERNET, and slot 5 is the button whose click goes to the model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and returns an array of 6 views indexed by binding slot; the
     * private constructor then casts each slot to its view type.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, 0 for model.error and 1 for model.status,
        // matching the switch in onFieldChange; slots 4, 2 and 1 become errortxt, progressbar and
        // recyclerView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the binding marker each view carried once the lookup no longer needs it.
        this.errortxt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.progressbar.setTag(null);
        this.recyclerView.setTag(null);
        // Ties the root view to this binding, so a later bind or getBinding on that view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach it; 0x8 lies inside the 0xd
        // and 0xe masks, so that first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the model for this layout; any other id changes nothing and returns
        // false.
        if (2 == variableId) {
            setModel((com.bririlix.khasra.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bririlix.khasra.ui.home.HomeViewModel Model) {
        // Flag 0x4 lies in both 0xd and 0xe, so the next pass re-reads model.error and
        // model.status and moves both LiveData observers to the new model's objects.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatus((androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.LiveData<java.lang.String> ModelError, int fieldId) {
        // A LiveData slot reports its changes with field id 0; any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> ModelStatus, int fieldId) {
        // Same rule as for the error slot, but this marks 0x2, which only the 0xe status branch
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a change that arrives while views are
        // being set adds a fresh bit and gets its own later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelErrorGetValue = null;
        int modelStatusLoadingVisibility = 0;
        androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> modelStatus = null;
        int modelStatusNotErrorVisibility = 0;
        boolean modelIsStatusError = false;
        boolean modelIsStatusNoInternet = false;
        boolean modelIsStatusErrorModelIsStatusNoInternet = false;
        com.bririlix.khasra.ui.home.HomeViewModel model = mModel;
        int modelStatusErrorVisibility = 0;
        com.bririlix.khasra.network.AirtableApiState modelStatusGetValue = null;
        boolean modelIsStatusLoading = false;
        androidx.lifecycle.LiveData<java.lang.String> modelError = null;

        // After construction mDirtyFlags only ever holds bits 0x1 to 0x8; the higher bits are set
        // only on this local copy while branching.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is error (0x1) plus model (0x4) plus full (0x8). Example: a status-only change
            // leaves 0x2, and 0x2 & 0xd is 0, so the error text is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    // Runs even when modelError is null, so a missing model drops the slot's old
                    // observer instead of leaving it attached.
                    updateLiveDataRegistration(0, modelError);


                    if (modelError != null) {
                        // read model.error.getValue()
                        modelErrorGetValue = modelError.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.status
                        modelStatus = model.getStatus();
                    }
                    updateLiveDataRegistration(1, modelStatus);


                    // A null model or an unset status leaves modelStatusGetValue null, so both
                    // comparisons below are false: progress bar GONE, list VISIBLE and, because
                    // NO_INTERNET is then false too, error panel GONE.
                    if (modelStatus != null) {
                        // read model.status.getValue()
                        modelStatusGetValue = modelStatus.getValue();
                    }


                    // read model.status == AirtableApiState.LOADING
                    modelIsStatusLoading = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.LOADING);
                    // read model.status == AirtableApiState.ERROR
                    modelIsStatusError = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.ERROR);
                // These bits record which side of each test was taken; only 0x40 (ERROR false) is
                // read later.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelIsStatusLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelIsStatusError) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.status == AirtableApiState.ERROR ? View.GONE : View.VISIBLE
                    modelStatusNotErrorVisibility = ((modelIsStatusError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.status == AirtableApiState.LOADING ? View.VISIBLE : View.GONE
                    modelStatusLoadingVisibility = ((modelIsStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // NO_INTERNET is compared only when status is not ERROR, because ERROR alone already makes
        // the panel visible; when skipped, the flag stays false and is not used.
        if ((dirtyFlags & 0x40L) != 0) {
                // read model.status == AirtableApiState.NO_INTERNET
                modelIsStatusNoInternet = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.NO_INTERNET);
        }

        // Example: NO_INTERNET makes ERROR false, so 0x40 is set and the flag is true; the panel
        // becomes VISIBLE, the list stays VISIBLE and the progress bar is GONE. ERROR makes the
        // panel VISIBLE and the list GONE.
        if ((dirtyFlags & 0xeL) != 0) {
                // read model.status == AirtableApiState.ERROR || model.status == AirtableApiState.NO_INTERNET
                modelIsStatusErrorModelIsStatusNoInternet = ((modelIsStatusError) ? (true) : (modelIsStatusNoInternet));
            if((dirtyFlags & 0xeL) != 0) {
                if(modelIsStatusErrorModelIsStatusNoInternet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (model.status == AirtableApiState.ERROR || model.status == AirtableApiState.NO_INTERNET) ? View.VISIBLE : View.GONE
                modelStatusErrorVisibility = ((modelIsStatusErrorModelIsStatusNoInternet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A null LiveData or value passes null text to setText.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errortxt, modelErrorGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(modelStatusErrorVisibility);
            this.progressbar.setVisibility(modelStatusLoadingVisibility);
            this.recyclerView.setVisibility(modelStatusNotErrorVisibility);
        }
        // The listener never changes, so it is attached only on a full invalidation and not on
        // every model or LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririlix.khasra.ui.home.HomeViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback here; with no model set,
        // a click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.getRecordsList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.error
        flag 1 (0x2L): model.status
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.status is ERROR or NO_INTERNET == false
        flag 5 (0x20L): model.status is ERROR or NO_INTERNET == true
        flag 6 (0x40L): model.status == AirtableApiState.ERROR == false
        flag 7 (0x80L): model.status == AirtableApiState.ERROR == true
        flag 8 (0x100L): model.status == AirtableApiState.ERROR == false
        flag 9 (0x200L): model.status == AirtableApiState.ERROR == true
        flag 10 (0x400L): model.status == AirtableApiState.LOADING == false
        flag 11 (0x800L): model.status == AirtableApiState.LOADING == true
    flag mapping end*/
}
