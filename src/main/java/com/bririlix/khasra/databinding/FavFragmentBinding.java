/*
 * A typed handle for the favourites fragment layout that exposes the favourites RecyclerView and
 * the FavViewModel variable. inflate builds the view tree from R.layout.fav_fragment, and bind
 * wraps an existing view of that layout; both use the default binding component. The concrete
 * subclass implements setModel, and getModel returns the last model stored, or null before any
 * model is set.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlix.khasra.R;
import com.bririlix.khasra.ui.fav.FavViewModel;

public abstract class FavFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favListView;

  /**
   * Holds the model that setModel stores; getModel returns it as it is.
   */
  @Bindable
  protected FavViewModel mModel;

  protected FavFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView favListView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list starts empty here; filling it is left to code outside this binding.
    this.favListView = favListView;
  }

  public abstract void setModel(@Nullable FavViewModel model);

  @Nullable
  public FavViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FavFragmentBinding>inflateInternal(inflater, R.layout.fav_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FavFragmentBinding bind(@NonNull View view) {
    return (FavFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fav_fragment);
  }
}
