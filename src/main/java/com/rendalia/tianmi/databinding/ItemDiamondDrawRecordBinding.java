/*
 * Binds the item_diamond_draw_record layout: one image view and four text views for count, detail,
 * time and type, under a ConstraintLayout root. inflate creates the tree, attaches it only on
 * request and passes it to bind. bind checks each id in that order and either builds the binding
 * or throws with the name of the first missing id.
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

public final class ItemDiamondDrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only image view in the layout; it is looked up first, so its absence is reported ahead of
   * any missing text view.
   */
  @NonNull
  public final ImageView imgvDetail;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemDiamondDrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvDetail, @NonNull TextView tvCount, @NonNull TextView tvDetail,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgvDetail = imgvDetail;
    this.tvCount = tvCount;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and still returns
    // the root itself for bind.
    View root = inflater.inflate(R.layout.item_diamond_draw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondDrawRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgv_detail;
      ImageView imgvDetail = rootView.findViewById(id);
      if (imgvDetail == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ItemDiamondDrawRecordBinding((ConstraintLayout) rootView, imgvDetail, tvCount,
          tvDetail, tvTime, tvType);
    }
    // getResourceName turns the int id back into its resource name, so the message names the view
    // instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
