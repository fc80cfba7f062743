/*
 * Wraps the preview gallery layout in typed fields. Inflate builds the view tree and hands it to
 * bind, which looks up six required children. Bind then returns them with the ConstraintLayout
 * root, and getRoot gives that root back to the caller. If any lookup fails, bind throws instead
 * of building an instance.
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
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsGalleryViewPager;

public final class ActivityEditPreviewGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final View vBg;

  @NonNull
  public final CusImageWidgetsGalleryViewPager viewPager;

  /**
   * Only bind calls this, once every view has been found, so no field is ever null.
   */
  private ActivityEditPreviewGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fit, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull TextView tvIndicator, @NonNull View vBg,
      @NonNull CusImageWidgetsGalleryViewPager viewPager) {
    this.rootView = rootView;
    this.fit = fit;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvIndicator = tvIndicator;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because inflating with attach set to true returns
    // the parent, not the layout root that bind needs. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_preview_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPreviewGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fit;
      ImageView fit = rootView.findViewById(R.id.fit);
      if (fit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(R.id.v_bg);
      if (vBg == null) {
        break missingId;
      }

      // The pager's id is a plain int literal, but a miss is still named through getResourceName
      // like the others.
      id = 2131299653;
      CusImageWidgetsGalleryViewPager viewPager = rootView.findViewById(2131299653);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ActivityEditPreviewGalleryBinding((ConstraintLayout) rootView, fit, ivBack,
          ivDelete, tvIndicator, vBg, viewPager);
    }
    // Reached only through a break, with id holding the first missing view. If fit and iv_back
    // exist but iv_delete does not, the message names iv_delete and the later views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
