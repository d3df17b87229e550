/*
 * A typed handle for the app bar layout that the main screen includes, exposing its toolbar, tabs,
 * view pager and banner container. It declares no bindable variables, so it only gives typed
 * access to those views. inflate builds the view tree from R.layout.app_bar_main, and bind wraps
 * an existing view of that layout; both use the default binding component.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bririlix.khasra.R;
import com.google.android.material.tabs.TabLayout;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The pager whose pages sit below the tabs in this layout.
   */
  @NonNull
  public final ViewPager viewPager;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return (AppBarMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_bar_main);
  }
}
