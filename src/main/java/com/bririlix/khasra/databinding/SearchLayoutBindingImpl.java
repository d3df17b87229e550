/*
 * Binds the thumbnail, title and subtitle of a MySearchViewHolder's record to a search result row,
 * and sends taps on the inner container back to the holder. setHolder sets bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings copies and clears the
 * bits under the lock, refreshes the texts and image when either bit is set, and attaches the
 * click listener only for bit 0x2. The click callback looks up mHolder when the tap happens, so it
 * always acts on the latest holder.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;

public class SearchLayoutBindingImpl extends SearchLayoutBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The card in slot 0 and this container in slot 1 are private. Only the container gets the
     * click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: 0 card, 1 container, 2 icon, 3 title and 4 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes subtitle and slot 3 becomes title, following the parent constructor's
        // parameter order of icon, subtitle, title.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags used to locate each view. setRootTag then records this binding on the
        // root view.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Runs after the click listener is created so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2. Since 0x2 & 0x3 is nonzero, the
                // first pass binds texts and image as well as the listener.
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
        // 1 is the only accepted variable id. Other ids return false and leave the holder
        // unchanged.
        if (1 == variableId) {
            setHolder((com.bririlix.khasra.search.MySearchViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.bririlix.khasra.search.MySearchViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Sets only bit 0x1, so a new holder refreshes the texts and image. Because 0x1 & 0x2
            // is 0, the listener is not re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means bits set by a concurrent setHolder
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordFieldsThumb = null;
        com.bririlix.khasra.search.MySearchViewHolder holder = mHolder;
        com.bririlix.khasra.data.Record holderRecord = null;
        java.lang.String recordFieldsSubtitle = null;
        java.lang.String recordFieldsTitle = null;
        com.bririlix.khasra.data.Fields recordFields = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each step from holder to record to fields is null-checked. A null at any step
                // leaves thumb, title and subtitle null, and those nulls are still passed on
                // below.
                if (holder != null) {
                    // read holder.record
                    holderRecord = holder.getRecord();
                }


                if (holderRecord != null) {
                    // read holder.record.fields
                    recordFields = holderRecord.getFields();
                }


                if (recordFields != null) {
                    // read holder.record.fields.thumb
                    recordFieldsThumb = recordFields.getThumb();
                    // read holder.record.fields.title
                    recordFieldsTitle = recordFields.getTitle();
                    // read holder.record.fields.subtitle
                    recordFieldsSubtitle = recordFields.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumb string is reused as the icon's content description, set only when the
            // build SDK level check passes.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(recordFieldsThumb);
            }
            com.bririlix.khasra.BindingAdapterKt.loadImage(this.icon, recordFieldsThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_error));
            // Both texts are written on every pass that matches 0x3, so a holder without fields
            // writes null to subtitle and title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, recordFieldsSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recordFieldsTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only invalidateAll sets bit 0x2, so setHolder alone never re-attaches this listener.
            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // holder
        com.bririlix.khasra.search.MySearchViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // A tap before any holder is set, or after it is set to null, does nothing.
        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {


            holder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): holder.onClick()
    flag mapping end*/
}
