/*
 * Binds layout_home_heart_view, whose root is itself a single ImageView, so the binding's one
 * public field and getRoot refer to the same view. inflate hands the root to bind, which only
 * checks it for null and casts it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutHomeHeartViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgLayoutHeadHeart;

  private LayoutHomeHeartViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgLayoutHeadHeart) {
    this.rootView = rootView;
    this.imgLayoutHeadHeart = imgLayoutHeadHeart;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_heart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeartViewBinding bind(@NonNull View rootView) {
    // This bind has no child to look up and no id to report, so it rejects a null argument by
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root becomes the field directly, with no findViewById, so its id is never checked; a
    // root of another type throws ClassCastException.
    ImageView imgLayoutHeadHeart = (ImageView) rootView;

    return new LayoutHomeHeartViewBinding((ImageView) rootView, imgLayoutHeadHeart);
  }
}
