/*
 * Gives typed access to the views of the fragment_outright_detail layout: two ImageButtons, two
 * ImageViews, a title TextView, a BalanceView, a RecyclerView, a ProgressBar, a LinearLayout and
 * two ConstraintLayouts. inflate builds the views from that layout and bind wraps views already
 * built from it. Both route through ViewDataBinding, which returns a subclass such as
 * FragmentOutrightDetailBindingImpl that maps each view into the protected constructor. The fields
 * are final, so each keeps pointing at the same view for the binding's life.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.sportsscore.R;
import com.ralbedex.sportsscore.view.BalanceView;

public abstract class FragmentOutrightDetailBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView balanceViewOutright;

  @NonNull
  public final ConstraintLayout clOutrightDetailCollapsingBg;

  @NonNull
  public final ConstraintLayout clOutrightDetailEventsEmpty;

  @NonNull
  public final ImageView imEventsEmpty;

  @NonNull
  public final ImageView imOutrightDetailMyBet;

  @NonNull
  public final ImageButton imbOutrightDetailAllCollapse;

  @NonNull
  public final ImageButton imbOutrightDetailBack;

  /**
   * FragmentOutrightDetailBindingImpl fills this from slot 0 of its mapped array, which is the
   * layout root, so this field and getRoot() name the same view.
   */
  @NonNull
  public final LinearLayout llOutrightDetailContainer;

  @NonNull
  public final ProgressBar pbOutrightDetail;

  @NonNull
  public final RecyclerView rvOutrightDetail;

  @NonNull
  public final TextView tvOutrightDetailTitle;

  /**
   * Parameters follow the fields' alphabetical order, not layout order. Swapping two arguments of
   * the same type, such as the two ImageButtons or the two ConstraintLayouts, would still compile
   * but would bind the wrong widget, so a subclass must pass each view in its matching position.
   */
  protected FragmentOutrightDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BalanceView balanceViewOutright,
      ConstraintLayout clOutrightDetailCollapsingBg,
      ConstraintLayout clOutrightDetailEventsEmpty, ImageView imEventsEmpty,
      ImageView imOutrightDetailMyBet, ImageButton imbOutrightDetailAllCollapse,
      ImageButton imbOutrightDetailBack, LinearLayout llOutrightDetailContainer,
      ProgressBar pbOutrightDetail, RecyclerView rvOutrightDetail, TextView tvOutrightDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceViewOutright = balanceViewOutright;
    this.clOutrightDetailCollapsingBg = clOutrightDetailCollapsingBg;
    this.clOutrightDetailEventsEmpty = clOutrightDetailEventsEmpty;
    this.imEventsEmpty = imEventsEmpty;
    this.imOutrightDetailMyBet = imOutrightDetailMyBet;
    this.imbOutrightDetailAllCollapse = imbOutrightDetailAllCollapse;
    this.imbOutrightDetailBack = imbOutrightDetailBack;
    this.llOutrightDetailContainer = llOutrightDetailContainer;
    this.pbOutrightDetail = pbOutrightDetail;
    this.rvOutrightDetail = rvOutrightDetail;
    this.tvOutrightDetailTitle = tvOutrightDetailTitle;
  }

  @NonNull
  public static FragmentOutrightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component registered through DataBindingUtil, the default is null and this behaves
    // like passing null explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutrightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the inflated
    // tree is also added to it as a child.
    return ViewDataBinding.<FragmentOutrightDetailBinding>inflateInternal(inflater, R.layout.fragment_outright_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutrightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOutrightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root view gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<FragmentOutrightDetailBinding>inflateInternal(inflater, R.layout.fragment_outright_detail, null, false, component);
  }

  public static FragmentOutrightDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutrightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_outright_detail tree for the cast to hold.
    return (FragmentOutrightDetailBinding)bind(component, view, R.layout.fragment_outright_detail);
  }
}
