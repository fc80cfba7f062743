/*
 * Binds the views of the dialog_dynamic_send_success layout to typed public fields. The inflate
 * overloads inflate the layout and pass the root to bind, which can also be called on a root
 * inflated elsewhere. conDialogContent is not looked up like the others: it is the root itself
 * cast to ConstraintLayout, so it and getRoot return the same object. Each of the other six views
 * is found by id in order, and the first missing one aborts with an exception.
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

public final class DialogDynamicSendSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDialogContent;

  @NonNull
  public final ConstraintLayout conGiftPanel;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGiftUrl;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSendSuccess;

  private DialogDynamicSendSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDialogContent, @NonNull ConstraintLayout conGiftPanel,
      @NonNull ImageView imgBg, @NonNull ImageView imgGiftUrl, @NonNull TextView tvGiftName,
      @NonNull TextView tvPrice, @NonNull TextView tvSendSuccess) {
    this.rootView = rootView;
    this.conDialogContent = conDialogContent;
    this.conGiftPanel = conGiftPanel;
    this.imgBg = imgBg;
    this.imgGiftUrl = imgGiftUrl;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
    this.tvSendSuccess = tvSendSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must supply
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is only used for layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.dialog_dynamic_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicSendSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the dialog content container.
      ConstraintLayout conDialogContent = (ConstraintLayout) rootView;

      // Lookups start here, after the root cast above; that cast throws ClassCastException before
      // any lookup if the root is not a ConstraintLayout.
      id = R.id.conGiftPanel;
      ConstraintLayout conGiftPanel = rootView.findViewById(id);
      if (conGiftPanel == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_gift_url;
      ImageView imgGiftUrl = rootView.findViewById(id);
      if (imgGiftUrl == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSendSuccess;
      TextView tvSendSuccess = rootView.findViewById(id);
      if (tvSendSuccess == null) {
        break missingId;
      }

      return new DialogDynamicSendSuccessBinding((ConstraintLayout) rootView, conDialogContent,
          conGiftPanel, imgBg, imgGiftUrl, tvGiftName, tvPrice, tvSendSuccess);
    }
    // id still holds the id from the failed lookup, for instance R.id.tv_price if only the price
    // text is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
