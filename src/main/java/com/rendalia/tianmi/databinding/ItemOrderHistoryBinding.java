/*
 * Binds the order-history item layout. inflate builds R.layout.item_order_history, and bind finds
 * a pay-style ImageView, a plain View with id line, and three TextViews for time, order id and
 * price. A binding holds all five views, or bind throws with the first missing id.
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

public final class ItemOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayStyle;

  /**
   * Plain View type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ItemOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPayStyle, @NonNull View line, @NonNull TextView tvCreateTime,
      @NonNull TextView tvOrderId, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPayStyle = ivPayStyle;
    this.line = line;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Attaching happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is iv_pay_style, line, tv_create_time, tv_order_id, tv_price. If only tv_price is
    // missing, four lookups succeed and the message names tv_price.
    missingId: {
      id = R.id.iv_pay_style;
      ImageView ivPayStyle = rootView.findViewById(id);
      if (ivPayStyle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemOrderHistoryBinding((ConstraintLayout) rootView, ivPayStyle, line,
          tvCreateTime, tvOrderId, tvPrice);
    }
    // Turns the id where the search stopped into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
