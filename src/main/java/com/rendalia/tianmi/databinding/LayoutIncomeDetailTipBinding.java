/*
 * Binds an inflated layout_income_detail_tip tree, whose root must be a ConstraintLayout, to a
 * content container, two triangle images and five label and value TextView pairs. inflate inflates
 * without attaching, adds the root to parent only if asked, and hands it to bind. bind searches
 * for each id in turn and either builds the binding through the private constructor or throws,
 * naming the first id it could not find.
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

/**
 * Every field is final and is set once by the constructor, so one instance stays tied to the tree
 * it was bound from.
 */
public final class LayoutIncomeDetailTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentDetail;

  @NonNull
  public final ImageView imgvTriangleDown;

  @NonNull
  public final ImageView imgvTriangleUp;

  /**
   * Label and tv fields pair up by suffix: labelIncome with tvIncome, labelLiveTime with
   * tvLiveTime, and likewise for name, sid and status. Both halves of each pair are required
   * views.
   */
  @NonNull
  public final TextView labelIncome;

  @NonNull
  public final TextView labelLiveTime;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelSid;

  @NonNull
  public final TextView labelStatus;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSid;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is its only caller and passes only views it found non-null, which the
   * constructor stores without checking again.
   */
  private LayoutIncomeDetailTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentDetail, @NonNull ImageView imgvTriangleDown,
      @NonNull ImageView imgvTriangleUp, @NonNull TextView labelIncome,
      @NonNull TextView labelLiveTime, @NonNull TextView labelName, @NonNull TextView labelSid,
      @NonNull TextView labelStatus, @NonNull TextView tvIncome, @NonNull TextView tvLiveTime,
      @NonNull TextView tvName, @NonNull TextView tvSid, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.contentDetail = contentDetail;
    this.imgvTriangleDown = imgvTriangleDown;
    this.imgvTriangleUp = imgvTriangleUp;
    this.labelIncome = labelIncome;
    this.labelLiveTime = labelLiveTime;
    this.labelName = labelName;
    this.labelSid = labelSid;
    this.labelStatus = labelStatus;
    this.tvIncome = tvIncome;
    this.tvLiveTime = tvLiveTime;
    this.tvName = tvName;
    this.tvSid = tvSid;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, typed so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the inflater has no parent to build
   * layout params for the root.
   */
  @NonNull
  public static LayoutIncomeDetailTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeDetailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root and not parent;
    // bind needs that root to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_income_detail_tip, parent, false);
    // parent must be non-null here. addView runs before bind, so if bind then throws, the root is
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeDetailTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the search. For example, if label_sid
      // and tv_status are both absent, the message names label_sid and tv_status is never
      // searched.
      id = R.id.content_detail;
      ConstraintLayout contentDetail = rootView.findViewById(id);
      if (contentDetail == null) {
        break missingId;
      }

      id = R.id.imgv_triangle_down;
      ImageView imgvTriangleDown = rootView.findViewById(id);
      if (imgvTriangleDown == null) {
        break missingId;
      }

      id = R.id.imgv_triangle_up;
      ImageView imgvTriangleUp = rootView.findViewById(id);
      if (imgvTriangleUp == null) {
        break missingId;
      }

      id = R.id.label_income;
      TextView labelIncome = rootView.findViewById(id);
      if (labelIncome == null) {
        break missingId;
      }

      id = R.id.label_live_time;
      TextView labelLiveTime = rootView.findViewById(id);
      if (labelLiveTime == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = rootView.findViewById(id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_sid;
      TextView labelSid = rootView.findViewById(id);
      if (labelSid == null) {
        break missingId;
      }

      id = R.id.label_status;
      TextView labelStatus = rootView.findViewById(id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sid;
      TextView tvSid = rootView.findViewById(id);
      if (tvSid == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child was found.
      return new LayoutIncomeDetailTipBinding((ConstraintLayout) rootView, contentDetail,
          imgvTriangleDown, imgvTriangleUp, labelIncome, labelLiveTime, labelName, labelSid,
          labelStatus, tvIncome, tvLiveTime, tvName, tvSid, tvStatus);
    }
    // id still holds the value from the assignment just before the failed lookup, so that id is
    // the one turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
