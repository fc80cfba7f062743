/*
 * Binds the switch_language_activity screen: a ConstraintLayout root with an AppToolbar and three
 * language rows, each a ConstraintLayout paired with a flag ImageView. inflate produces the root
 * and hands it to bind, which finds the seven views in a fixed order. The binding holds them as
 * public final fields, so the caller can reach them without further lookups.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

public final class SwitchLanguageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Row containers and their flag images are separate fields, so each row and its flag are found
   * and typed independently.
   */
  @NonNull
  public final ConstraintLayout langAr;

  @NonNull
  public final ImageView langArFlag;

  @NonNull
  public final ConstraintLayout langEn;

  @NonNull
  public final ImageView langEnFlag;

  @NonNull
  public final ConstraintLayout langRu;

  @NonNull
  public final ImageView langRuFlag;

  @NonNull
  public final AppToolbar toolbar;

  private SwitchLanguageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout langAr, @NonNull ImageView langArFlag,
      @NonNull ConstraintLayout langEn, @NonNull ImageView langEnFlag,
      @NonNull ConstraintLayout langRu, @NonNull ImageView langRuFlag, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.langAr = langAr;
    this.langArFlag = langArFlag;
    this.langEn = langEn;
    this.langEnFlag = langEnFlag;
    this.langRu = langRu;
    this.langRuFlag = langRuFlag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root comes
    // back unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is always the inflated
    // view, and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.switch_language_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Seven lookups run lang_ar, lang_ar_flag, lang_en, lang_en_flag, lang_ru, lang_ru_flag,
    // toolbar; if lang_en_flag and toolbar are both absent, only lang_en_flag is reported because
    // the block exits at the first null.
    missingId: {
      id = R.id.lang_ar;
      ConstraintLayout langAr = rootView.findViewById(id);
      if (langAr == null) {
        break missingId;
      }

      id = R.id.lang_ar_flag;
      ImageView langArFlag = rootView.findViewById(id);
      if (langArFlag == null) {
        break missingId;
      }

      id = R.id.lang_en;
      ConstraintLayout langEn = rootView.findViewById(id);
      if (langEn == null) {
        break missingId;
      }

      id = R.id.lang_en_flag;
      ImageView langEnFlag = rootView.findViewById(id);
      if (langEnFlag == null) {
        break missingId;
      }

      id = R.id.lang_ru;
      ConstraintLayout langRu = rootView.findViewById(id);
      if (langRu == null) {
        break missingId;
      }

      id = R.id.lang_ru_flag;
      ImageView langRuFlag = rootView.findViewById(id);
      if (langRuFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // AppToolbar is a custom type; a view with this id of any other class throws
      // ClassCastException rather than being reported as missing.
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new SwitchLanguageActivityBinding((ConstraintLayout) rootView, langAr, langArFlag,
          langEn, langEnFlag, langRu, langRuFlag, toolbar);
    }
    // The message holds the resource name of the id saved just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
