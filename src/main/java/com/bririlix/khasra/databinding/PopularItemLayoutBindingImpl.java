/*
 * Binds the title and thumbnail of a PopularViewHolder's record to the item views, and routes taps
 * on the inner layout back to the holder. Setting the holder or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * lock, then pushes values into the views. Bit 0x1 marks a changed holder and bit 0x2 marks that
 * the click listener must be attached; either bit triggers the text and image update. The click
 * callback reads mPopular when the tap happens, not when binding ran.
 */
package com.bririlix.khasra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;

public class PopularItemLayoutBindingImpl extends PopularItemLayoutBinding implements com.bririlix.khasra.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public PopularItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of views mapBindings collects into the array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopularItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are 0 card, 1 item layout, 2 icon and 3 title. The leading 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the views were located by. setRootTag then stores this binding on the
        // root so it can be found from that view again.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.itemLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.bririlix.khasra.generated.callback.OnClickListener(this, 1);
        // Runs last so the listener already exists when the first pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the flags drop from all ones to
                // just 0x2. That still matches the 0x3 mask, so text, image and listener are all
                // bound on the first pass.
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
        // 3 is the only variable id accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setPopular((com.bririlix.khasra.ui.popular.PopularViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopular(@Nullable com.bririlix.khasra.ui.popular.PopularViewHolder Popular) {
        this.mPopular = Popular;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass refreshes text and image but does not re-attach
            // the listener. For example, flags 0x1 give 0x1 & 0x3 = 1 and 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordFieldsThumb = null;
        com.bririlix.khasra.ui.popular.PopularViewHolder popular = mPopular;
        com.bririlix.khasra.data.Fields recordFields = null;
        java.lang.String recordFieldsTitle = null;
        com.bririlix.khasra.data.Record record = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each link from holder to record to fields is null-checked. Any null leaves title
                // and thumb null, and those nulls are still written to the views below.
                if (popular != null) {
                    // read popular.record
                    record = popular.getRecord();
                }


                if (record != null) {
                    // read popular.record.fields
                    recordFields = record.getFields();
                }


                if (recordFields != null) {
                    // read popular.record.fields.title
                    recordFieldsTitle = recordFields.getTitle();
                    // read popular.record.fields.thumb
                    recordFieldsThumb = recordFields.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The thumb string also serves as the icon's content description, applied only when
            // the build SDK level check passes.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(recordFieldsThumb);
            }
            // loadImage receives the thumb string plus the ic_error drawable resolved from the
            // icon's context.
            com.bririlix.khasra.BindingAdapterKt.loadImage(this.icon, recordFieldsThumb, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.ic_error));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recordFieldsTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // popular
        com.bririlix.khasra.ui.popular.PopularViewHolder popular = mPopular;
        // popular != null
        boolean popularJavaLangObjectNull = false;



        // A tap with no holder set does nothing. sourceId and the view are not read, since this
        // layout has one click source.
        popularJavaLangObjectNull = (popular) != (null);
        if (popularJavaLangObjectNull) {


            popular.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popular
        flag 1 (0x2L): popular.onClick()
    flag mapping end*/
}
