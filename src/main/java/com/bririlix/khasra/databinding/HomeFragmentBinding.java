/*
 * Abstract binding for home_fragment. It holds an error text, a progress bar and the list as final
 * fields, plus a bindable HomeViewModel that a concrete subclass stores through setModel. inflate
 * and bind go through DataBindingUtil's default component, so callers receive the layout's
 * concrete binding.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririlix.khasra.R;
import com.bririlix.khasra.ui.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView errortxt;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HomeViewModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errortxt, ProgressBar progressbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errortxt = errortxt;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
  }

  /**
   * getModel returns whatever the implementation stored in mModel, which is null until a model is
   * set.
   */
  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return (HomeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.home_fragment);
  }
}
