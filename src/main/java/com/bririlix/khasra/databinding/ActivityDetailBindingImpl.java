/*
 * Keeps the detail screen's progress bar and favourite button in step with a DetailViewModel.
 * setModel and the LiveData change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The progress and contains LiveData are observed as local fields 0 and 1, and
 * they are re-registered on each pass so that a new model's LiveData replace the old ones. A
 * button click goes through mCallback2 to _internalCallbackOnClick, which flips the favourite
 * state.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririlix.khasra.R;

/**
 * Implements the callback listener interface so that the button's click can route back into this
 * binding.
 */
public class ActivityDetailBindingImpl extends ActivityDetailBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the web view's id to slot 3. Slots 0 to 2 hold the root, the progress bar and the
        // button, which have no ids and are captured in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows model.progress and hides itself when there is no value or the value has reached 100.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    /**
     * The favourite toggle; its text, colour and click handler all come from this binding.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's views into a 4-slot array, matching the highest slot
        // index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: progress in slot 0 and contains in slot 1.
        super(bindingComponent, root, 2
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view has been captured in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the click listener as well as the views
        // driven by the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag for bindings with no model input. It is part of the masks 0xd,
                // 0xe and 0x8, so this single bit refreshes every view on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this class uses for the model, the same id it passes to
        // notifyPropertyChanged; any other id is reported as not set.
        if (2 == variableId) {
            setModel((com.bririlix.khasra.ui.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.bririlix.khasra.ui.detail.DetailViewModel Model) {
        // The field is written outside the lock; executeBindings copies it into a local once per
        // pass.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes both the progress bar and
            // the button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot that updateLiveDataRegistration used: 0 for progress, 1
                // for contains.
                return onChangeModelProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelContains((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.lifecycle.LiveData<java.lang.Integer> ModelProgress, int fieldId) {
        // Only field id 0, a change of the LiveData value, sets the flag; other ids return false
        // to report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContains(androidx.lifecycle.LiveData<java.lang.Boolean> ModelContains, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> modelProgress = null;
        java.lang.Integer modelProgressGetValue = null;
        int modelProgressInt = 0;
        int modelProgressVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContains = null;
        java.lang.Boolean modelContainsGetValue = null;
        boolean modelContainsBoolean = false;
        java.lang.String modelContainsText = null;
        int modelContainsColor = 0;
        com.bririlix.khasra.ui.detail.DetailViewModel model = mModel;

        // 0xf covers all four flags; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines model.progress (0x1), model (0x4) and the initial flag (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.progress
                        modelProgress = model.getProgress();
                    }
                    // Observes slot 0 on the current model's progress LiveData and drops any
                    // earlier one; with a null LiveData the slot is left unobserved.
                    updateLiveDataRegistration(0, modelProgress);


                    // A null LiveData or value unboxes to 0 and hides the bar. For example, 42
                    // shows the bar at 42, while 100 or more hides it.
                    if (modelProgress != null) {
                        // read model.progress.getValue()
                        modelProgressGetValue = modelProgress.getValue();
                    }


                    // read safeUnbox(model.progress)
                    modelProgressInt = ((modelProgressGetValue) == (null)) ? (0) : (modelProgressGetValue.intValue());
                    // read (model.progress == null || model.progress >= 100) ? View.GONE : View.VISIBLE
                    modelProgressVisibility = ((((modelProgressGetValue) == (null)) || ((modelProgressInt) >= (100))) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe combines model.contains (0x2), model (0x4) and the initial flag (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.contains
                        modelContains = model.getContains();
                    }
                    // Re-registers slot 1 the same way, on the current model's contains LiveData.
                    updateLiveDataRegistration(1, modelContains);


                    // A null contains counts as false and gives the add_favourite text with the
                    // fav_off colour; true gives remove_favourite with fav_on.
                    if (modelContains != null) {
                        // read model.contains.getValue()
                        modelContainsGetValue = modelContains.getValue();
                    }


                    // read safeUnbox(model.contains)
                    modelContainsBoolean = ((modelContainsGetValue) == (null)) ? (false) : (modelContainsGetValue.booleanValue());
                    // read model.contains ? @string/remove_favourite : @string/add_favourite
                    modelContainsText = ((modelContainsBoolean) ? (mboundView2.getResources().getString(R.string.remove_favourite)) : (mboundView2.getResources().getString(R.string.add_favourite)));
                    // read model.contains ? @color/fav_on : @color/fav_off
                    modelContainsColor = ((modelContainsBoolean) ? (androidx.core.content.ContextCompat.getColor(mboundView2.getContext(), R.color.fav_on)) : (androidx.core.content.ContextCompat.getColor(mboundView2.getContext(), R.color.fav_off)));
            }
        }
        // Views are written only after all reads and use the same masks. For example, a change to
        // contains alone (0x2 & 0xd is 0) leaves the progress bar untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setProgress(modelProgressInt);
            this.mboundView1.setVisibility(modelProgressVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setBackgroundColor(modelContainsColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelContainsText);
        }
        // The listener depends on no model value, so it is set only when invalidateAll has raised
        // 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririlix.khasra.ui.detail.DetailViewModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelContains = null;
        java.lang.Boolean modelContainsGetValue = null;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // A click made while no model is bound does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            // read model.contains
            modelContains = model.getContains();
            if (modelContains != null) {
                // read model.contains.getValue()
                modelContainsGetValue = modelContains.getValue();
            }
            // Reads contains at click time: true removes the favourite, while false or null adds
            // it.
            if ((modelContainsGetValue) != (null) && modelContainsGetValue.booleanValue()) {
                model.removeFromFav();
            }
            else {
                model.addToFav();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.progress
        flag 1 (0x2L): model.contains
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
