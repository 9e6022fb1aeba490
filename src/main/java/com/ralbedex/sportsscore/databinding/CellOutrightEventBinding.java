/*
 * Declares the typed view fields of the cell_outright_event data-binding layout, which has a
 * LinearLayout root, pin and arrow images with click texts, a selections container and a
 * more-selections button. Every inflate and bind overload reaches ViewDataBinding.inflateInternal
 * or bind with R.layout.cell_outright_event, which yields the concrete subclass that fills these
 * fields. The overloads without a component parameter pass DataBindingUtil's default component.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;
import com.google.android.material.button.MaterialButton;

public abstract class CellOutrightEventBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOutrightDetailMoreSelections;

  @NonNull
  public final ImageView imOutrightDetailArrow;

  @NonNull
  public final ImageView imOutrightDetailPin;

  @NonNull
  public final LinearLayout llOutrightDetailContainer;

  @NonNull
  public final LinearLayout llOutrightDetailSelectionsContainer;

  @NonNull
  public final TextView tvOutrightDetailArrowClick;

  @NonNull
  public final TextView tvOutrightDetailPinClick;

  @NonNull
  public final TextView tvOutrightDetailTime;

  @NonNull
  public final TextView tvOutrightMarketName;

  /**
   * _localFieldCount sizes the base class's observer slots. The subclass passes the views in the
   * order declared here, which must match the order of its casts.
   */
  protected CellOutrightEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOutrightDetailMoreSelections, ImageView imOutrightDetailArrow,
      ImageView imOutrightDetailPin, LinearLayout llOutrightDetailContainer,
      LinearLayout llOutrightDetailSelectionsContainer, TextView tvOutrightDetailArrowClick,
      TextView tvOutrightDetailPinClick, TextView tvOutrightDetailTime,
      TextView tvOutrightMarketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutrightDetailMoreSelections = btnOutrightDetailMoreSelections;
    this.imOutrightDetailArrow = imOutrightDetailArrow;
    this.imOutrightDetailPin = imOutrightDetailPin;
    this.llOutrightDetailContainer = llOutrightDetailContainer;
    this.llOutrightDetailSelectionsContainer = llOutrightDetailSelectionsContainer;
    this.tvOutrightDetailArrowClick = tvOutrightDetailArrowClick;
    this.tvOutrightDetailPinClick = tvOutrightDetailPinClick;
    this.tvOutrightDetailTime = tvOutrightDetailTime;
    this.tvOutrightMarketName = tvOutrightMarketName;
  }

  @NonNull
  public static CellOutrightEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated variant with the default component; a true attachToRoot adds the
    // view to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOutrightEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only fixes the return type; the actual subclass comes from the
    // layout lookup.
    return ViewDataBinding.<CellOutrightEventBinding>inflateInternal(inflater, R.layout.cell_outright_event, root, attachToRoot, component);
  }

  @NonNull
  public static CellOutrightEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellOutrightEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, so root layout params are not resolved.
    return ViewDataBinding.<CellOutrightEventBinding>inflateInternal(inflater, R.layout.cell_outright_event, null, false, component);
  }

  public static CellOutrightEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellOutrightEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for R.layout.cell_outright_event being a
    // CellOutrightEventBinding.
    return (CellOutrightEventBinding)bind(component, view, R.layout.cell_outright_event);
  }
}
