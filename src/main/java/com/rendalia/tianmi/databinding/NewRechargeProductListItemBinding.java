/*
 * Inflates new_recharge_product_list_item as a ConstraintLayout root and binds its four TextView
 * children: firstRechargeHint, priceView, productHintView and productTopIconView. The
 * three-argument inflate creates the root detached, adds it to parent only on request and hands it
 * to bind. The one-argument form does the same with no parent. bind checks the four ids in order
 * and wraps the root only when all are found.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for new_recharge_product_list_item. */
public final class NewRechargeProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstRechargeHint;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView productHintView;

  /**
   * Bound as a TextView, so the layout must declare a TextView or subclass under this id.
   */
  @NonNull
  public final TextView productTopIconView;

  private NewRechargeProductListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstRechargeHint, @NonNull TextView priceView, @NonNull TextView productHintView, @NonNull TextView productTopIconView) {
    this.rootView = rootView;
    this.firstRechargeHint = firstRechargeHint;
    this.priceView = priceView;
    this.productHintView = productHintView;
    this.productTopIconView = productTopIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRechargeProductListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is not attached during inflation; parent, when given, only lends layout parameters.
    View root = inflater.inflate(R.layout.new_recharge_product_list_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRechargeProductListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the first view that was absent.
      // For example, with only priceView missing, the message names priceView.
      id = R.id.firstRechargeHint;
      TextView firstRechargeHint = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeHint == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productHintView;
      TextView productHintView = ViewBindings.findChildViewById(rootView, id);
      if (productHintView == null) {
        break missingId;
      }

      id = R.id.productTopIconView;
      TextView productTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (productTopIconView == null) {
        break missingId;
      }

      // rootView is cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new NewRechargeProductListItemBinding((ConstraintLayout) rootView, firstRechargeHint, priceView, productHintView, productTopIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
