/*
 * Wraps the layout_dynamic_video_play layout, whose ConstraintLayout root is the only view it
 * exposes. There are no child fields, so bind does no id lookups and only checks and casts the
 * root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutDynamicVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDynamicVideoPlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dynamic_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicVideoPlayBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null check is the only validation; a null rootView
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutDynamicVideoPlayBinding((ConstraintLayout) rootView);
  }
}
