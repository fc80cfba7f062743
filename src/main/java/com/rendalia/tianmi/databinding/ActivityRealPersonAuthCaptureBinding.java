/*
 * Binds the activity_real_person_auth_capture layout: a ConstraintLayout root with two ImageViews,
 * a cancel TextView, a preview FrameLayout and two plain Views for the capture and commit buttons.
 * inflate inflates detached, optionally attaches to parent, then calls bind. bind resolves all six
 * children by ID and throws on the first one missing, so a returned binding always has every field
 * set.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_real_person_auth_capture. */
public final class ActivityRealPersonAuthCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authAction;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View captureButton;

  @NonNull
  public final ImageView captureResultView;

  @NonNull
  public final View commitButton;

  @NonNull
  public final FrameLayout preview;

  /**
   * Only bind calls this, after confirming that each view is non-null.
   */
  private ActivityRealPersonAuthCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authAction, @NonNull TextView cancelButton, @NonNull View captureButton, @NonNull ImageView captureResultView, @NonNull View commitButton, @NonNull FrameLayout preview) {
    this.rootView = rootView;
    this.authAction = authAction;
    this.cancelButton = cancelButton;
    this.captureButton = captureButton;
    this.captureResultView = captureResultView;
    this.commitButton = commitButton;
    this.preview = preview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPersonAuthCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false means root is this layout's top view even when a parent is
    // given. The parent is only added to below, and must not be null then.
    View root = inflater.inflate(R.layout.activity_real_person_auth_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the exception. id holds
    // whichever ID was being searched when the lookup came back null.
    missingId: {
      id = R.id.authAction;
      ImageView authAction = ViewBindings.findChildViewById(rootView, id);
      if (authAction == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.captureButton;
      View captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.captureResultView;
      ImageView captureResultView = ViewBindings.findChildViewById(rootView, id);
      if (captureResultView == null) {
        break missingId;
      }

      id = R.id.commitButton;
      View commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.preview;
      FrameLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast fails if the inflated root is not a
      // ConstraintLayout.
      return new ActivityRealPersonAuthCaptureBinding((ConstraintLayout) rootView, authAction, cancelButton, captureButton, captureResultView, commitButton, preview);
    }
    // For example, if authAction, cancelButton and captureButton are found but captureResultView
    // is not, id was last set to R.id.captureResultView and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
