/*
 * Binds the item_tab_recharge_custom_2 layout: a background ImageView, a ProgressBar and a price
 * TextView, all under a ConstraintLayout root. inflate creates the view tree and optionally
 * appends it to a parent, then bind looks up the three children in order. bind either returns a
 * binding with all three set or throws naming the first id it could not find. The fields are final
 * and public, so callers read the views directly once the binding exists.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemTabRechargeCustom2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView priceBg;

  @NonNull
  public final ProgressBar priceLoading;

  @NonNull
  public final TextView priceText;

  private ItemTabRechargeCustom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView priceBg, @NonNull ProgressBar priceLoading, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.priceBg = priceBg;
    this.priceLoading = priceLoading;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabRechargeCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabRechargeCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_recharge_custom_2, parent, false);
    // Attaching requires a non-null parent. The view is added after any children the parent
    // already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabRechargeCustom2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run priceBg, then priceLoading, then priceText. If both priceLoading and priceText
    // were missing, the exception would name only priceLoading, because the block is left at the
    // first null and later ids are never tried.
    missingId: {
      id = R.id.priceBg;
      ImageView priceBg = rootView.findViewById(id);
      if (priceBg == null) {
        break missingId;
      }

      id = R.id.priceLoading;
      ProgressBar priceLoading = rootView.findViewById(id);
      if (priceLoading == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new ItemTabRechargeCustom2Binding((ConstraintLayout) rootView, priceBg, priceLoading,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
