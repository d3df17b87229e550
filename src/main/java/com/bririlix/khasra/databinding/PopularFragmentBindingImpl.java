/*
 * Binds a PopularViewModel to a screen with a list, a progress bar, an error text and an error
 * panel with a button. Two paths mark dirty bits and request a rebind: setModel, and LiveData
 * changes reported through onFieldChange. executeBindings clears those bits under the lock and
 * applies only the text and visibility they cover. It registers observers on the model's error
 * LiveData (slot 0) and status LiveData (slot 1). Clicking the button calls getRecordsList on the
 * current model.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PopularFragmentBindingImpl extends PopularFragmentBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    /**
     * Null tables: all six slots are filled from the layout's binding tags.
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
     * Unlike in the list screen, the progress bar at slot 2 has no public field and is driven
     * through this private reference.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Slots from mapBindings: 0 root FrameLayout, 1 recyclerView, 2 progress bar, 3 error panel, 4
     * errortxt, 5 button.
     */
    public PopularFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopularFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears each view's binding marker once the lookup is done.
        this.errortxt.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        // Ties the root view to this binding for later getBinding or bind calls.
        setRootTag(root);
        // listeners
        mCallback6 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 exists; 0x8 lies inside 0xd and 0xe, so the first pass reads
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 instead of ORing it, since that one bit already triggers every
                // branch, including the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some change has not yet reached the views.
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
        // Variable id 2 is the model; other ids return false and change nothing.
        if (2 == variableId) {
            setModel((com.bririlix.khasra.ui.popular.PopularViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bririlix.khasra.ui.popular.PopularViewModel Model) {
        // 0x4 is in both 0xd and 0xe, so the next pass re-reads error and status and re-registers
        // both observers on the new model's LiveData.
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
        // LiveData changes come with field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> ModelStatus, int fieldId) {
        // Marks 0x2, which only the 0xe status branch tests.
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
        // Copy then zero under the lock, so a change arriving mid-pass gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bririlix.khasra.ui.popular.PopularViewModel model = mModel;
        java.lang.String modelErrorGetValue = null;
        int modelStatusLoadingVisibility = 0;
        int modelStatusErrorVisibility = 0;
        com.bririlix.khasra.network.AirtableApiState modelStatusGetValue = null;
        androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> modelStatus = null;
        androidx.lifecycle.LiveData<java.lang.String> modelError = null;
        int modelStatusNotErrorVisibility = 0;
        boolean modelIsStatusError = false;
        boolean modelIsStatusNoInternet = false;
        boolean modelIsStatusErrorModelIsStatusNoInternet = false;
        boolean modelIsStatusLoading = false;

        // After construction mDirtyFlags holds only bits 0x1 to 0x8; higher bits exist only on
        // this local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a status-only change leaves 0x2, and 0x2 & 0xd is 0, so the error text is
            // not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    // Also runs with null, which detaches the old observer when there is no model.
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


                    // An unset status or null model leaves the value null; both tests then fail,
                    // giving progress GONE, list VISIBLE and error panel GONE.
                    if (modelStatus != null) {
                        // read model.status.getValue()
                        modelStatusGetValue = modelStatus.getValue();
                    }


                    // read model.status == AirtableApiState.LOADING
                    modelIsStatusLoading = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.LOADING);
                    // read model.status == AirtableApiState.ERROR
                    modelIsStatusError = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.ERROR);
                // Here LOADING true is 0x200 and false 0x100; ERROR true sets 0x80 and 0x800,
                // false sets 0x40 and 0x400. Only 0x400 is tested later.
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelIsStatusLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelIsStatusError) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.status == AirtableApiState.ERROR ? View.GONE : View.VISIBLE
                    modelStatusNotErrorVisibility = ((modelIsStatusError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read model.status == AirtableApiState.LOADING ? View.VISIBLE : View.GONE
                    modelStatusLoadingVisibility = ((modelIsStatusLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // NO_INTERNET matters only when status is not ERROR, because ERROR already makes the panel
        // visible; otherwise the flag stays false.
        if ((dirtyFlags & 0x400L) != 0) {
                // read model.status == AirtableApiState.NO_INTERNET
                modelIsStatusNoInternet = (modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.NO_INTERNET);
        }

        // Example: LOADING gives progress VISIBLE, panel GONE and list VISIBLE; NO_INTERNET sets
        // 0x400, so the panel is VISIBLE beside a VISIBLE list; ERROR shows the panel and hides
        // the list.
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
        // All three visibilities come from the same status read, so they always reflect one value.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(modelStatusLoadingVisibility);
            this.mboundView3.setVisibility(modelStatusErrorVisibility);
            this.recyclerView.setVisibility(modelStatusNotErrorVisibility);
        }
        // The listener is fixed, so it is attached only when the full-invalidation bit is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririlix.khasra.ui.popular.PopularViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback6 is the only callback; with no model set, a
        // click does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // Uses the model read once at entry, so a setModel(null) after the check cannot empty
            // the reference before this call.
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
        flag 8 (0x100L): model.status == AirtableApiState.LOADING == false
        flag 9 (0x200L): model.status == AirtableApiState.LOADING == true
        flag 10 (0x400L): model.status == AirtableApiState.ERROR == false
        flag 11 (0x800L): model.status == AirtableApiState.ERROR == true
    flag mapping end*/
}
