/*
 * Exposes the radio group and its eight language radio buttons of the fragment_user_language
 * layout as final fields. Static factories inflate the layout or bind an existing view. Overloads
 * without a component forward DataBindingUtil's default component to their deprecated twins, which
 * pass R.layout.fragment_user_language to inflateInternal or to the base bind. A concrete subclass
 * fills the fields through the protected constructor.
 */
package com.ralbedex.sportsscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbedex.sportsscore.R;

public abstract class FragmentUserLanguageBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbUserLangChinese;

  @NonNull
  public final RadioButton rbUserLangEnglish;

  @NonNull
  public final RadioButton rbUserLangIndonesia;

  @NonNull
  public final RadioButton rbUserLangJapanese;

  @NonNull
  public final RadioButton rbUserLangKhmer;

  @NonNull
  public final RadioButton rbUserLangKorean;

  @NonNull
  public final RadioButton rbUserLangThai;

  @NonNull
  public final RadioButton rbUserLangVietnamese;

  @NonNull
  public final RadioGroup rgUserLang;

  /**
   * Stores each argument by position, so callers must pass the buttons in this alphabetical order
   * and the group last. _localFieldCount sets how many observed local fields the base tracks.
   */
  protected FragmentUserLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbUserLangChinese, RadioButton rbUserLangEnglish, RadioButton rbUserLangIndonesia,
      RadioButton rbUserLangJapanese, RadioButton rbUserLangKhmer, RadioButton rbUserLangKorean,
      RadioButton rbUserLangThai, RadioButton rbUserLangVietnamese, RadioGroup rgUserLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbUserLangChinese = rbUserLangChinese;
    this.rbUserLangEnglish = rbUserLangEnglish;
    this.rbUserLangIndonesia = rbUserLangIndonesia;
    this.rbUserLangJapanese = rbUserLangJapanese;
    this.rbUserLangKhmer = rbUserLangKhmer;
    this.rbUserLangKorean = rbUserLangKorean;
    this.rbUserLangThai = rbUserLangThai;
    this.rbUserLangVietnamese = rbUserLangVietnamese;
    this.rgUserLang = rgUserLang;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes layout
   * parameters from it.
   */
  @NonNull
  public static FragmentUserLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserLanguageBinding>inflateInternal(inflater, R.layout.fragment_user_language, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentUserLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserLanguageBinding>inflateInternal(inflater, R.layout.fragment_user_language, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view is expected to be the root of a
   * fragment_user_language layout.
   */
  public static FragmentUserLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserLanguageBinding)bind(component, view, R.layout.fragment_user_language);
  }
}
