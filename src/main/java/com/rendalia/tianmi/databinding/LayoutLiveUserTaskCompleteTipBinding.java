/*
 * Binds the layout_live_user_task_complete_tip layout to an inner ConstraintLayout container, an
 * ImageView icon and a TextView tip. Both inflate methods inflate the layout and hand its root to
 * bind, which finds the three views by ID in that order and builds the binding, or throws a
 * NullPointerException naming the first missing ID. The root ConstraintLayout is kept separately
 * and returned by getRoot.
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

public final class LayoutLiveUserTaskCompleteTipBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; a separate field from container, which bind finds by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tip;

  private LayoutLiveUserTaskCompleteTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView tip) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserTaskCompleteTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserTaskCompleteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; parent, if given,
    // only lends layout parameters, and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_live_user_task_complete_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserTaskCompleteTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break keeps the failing ID: with container found but icon
    // missing, the message names R.id.icon and tip is never searched.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // lookups succeed.
      return new LayoutLiveUserTaskCompleteTipBinding((ConstraintLayout) rootView, container, icon,
          tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
