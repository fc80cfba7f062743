/*
 * Binds the three ImageViews of R.layout.layout_home_rotate_view after that layout is inflated
 * directly into a caller's parent, which then acts as the root. bind looks them up by id in order
 * (border, head, progress) and throws naming the first one absent, so a returned instance holds
 * all three.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutHomeRotateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgLayoutHeadBorderLeft;

  @NonNull
  public final ImageView imgLayoutHeadLeft;

  @NonNull
  public final ImageView imgLayoutHeadProgressLeft;

  private LayoutHomeRotateViewBinding(@NonNull View rootView,
      @NonNull ImageView imgLayoutHeadBorderLeft, @NonNull ImageView imgLayoutHeadLeft,
      @NonNull ImageView imgLayoutHeadProgressLeft) {
    this.rootView = rootView;
    this.imgLayoutHeadBorderLeft = imgLayoutHeadBorderLeft;
    this.imgLayoutHeadLeft = imgLayoutHeadLeft;
    this.imgLayoutHeadProgressLeft = imgLayoutHeadProgressLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: a null one is rejected before inflation, and the inflated views always end
   * up inside it.
   */
  @NonNull
  public static LayoutHomeRotateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, and bind then works on parent rather
    // than on the returned view.
    inflater.inflate(R.layout.layout_home_rotate_view, parent);
    return bind(parent);
  }

  /**
   * For example, if imgLayoutHeadLeft is missing, id holds R.id.imgLayoutHeadLeft when the block
   * breaks, and imgLayoutHeadProgressLeft is never searched for.
   */
  @NonNull
  public static LayoutHomeRotateViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.imgLayoutHeadBorderLeft;
      ImageView imgLayoutHeadBorderLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutHeadBorderLeft == null) {
        break missingId;
      }

      id = R.id.imgLayoutHeadLeft;
      ImageView imgLayoutHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutHeadLeft == null) {
        break missingId;
      }

      id = R.id.imgLayoutHeadProgressLeft;
      ImageView imgLayoutHeadProgressLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLayoutHeadProgressLeft == null) {
        break missingId;
      }

      // The root is kept uncast, so any View that has these three children can be bound.
      return new LayoutHomeRotateViewBinding(rootView, imgLayoutHeadBorderLeft, imgLayoutHeadLeft,
          imgLayoutHeadProgressLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
