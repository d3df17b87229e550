/*
 * Declares the view fields errortxt and recyclerView and the bindable PopularViewModel for the
 * popular_fragment layout. It also has static inflate and bind helpers that forward to
 * ViewDataBinding, using DataBindingUtil's default component unless one is passed. The subclass
 * supplies setModel and keeps the remaining views private.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bririlix.khasra.R;
import com.bririlix.khasra.ui.popular.PopularViewModel;

public abstract class PopularFragmentBinding extends ViewDataBinding {
  /**
   * Only these two views are public here; the progress bar, error panel and button stay private in
   * PopularFragmentBindingImpl.
   */
  @NonNull
  public final TextView errortxt;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by getModel and null until setModel runs; the subclass reads it when binding and when the
   * button is clicked.
   */
  @Bindable
  protected PopularViewModel mModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot each for the model's error and status
   * LiveData.
   */
  protected PopularFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errortxt, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errortxt = errortxt;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable PopularViewModel model);

  @Nullable
  public PopularViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PopularFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popular_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PopularFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent still supplies layout parameters but the root is not
    // added to it.
    return ViewDataBinding.<PopularFragmentBinding>inflateInternal(inflater, R.layout.popular_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static PopularFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.popular_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PopularFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopularFragmentBinding>inflateInternal(inflater, R.layout.popular_fragment, null, false, component);
  }

  /**
   * The view must be the root of a popular_fragment inflation, since the result is cast to this
   * type.
   */
  public static PopularFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PopularFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopularFragmentBinding)bind(component, view, R.layout.popular_fragment);
  }
}
