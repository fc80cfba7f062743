/*
 * Binds the activity_photo_gallery layout: a Button, a back ImageView, an index TextView, a plain
 * View and a CusImageWidgetsGalleryViewPager. inflate creates the tree and delegates to bind. bind
 * resolves the five views by id in a fixed order and throws on the first missing one. When all are
 * found, it wraps them with the ConstraintLayout root that getRoot returns.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsGalleryViewPager;

public final class ActivityPhotoGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIndex;

  /**
   * vLine is held as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final CusImageWidgetsGalleryViewPager viewPager;

  private ActivityPhotoGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageView ivBack, @NonNull TextView tvIndex, @NonNull View vLine,
      @NonNull CusImageWidgetsGalleryViewPager viewPager) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivBack = ivBack;
    this.tvIndex = tvIndex;
    this.vLine = vLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView
    // below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under this id must be a CusImageWidgetsGalleryViewPager or a subclass of it; a
      // different class throws ClassCastException on assignment.
      CusImageWidgetsGalleryViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This return is reached only when no lookup broke out of the block, so every argument is
      // non-null.
      return new ActivityPhotoGalleryBinding((ConstraintLayout) rootView, btnSave, ivBack, tvIndex,
          vLine, viewPager);
    }
    // This line runs only after a break, and id then holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
