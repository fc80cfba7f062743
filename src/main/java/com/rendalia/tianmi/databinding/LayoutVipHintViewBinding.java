/*
 * Binds the VIP hint layout, a LinearLayout root with two images and three text views. inflate
 * builds the view tree and passes it to bind, which resolves the five required views in order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutVipHintViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private LayoutVipHintViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgvClose,
      @NonNull ImageView ivHeadBg, @NonNull TextView tvCount, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgvClose = imgvClose;
    this.ivHeadBg = ivHeadBg;
    this.tvCount = tvCount;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and bind receives the layout root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_vip_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipHintViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgv_close;
      ImageView imgvClose = rootView.findViewById(id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // A tv_count view that is not a TextView throws ClassCastException at this assignment
      // instead of the missing-view error.
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child was found, so a wrong root type surfaces
      // last.
      return new LayoutVipHintViewBinding((LinearLayout) rootView, imgvClose, ivHeadBg, tvCount,
          tvDetail, tvTitle);
    }
    // For example, if tv_detail is absent, the lookups for imgv_close, iv_head_bg and tv_count
    // succeed, id stays R.id.tv_detail, and the message names tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
