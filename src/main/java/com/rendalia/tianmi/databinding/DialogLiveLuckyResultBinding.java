/*
 * Gives typed access to the views of the dialog_live_lucky_result layout. Both inflate overloads
 * end in bind, and a caller that already holds an inflated root can call bind directly. bind looks
 * up every required id beneath the root and throws before any instance is built if one is absent,
 * so a binding that exists has no null field. The container field and getRoot return the same
 * ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogLiveLuckyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View center;

  @NonNull
  public final TextView close;

  /**
   * Same object as the root: bind takes it from the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView diamondTitle;

  @NonNull
  public final TextView diamondValue;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView sorryTitle;

  private DialogLiveLuckyResultBinding(@NonNull ConstraintLayout rootView, @NonNull View center,
      @NonNull TextView close, @NonNull ConstraintLayout container,
      @NonNull TextView diamondTitle, @NonNull TextView diamondValue, @NonNull TextView info,
      @NonNull TextView sorryTitle) {
    this.rootView = rootView;
    this.center = center;
    this.close = close;
    this.container = container;
    this.diamondTitle = diamondTitle;
    this.diamondValue = diamondValue;
    this.info = info;
    this.sorryTitle = sorryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveLuckyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveLuckyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_live_lucky_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveLuckyResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its id and breaks out of this labeled block, skipping the constructor;
    // checks run in field order, so only the first missing id is reported.
    missingId: {
      View center = rootView.findViewById(R.id.center);
      if (center == null) {
        id = R.id.center;
        break missingId;
      }

      TextView close = (TextView) rootView.findViewById(R.id.close);
      if (close == null) {
        id = R.id.close;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast with a ClassCastException, not
      // with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TextView diamondTitle = (TextView) rootView.findViewById(R.id.diamondTitle);
      if (diamondTitle == null) {
        id = R.id.diamondTitle;
        break missingId;
      }

      TextView diamondValue = (TextView) rootView.findViewById(R.id.diamondValue);
      if (diamondValue == null) {
        id = R.id.diamondValue;
        break missingId;
      }

      TextView info = (TextView) rootView.findViewById(R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      TextView sorryTitle = (TextView) rootView.findViewById(R.id.sorryTitle);
      if (sorryTitle == null) {
        id = R.id.sorryTitle;
        break missingId;
      }

      return new DialogLiveLuckyResultBinding((ConstraintLayout) rootView, center, close, container,
          diamondTitle, diamondValue, info, sorryTitle);
    }
    // Turns the numeric id into its package:type/entry name, so a missing close view gives a
    // message ending in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
