/*
 * Binds the two images of a report image item, a delete image and the picture image, under a
 * ConstraintLayout root. Both inflate overloads create the root without attaching it, add it to
 * parent on request, and bind it. bind checks the delete image first, then the picture image, and
 * throws naming the first one missing.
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

public final class LayoutReportImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reportImageDelete;

  @NonNull
  public final ImageView reportImageImage;

  private LayoutReportImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reportImageDelete, @NonNull ImageView reportImageImage) {
    this.rootView = rootView;
    this.reportImageDelete = reportImageDelete;
    this.reportImageImage = reportImageImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root that the caller must place itself; it gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is off so addView below attaches the root, while parent still determines the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_report_image_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both IDs were missing the message would name report_image_delete.
      id = R.id.report_image_delete;
      ImageView reportImageDelete = rootView.findViewById(id);
      if (reportImageDelete == null) {
        break missingId;
      }

      id = R.id.report_image_image;
      ImageView reportImageImage = rootView.findViewById(id);
      if (reportImageImage == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the bound view to be the layout's
      // ConstraintLayout root.
      return new LayoutReportImageItemBinding((ConstraintLayout) rootView, reportImageDelete,
          reportImageImage);
    }
    // Example: when report_image_delete is found but report_image_image is not, id holds
    // R.id.report_image_image and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
