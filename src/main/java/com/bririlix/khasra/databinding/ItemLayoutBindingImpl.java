/*
 * Fills item_layout's views from an ItemViewHolder, whose record fields supply the title, subtitle
 * and thumb string for the image. Nothing inside the holder is observed, so the views change only
 * when setHolder (flag 0x1) or invalidateAll (flag 0x2) sets a bit and executeBindings runs. A
 * click on itemLayout is forwarded to the holder's onClick through mCallback5.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririlix.khasra.R;

public class ItemLayoutBindingImpl extends ItemLayoutBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null; every one of the five views is found by its binding tag.
     */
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
    private final android.view.View.OnClickListener mCallback5;

    public ItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order from mapBindings: 0 cardView, 1 itemLayout, 2 icon, 3 title, 4 subtitle; the
        // private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, which is why onFieldChange always returns false.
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
        // Lets a later bind or getBinding on the root find this object.
        setRootTag(root);
        // listeners
        mCallback5 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Called after mCallback5 is built, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing pending bits; 0x2 & 0x3 is non-zero, so a full
                // invalidation re-reads the holder and also re-attaches the click listener.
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
        // Variable id 1 is the holder; other ids return false and change nothing.
        if (1 == variableId) {
            setHolder((com.bririlix.khasra.ui.home.ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.bririlix.khasra.ui.home.ItemViewHolder Holder) {
        // Flag 0x1 re-reads the record fields but does not re-attach the listener, which reads
        // mHolder at click time anyway.
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers are registered, so edits to the holder's record never trigger a rebind; a
        // new setHolder or invalidateAll is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setHolder that arrives during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordFieldsTitle = null;
        java.lang.String recordFieldsSubtitle = null;
        java.lang.String recordFieldsThumb = null;
        com.bririlix.khasra.ui.home.ItemViewHolder holder = mHolder;
        com.bririlix.khasra.data.Record holderRecord = null;
        com.bririlix.khasra.data.Fields holderRecordFields = null;

        // A null at any step of holder, record and fields leaves all three strings null, and null
        // is then passed to every view below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (holder != null) {
                    // read holder.record
                    holderRecord = holder.getRecord();
                }


                if (holderRecord != null) {
                    // read holder.record.fields
                    holderRecordFields = holderRecord.getFields();
                }


                if (holderRecordFields != null) {
                    // read holder.record.fields.title
                    recordFieldsTitle = holderRecordFields.getTitle();
                    // read holder.record.fields.subtitle
                    recordFieldsSubtitle = holderRecordFields.getSubtitle();
                    // read holder.record.fields.thumb
                    recordFieldsThumb = holderRecordFields.getThumb();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // setContentDescription needs API level 4, so builds below it skip this call.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(recordFieldsThumb);
            }
                // The same thumb string used as the content description is passed to loadImage
                // with the ic_error drawable, resolved from the icon's context.
                com.bririlix.khasra.BindingAdapterKt.loadImage(this.icon, recordFieldsThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_error));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, recordFieldsSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recordFieldsTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached only on a full invalidation; the listener object never changes.
            this.itemLayout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bririlix.khasra.ui.home.ItemViewHolder holder = mHolder;
        // holder != null
        boolean holderJavaLangObjectNull = false;



        // sourceId is not checked because mCallback5 is the only callback; with no holder set, the
        // click does nothing.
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
