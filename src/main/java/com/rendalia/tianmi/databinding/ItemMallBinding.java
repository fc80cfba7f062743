/*
 * Binds the mall item layout. inflate builds R.layout.item_mall and passes the root to bind. bind
 * finds one ImageView and four TextViews by id and returns them in a binding whose fields never
 * change. If a child is missing, bind throws rather than returning a partly filled binding.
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

public final class ItemMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvProduct;

  @NonNull
  public final TextView tvDuihuan;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvPoint;

  /**
   * Only bind calls this, once all five views have been found.
   */
  private ItemMallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvProduct,
      @NonNull TextView tvDuihuan, @NonNull TextView tvExpire, @NonNull TextView tvPname,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.imgvProduct = imgvProduct;
    this.tvDuihuan = tvDuihuan;
    this.tvExpire = tvExpire;
    this.tvPname = tvPname;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run imgv_product, tv_duihuan, tv_expire, tv_pname, tv_point. If only tv_expire is
    // absent, the first two succeed, the search stops there, and id ends as R.id.tv_expire.
    missingId: {
      id = R.id.imgv_product;
      ImageView imgvProduct = rootView.findViewById(id);
      if (imgvProduct == null) {
        break missingId;
      }

      id = R.id.tv_duihuan;
      TextView tvDuihuan = rootView.findViewById(id);
      if (tvDuihuan == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_pname;
      TextView tvPname = rootView.findViewById(id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMallBinding((ConstraintLayout) rootView, imgvProduct, tvDuihuan, tvExpire,
          tvPname, tvPoint);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
