/*
 * A typed handle for the search screen layout that exposes the results list, the banner container
 * and the SearchViewModel variable. inflate builds the view tree from
 * R.layout.activity_searchable, and bind wraps an existing view of that layout; both use the
 * default binding component. setModel is left to the subclass, which stores the model and
 * schedules a rebind. getModel returns whatever was last set, or null before any model is set.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlix.khasra.R;
import com.bririlix.khasra.search.SearchViewModel;

public abstract class ActivitySearchableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final RecyclerView searchList;

  /**
   * Holds the model that setModel stores; the subclass reads it once per binding pass.
   */
  @Bindable
  protected SearchViewModel mModel;

  protected ActivitySearchableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, RecyclerView searchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    // The list starts empty here; filling it is left to code outside this binding.
    this.searchList = searchList;
  }

  public abstract void setModel(@Nullable SearchViewModel model);

  @Nullable
  public SearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySearchableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchableBinding>inflateInternal(inflater, R.layout.activity_searchable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchableBinding bind(@NonNull View view) {
    return (ActivitySearchableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_searchable);
  }
}
