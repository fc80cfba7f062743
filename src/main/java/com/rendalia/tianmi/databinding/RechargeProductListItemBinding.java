/*
 * Binds one recharge_product_list_item row, whose root is an AutoSelectChildConstraintLayout
 * holding four text views: a first-recharge hint, a hot flag, a price and a product hint. The
 * inflate overloads create the row, detached or attached to a given parent, and pass it to bind.
 * bind resolves all four views in declaration order and refuses to build a partial binding.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AutoSelectChildConstraintLayout;

public final class RechargeProductListItemBinding implements ViewBinding {
  /**
   * Typed as the custom layout so callers get it from getRoot() without casting.
   */
  @NonNull
  private final AutoSelectChildConstraintLayout rootView;

  @NonNull
  public final TextView firstRechargeHint;

  @NonNull
  public final TextView hotFlag;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView productHintView;

  private RechargeProductListItemBinding(@NonNull AutoSelectChildConstraintLayout rootView,
      @NonNull TextView firstRechargeHint, @NonNull TextView hotFlag, @NonNull TextView priceView,
      @NonNull TextView productHintView) {
    this.rootView = rootView;
    this.firstRechargeHint = firstRechargeHint;
    this.hotFlag = hotFlag;
    this.priceView = priceView;
    this.productHintView = productHintView;
  }

  @Override
  @NonNull
  public AutoSelectChildConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container, and the row is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_product_list_item, parent, false);
    // parent is nullable in the signature, but attachToParent true with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeProductListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If priceView alone is missing, the first two lookups succeed, id becomes R.id.priceView, and
    // the block exits before productHintView is searched.
    missingId: {
      id = R.id.firstRechargeHint;
      TextView firstRechargeHint = rootView.findViewById(id);
      if (firstRechargeHint == null) {
        break missingId;
      }

      id = R.id.hotFlag;
      TextView hotFlag = rootView.findViewById(id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productHintView;
      TextView productHintView = rootView.findViewById(id);
      if (productHintView == null) {
        break missingId;
      }

      // The root must be an AutoSelectChildConstraintLayout; any other type throws
      // ClassCastException, and only after all four lookups have succeeded.
      return new RechargeProductListItemBinding((AutoSelectChildConstraintLayout) rootView,
          firstRechargeHint, hotFlag, priceView, productHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
