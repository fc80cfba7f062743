/*
 * Binds the item_equipment layout, exposing a product image and three text views under a
 * ConstraintLayout root. Either inflate overload creates the layout and forwards the root to bind.
 * bind looks up imgv_product, tv_expire, tvPname and tv_use_status in that order. If one is
 * absent, it throws NullPointerException naming it; otherwise it builds the binding, whose fields
 * never change afterwards.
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

public final class ItemEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvProduct;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvPname;

  @NonNull
  public final TextView tvUseStatus;

  private ItemEquipmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgvProduct,
      @NonNull TextView tvExpire, @NonNull TextView tvPname, @NonNull TextView tvUseStatus) {
    this.rootView = rootView;
    this.imgvProduct = imgvProduct;
    this.tvExpire = tvExpire;
    this.tvPname = tvPname;
    this.tvUseStatus = tvUseStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the item layout itself; the parent, when
    // given, only supplies layout params. Attaching is done separately, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // After any break, id holds the id of the first absent view in this order, so when tvPname and
    // tv_use_status are both missing, the message names tvPname.
    missingId: {
      id = R.id.imgv_product;
      ImageView imgvProduct = rootView.findViewById(id);
      if (imgvProduct == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = rootView.findViewById(id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvPname;
      TextView tvPname = rootView.findViewById(id);
      if (tvPname == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      TextView tvUseStatus = rootView.findViewById(id);
      if (tvUseStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemEquipmentBinding((ConstraintLayout) rootView, imgvProduct, tvExpire, tvPname,
          tvUseStatus);
    }
    // Converts the numeric id to its package:type/name string so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
