/*
 * Abstract binding for header_layout, which declares no variables and names no views. It only
 * inflates or binds that layout through DataBindingUtil's default component, which gives
 * HeaderViewHolder a binding with a root view.
 */
package com.bririlix.khasra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririlix.khasra.R;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<HeaderLayoutBinding>inflateInternal(inflater, R.layout.header_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderLayoutBinding bind(@NonNull View view) {
    // The view must come from header_layout, or the cast fails.
    return (HeaderLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_layout);
  }
}
