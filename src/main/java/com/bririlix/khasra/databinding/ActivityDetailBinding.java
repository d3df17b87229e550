/*
 * A typed handle for the detail screen layout that exposes its web view and the DetailViewModel
 * variable. inflate builds the view tree from R.layout.activity_detail, and bind wraps an existing
 * view of that layout; both use the default binding component. The concrete subclass supplies
 * setModel, which stores the model and schedules a rebind. getModel returns whatever was last
 * stored, or null before any model is set.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;
import com.bririlix.khasra.ui.detail.DetailViewModel;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Holds the model that setModel stores; the subclass reads it once per binding pass.
   */
  @Bindable
  protected DetailViewModel mModel;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setModel(@Nullable DetailViewModel model);

  @Nullable
  public DetailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return (ActivityDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail);
  }
}
