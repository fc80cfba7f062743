/*
 * Binds the item_diamonds_exchange layout: a coin background image, a diamond image and two text
 * views, all under a ConstraintLayout root. Every inflate path ends in bind, which looks up the
 * children by id and throws for the first absent one. itemContent is filled from the root itself,
 * so it and getRoot share one object.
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

public final class ItemDiamondsExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoinBg;

  @NonNull
  public final ImageView imgvDiamond;

  /**
   * Points at the root view, not a child, so changes made through it apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout itemContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  private ItemDiamondsExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoinBg, @NonNull ImageView imgvDiamond,
      @NonNull ConstraintLayout itemContent, @NonNull TextView tvCount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgCoinBg = imgCoinBg;
    this.imgvDiamond = imgvDiamond;
    this.itemContent = itemContent;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate from attaching so it returns the layout root rather than parent; the explicit
    // addView handles attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_diamonds_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondsExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup; the R field is spelled imgCoinBg, the same as the layout id, unlike the
      // snake case ids below.
      id = R.id.imgCoinBg;
      ImageView imgCoinBg = rootView.findViewById(id);
      if (imgCoinBg == null) {
        break missingId;
      }

      id = R.id.imgv_diamond;
      ImageView imgvDiamond = rootView.findViewById(id);
      if (imgvDiamond == null) {
        break missingId;
      }

      // The cast happens before tv_count and tv_price are checked, so a root of the wrong type
      // fails with ClassCastException whether or not those children exist.
      ConstraintLayout itemContent = (ConstraintLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemDiamondsExchangeBinding((ConstraintLayout) rootView, imgCoinBg, imgvDiamond,
          itemContent, tvCount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
