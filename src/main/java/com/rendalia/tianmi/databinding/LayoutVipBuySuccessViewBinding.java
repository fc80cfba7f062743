/*
 * Binds the VIP purchase-success layout, a ConstraintLayout root with two images, a LinearLayout
 * and three text views. inflate builds the view tree and passes it to bind, which checks the six
 * required views in turn and either constructs the binding or throws with the name of the first
 * one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutVipBuySuccessViewBinding implements ViewBinding {
  /**
   * Private because it is only returned through getRoot, typed as the layout's ConstraintLayout
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBg;

  @NonNull
  public final ImageView imVipHeader;

  /**
   * Typed LinearLayout, so a lin element of another class makes bind throw ClassCastException at
   * the assignment.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVipName;

  private LayoutVipBuySuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBg, @NonNull ImageView imVipHeader, @NonNull LinearLayout lin,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.imBg = imBg;
    this.imVipHeader = imVipHeader;
    this.lin = lin;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipBuySuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied as layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipBuySuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Attaching is a separate step,
    // so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_vip_buy_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipBuySuccessViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.im_bg;
      ImageView imBg = rootView.findViewById(id);
      if (imBg == null) {
        break missingId;
      }

      id = R.id.im_vip_header;
      ImageView imVipHeader = rootView.findViewById(id);
      if (imVipHeader == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = rootView.findViewById(id);
      if (tvVipName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException after every child was found.
      return new LayoutVipBuySuccessViewBinding((ConstraintLayout) rootView, imBg, imVipHeader, lin,
          tvText, tvTime, tvVipName);
    }
    // For example, a layout lacking tv_time stops after im_bg, im_vip_header, lin and tv_text
    // succeed, and the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
