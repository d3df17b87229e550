/*
 * Declares typed handles to the icon, title and subtitle of the search result layout and one
 * bindable MySearchViewHolder. Static factories inflate R.layout.search_layout or bind to an
 * existing view, and every inflate overload ends in inflateInternal. The subclass implements
 * setHolder and performs the binding. The card and inner container are not exposed here, so click
 * wiring lives entirely in the subclass.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;
import com.bririlix.khasra.search.MySearchViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Null until setHolder runs. getHolder returns whatever was last set.
   */
  @Bindable
  protected MySearchViewHolder mHolder;

  /**
   * Subtitle comes before title in this parameter list, and the subclass passes its casts in the
   * same order.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setHolder(@Nullable MySearchViewHolder holder);

  @Nullable
  public MySearchViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is neither attached nor given parent layout params.
    return ViewDataBinding.<SearchLayoutBinding>inflateInternal(inflater, R.layout.search_layout, null, false, component);
  }

  public static SearchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from search_layout.
    return (SearchLayoutBinding)bind(component, view, R.layout.search_layout);
  }
}
