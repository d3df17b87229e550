/*
 * Concrete binding for a favourite row. It fills the title, subtitle and round icon from the
 * FavViewHolder's DatabaseRecord, and sends clicks on the inner layout back to that holder.
 * setHolder sets bit 0x1 and requests a rebind. executeBindings then reads holder.record and
 * pushes its strings into the views. The single click callback is built in the constructor and
 * attached only on a full rebind (bit 0x2). On each click it reads whichever holder is current at
 * that moment.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririlix.khasra.R;

public class FavLayoutBindingImpl extends FavLayoutBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FavLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views. Going by the casts below, slot 0 is the card, 1 the inner
        // layout, 2 the icon, 3 the title and 4 the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FavLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.itemLayout.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next executeBindings run both the 0x3 branch and the
                // listener branch, even while no holder is set.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setHolder((com.bririlix.khasra.ui.fav.FavViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.bririlix.khasra.ui.fav.FavViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Only the holder bit is set. A rebind after setHolder therefore refreshes the texts
            // and icon, but skips re-attaching the click listener.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same id setVariable maps to holder, so observers of that property learn of
        // the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setHolder arriving during this
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holderRecordTitle = null;
        java.lang.String holderRecordSubtitle = null;
        java.lang.String holderRecordThumb = null;
        com.bririlix.khasra.ui.fav.FavViewHolder holder = mHolder;
        com.bririlix.khasra.data.DatabaseRecord holderRecord = null;

        // Either bit triggers the reads. A null holder or a null record leaves all three strings
        // null, and those nulls are still written to the views below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (holder != null) {
                    // read holder.record
                    holderRecord = holder.getRecord();
                }


                if (holderRecord != null) {
                    // read holder.record.title
                    holderRecordTitle = holderRecord.getTitle();
                    // read holder.record.subtitle
                    holderRecordSubtitle = holderRecord.getSubtitle();
                    // read holder.record.thumb
                    holderRecordThumb = holderRecord.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Guarded on build SDK 4 or above. The thumb string itself serves as the icon's
            // content description.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(holderRecordThumb);
            }
                // ic_error is resolved from the icon's context on every pass and handed to
                // loadImage together with the thumb string.
                com.bririlix.khasra.BindingAdapterKt.loadImage(this.icon, holderRecordThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_error));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, holderRecordSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, holderRecordTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, as after invalidateAll. The same callback object then
            // serves every holder set later.
            this.itemLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririlix.khasra.ui.fav.FavViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // The holder is read once into a local. A click before any holder is set therefore does
        // nothing, and a concurrent setHolder cannot null it between the check and the call.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): null
    flag mapping end*/
}
