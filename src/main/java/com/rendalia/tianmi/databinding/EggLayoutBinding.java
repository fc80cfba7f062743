/*
 * Binds the egg_layout screen: a ConstraintLayout root with three EggButtonView buttons, an
 * EggTipLayout, a GameZpResultLayout, an ImageView and several plain Views. Callers inflate or
 * bind once and then read the public final fields directly. bind checks all twelve children in
 * declaration order and fails on the first one that is absent, so a returned binding never holds a
 * null reference.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.game.zp.widgets.GameZpResultLayout;
import com.rendalia.tianmi.main.game.egg.widgets.EggButtonView;
import com.rendalia.tianmi.main.game.egg.widgets.EggTipLayout;

/** Binding for egg_layout. */
public final class EggLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final EggButtonView button1;

  @NonNull
  public final EggButtonView button2;

  @NonNull
  public final EggButtonView button3;

  @NonNull
  public final View eggView;

  @NonNull
  public final ImageView eggViewAnim;

  @NonNull
  public final GameZpResultLayout layRewardResult;

  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final View loading3;

  @NonNull
  public final View moreView;

  @NonNull
  public final EggTipLayout tipView;

  /**
   * Only bind calls this, passing views it has already found, so the twelve fields are set once
   * and never change.
   */
  private EggLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView, @NonNull EggButtonView button1, @NonNull EggButtonView button2, @NonNull EggButtonView button3, @NonNull View eggView, @NonNull ImageView eggViewAnim, @NonNull GameZpResultLayout layRewardResult, @NonNull View loading1, @NonNull View loading2, @NonNull View loading3, @NonNull View moreView, @NonNull EggTipLayout tipView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.eggView = eggView;
    this.eggViewAnim = eggViewAnim;
    this.layRewardResult = layRewardResult;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.moreView = moreView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params, so use
    // the three-argument overload when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the next step so that inflate returns the inflated ConstraintLayout itself rather
    // than parent.
    View root = inflater.inflate(R.layout.egg_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ID into id before searching, so breaking out leaves id at the failing
    // view. With backgroundView and button1 present but button2 absent, id is R.id.button2 and
    // eggView through tipView are not looked up.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.button1;
      // findChildViewById is generic, so this assignment does the cast. A view with this ID that
      // is not an EggButtonView throws ClassCastException here instead of returning null.
      EggButtonView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      EggButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      EggButtonView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.eggView;
      View eggView = ViewBindings.findChildViewById(rootView, id);
      if (eggView == null) {
        break missingId;
      }

      id = R.id.eggViewAnim;
      ImageView eggViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (eggViewAnim == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      id = R.id.loading1;
      View loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      View loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      View loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.moreView;
      View moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.tipView;
      EggTipLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EggLayoutBinding((ConstraintLayout) rootView, backgroundView, button1, button2, button3, eggView, eggViewAnim, layRewardResult, loading1, loading2, loading3, moreView, tipView);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names the layout
    // child instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
