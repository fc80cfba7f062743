/*
 * Holds the three required views of activity_auth_bind_v2 over its ConstraintLayout root.
 * inflate() builds the layout, and bind() looks up container, emptyToolbar and loading in that
 * order, returning a binding only if all three exist and throwing otherwise.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_auth_bind_v2. */
public final class ActivityAuthBindV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout, so the view under this id must be one, or the assignment in bind() throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View emptyToolbar;

  /**
   * Exposed as a plain View; callers can show or hide it but reach subclass methods only by
   * casting.
   */
  @NonNull
  public final View loading;

  private ActivityAuthBindV2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull View emptyToolbar, @NonNull View loading) {
    this.rootView = rootView;
    this.container = container;
    this.emptyToolbar = emptyToolbar;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBindV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBindV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below, so the returned view is
    // always the new root.
    View root = inflater.inflate(R.layout.activity_auth_bind_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBindV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyToolbar;
      View emptyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (emptyToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAuthBindV2Binding((ConstraintLayout) rootView, container, emptyToolbar, loading);
    }
    // Example: with container present but no emptyToolbar, id is R.id.emptyToolbar here and
    // loading is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
