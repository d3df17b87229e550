/*
 * Abstract binding for the fav_layout list item. It holds the card, the round icon, the inner
 * layout and two text views as final fields, plus a bindable FavViewHolder that a subclass
 * renders. inflate and bind both go through DataBindingUtil's default component, so callers get
 * the layout's concrete binding, such as FavLayoutBindingImpl.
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
import com.bririlix.khasra.ui.fav.FavViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FavLayoutBinding extends ViewDataBinding {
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

  @Bindable
  protected FavViewHolder mHolder;

  protected FavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The implementation in FavLayoutBindingImpl stores the holder, sets the holder dirty bit and
   * requests a rebind.
   */
  public abstract void setHolder(@Nullable FavViewHolder holder);

  @Nullable
  public FavViewHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static FavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, which is the usual choice for
    // RecyclerView items.
    return ViewDataBinding.<FavLayoutBinding>inflateInternal(inflater, R.layout.fav_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FavLayoutBinding bind(@NonNull View view) {
    // The view must already have been inflated from fav_layout, or the cast to FavLayoutBinding
    // fails.
    return (FavLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fav_layout);
  }
}
