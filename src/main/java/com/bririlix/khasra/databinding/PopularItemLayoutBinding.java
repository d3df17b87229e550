/*
 * Declares typed handles to the views of one popular-item layout and a single bindable
 * PopularViewHolder, plus static factories. Each inflate overload ends in inflateInternal with
 * R.layout.popular_item_layout, and each bind overload attaches to a view that is already
 * inflated. The concrete subclass supplies setPopular and does the binding work. Callers inflate
 * or bind first, then call setPopular so the layout has data to show.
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
import com.bririlix.khasra.ui.popular.PopularViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PopularItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView title;

  /**
   * Set only through the subclass's setPopular. getPopular returns it as is, and it stays null
   * until a holder is set.
   */
  @Bindable
  protected PopularViewHolder mPopular;

  /**
   * The four views arrive from the subclass already located and cast. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected PopularItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CircleImageView icon, ConstraintLayout itemLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.title = title;
  }

  public abstract void setPopular(@Nullable PopularViewHolder popular);

  @Nullable
  public PopularViewHolder getPopular() {
    return mPopular;
  }

  @NonNull
  public static PopularItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopularItemLayoutBinding>inflateInternal(inflater, R.layout.popular_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopularItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view gets no layout params from a parent and is not
    // attached. The caller must add it.
    return ViewDataBinding.<PopularItemLayoutBinding>inflateInternal(inflater, R.layout.popular_item_layout, null, false, component);
  }

  public static PopularItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from popular_item_layout.
    return (PopularItemLayoutBinding)bind(component, view, R.layout.popular_item_layout);
  }
}
