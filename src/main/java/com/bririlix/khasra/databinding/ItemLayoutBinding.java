/*
 * Declares the typed view fields and the holder variable for the item_layout layout, plus static
 * inflate and bind helpers. The helpers all forward to ViewDataBinding, using DataBindingUtil's
 * default component unless one is passed. The subclass fills the fields through the constructor
 * and supplies setHolder.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;
import com.bririlix.khasra.ui.home.ItemViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemLayoutBinding extends ViewDataBinding {
  /**
   * The five view fields are assigned once in the constructor from the slots mapBindings found and
   * are never reassigned.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Read by getHolder; ItemLayoutBindingImpl writes it in setHolder, and it is null until that
   * call.
   */
  @Bindable
  protected ItemViewHolder mHolder;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate;
   * ItemLayoutBindingImpl passes 0.
   */
  protected ItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView icon, ConstraintLayout itemLayout, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * In ItemLayoutBindingImpl this stores the holder, marks flag 0x1 and requests a rebind.
   */
  public abstract void setHolder(@Nullable ItemViewHolder holder);

  @Nullable
  public ItemViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, so any adapters registered on it apply.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_layout, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout parameters but the root is not
    // added to it.
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root's layout parameters come only from its own attributes.
    return ViewDataBinding.<ItemLayoutBinding>inflateInternal(inflater, R.layout.item_layout, null, false, component);
  }

  /**
   * The view must be the root of an item_layout inflation, since the result is cast to this type.
   */
  public static ItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLayoutBinding)bind(component, view, R.layout.item_layout);
  }
}
