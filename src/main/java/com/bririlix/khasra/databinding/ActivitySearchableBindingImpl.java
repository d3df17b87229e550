/*
 * Keeps the search screen's loading spinner and error text in step with a SearchViewModel.
 * setModel and changes to the error and status LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * they cover. Status decides which of the spinner and the error text is visible, and error
 * supplies the text. Both LiveData are re-registered on each pass, so that swapping the model
 * moves observation to the new one.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririlix.khasra.R;

public class ActivitySearchableBindingImpl extends ActivitySearchableBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The list and the banner take slots 3 and 4. Slots 0 to 2 hold the root, the spinner and
        // the error text, which have no ids and are captured in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_list, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The loading spinner, visible only while status is LOADING.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * The error text: its content comes from model.error, and it is visible for the error
     * statuses.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivitySearchableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, matching the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySearchableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: error in slot 0 and status in slot 1. The banner comes from slot 4 and
        // the list from slot 3, as mapped above.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xd and 0xe, so a full invalidation refreshes both the
                // visibilities and the error text.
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
        // 2 is the id this class uses for the model, also passed to notifyPropertyChanged; any
        // other id is reported as not set.
        if (2 == variableId) {
            setModel((com.bririlix.khasra.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bririlix.khasra.search.SearchViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so swapping the model re-reads both error and status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slots match the updateLiveDataRegistration calls below: 0 for error, 1 for
                // status.
                return onChangeModelError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatus((androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelError(androidx.lifecycle.LiveData<java.lang.String> ModelError, int fieldId) {
        // Only field id 0, a change of the LiveData value, sets the flag; anything else returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatus(androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> ModelStatus, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an update during the pass leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelErrorGetValue = null;
        androidx.lifecycle.LiveData<com.bririlix.khasra.network.AirtableApiState> modelStatus = null;
        int modelStatusLoadingVisibility = 0;
        int modelStatusErrorVisibility = 0;
        com.bririlix.khasra.search.SearchViewModel model = mModel;
        com.bririlix.khasra.network.AirtableApiState modelStatusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelError = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines model.error (0x1), model (0x4) and the initial flag (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
                    // Observes slot 0 on the current model's error LiveData and drops any earlier
                    // one; with a null LiveData the slot is left unobserved.
                    updateLiveDataRegistration(0, modelError);


                    // A null LiveData or value leaves the text null.
                    if (modelError != null) {
                        // read model.error.getValue()
                        modelErrorGetValue = modelError.getValue();
                    }
            }
            // 0xe combines model.status (0x2), model (0x4) and the initial flag (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.status
                        modelStatus = model.getStatus();
                    }
                    // Re-registers slot 1 the same way, on the current model's status LiveData.
                    updateLiveDataRegistration(1, modelStatus);


                    // The spinner shows only for LOADING, and the error text only for ERROR or
                    // NO_INTERNET; any other status, including null, hides both.
                    if (modelStatus != null) {
                        // read model.status.getValue()
                        modelStatusGetValue = modelStatus.getValue();
                    }


                    // read model.status == AirtableApiState.LOADING ? View.VISIBLE : View.GONE
                    modelStatusLoadingVisibility = (((modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.LOADING)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (model.status == AirtableApiState.ERROR || model.status == AirtableApiState.NO_INTERNET) ? View.VISIBLE : View.GONE
                    modelStatusErrorVisibility = ((((modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.ERROR)) || ((modelStatusGetValue) == (com.bririlix.khasra.network.AirtableApiState.NO_INTERNET))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Visibility depends on status alone, so a change to error alone (0x1 & 0xe is 0) leaves
        // visibility as it was.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(modelStatusLoadingVisibility);
            this.mboundView2.setVisibility(modelStatusErrorVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is set even while the view is hidden, so it is already in place when status
            // turns to an error.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelErrorGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.error
        flag 1 (0x2L): model.status
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
