/*
 * Binds the views of the fragment_live_game layout into final fields so callers reach them
 * directly. Both inflate overloads inflate the layout and call bind. bind fetches five children by
 * id, leaves the labeled block on the first null, and otherwise builds the binding. The root
 * ConstraintLayout is stored as both rootView and gameDecor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTurntable;

  @NonNull
  public final ConstraintLayout conTurntableChild;

  @NonNull
  public final ConstraintLayout gameDecor;

  @NonNull
  public final ImageView imgTurntableFinger;

  /**
   * Typed as ImageView, so the view carrying the tvGame id must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvGame;

  @NonNull
  public final TextView txtTurntableFinger;

  private FragmentLiveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTurntable, @NonNull ConstraintLayout conTurntableChild,
      @NonNull ConstraintLayout gameDecor, @NonNull ImageView imgTurntableFinger,
      @NonNull ImageView tvGame, @NonNull TextView txtTurntableFinger) {
    this.rootView = rootView;
    this.conTurntable = conTurntable;
    this.conTurntableChild = conTurntableChild;
    this.gameDecor = gameDecor;
    this.imgTurntableFinger = imgTurntableFinger;
    this.tvGame = tvGame;
    this.txtTurntableFinger = txtTurntableFinger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never forwarded to the inflater, so the return value is always the layout root;
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_live_game, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment comes before its lookup, so after a break id still holds the one that
    // resolved to null.
    missingId: {
      id = R.id.conTurntable;
      ConstraintLayout conTurntable = rootView.findViewById(id);
      if (conTurntable == null) {
        break missingId;
      }

      id = R.id.conTurntableChild;
      ConstraintLayout conTurntableChild = rootView.findViewById(id);
      if (conTurntableChild == null) {
        break missingId;
      }

      // gameDecor comes from a cast of the root, not a lookup, so it can never be the id reported.
      // A root of another class throws ClassCastException here, before the remaining three lookups
      // run.
      ConstraintLayout gameDecor = (ConstraintLayout) rootView;

      id = R.id.imgTurntableFinger;
      ImageView imgTurntableFinger = rootView.findViewById(id);
      if (imgTurntableFinger == null) {
        break missingId;
      }

      id = R.id.tvGame;
      ImageView tvGame = rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.txtTurntableFinger;
      TextView txtTurntableFinger = rootView.findViewById(id);
      if (txtTurntableFinger == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views.
      return new FragmentLiveGameBinding((ConstraintLayout) rootView, conTurntable,
          conTurntableChild, gameDecor, imgTurntableFinger, tvGame, txtTurntableFinger);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
