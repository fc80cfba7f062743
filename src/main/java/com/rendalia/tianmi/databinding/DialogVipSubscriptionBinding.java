/*
 * Gives typed, non-null access to the views of the dialog_vip_subscription layout, so callers
 * never look them up by id. Both inflate methods build the layout from resources and pass its root
 * to bind. bind looks up the nine child views by id and either returns a binding holding them all
 * or throws, naming the first id it could not find. The fields never change after construction,
 * and getRoot returns the LinearLayout that the caller shows or attaches.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogVipSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addfixContent;

  @NonNull
  public final TextView btnSubscrip;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final ImageView imgvVipLevel;

  @NonNull
  public final NestedScrollView layoutAddfix;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tvVipDescription;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvVipTryPeriod;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * non-null.
   */
  private DialogVipSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addfixContent, @NonNull TextView btnSubscrip, @NonNull ImageView imgvClose,
      @NonNull ImageView imgvVipLevel, @NonNull NestedScrollView layoutAddfix,
      @NonNull ConstraintLayout mainContent, @NonNull TextView tvVipDescription,
      @NonNull TextView tvVipPrice, @NonNull TextView tvVipTryPeriod) {
    this.rootView = rootView;
    this.addfixContent = addfixContent;
    this.btnSubscrip = btnSubscrip;
    this.imgvClose = imgvClose;
    this.imgvVipLevel = imgvVipLevel;
    this.layoutAddfix = layoutAddfix;
    this.mainContent = mainContent;
    this.tvVipDescription = tvVipDescription;
    this.tvVipPrice = tvVipPrice;
    this.tvVipTryPeriod = tvVipTryPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false give a root that has no layout params from a parent and is
    // not attached anywhere, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because attaching inside inflate would return the parent instead of the
    // layout root, and bind needs the root. The parent is still passed so the root's layout params
    // are built from it.
    View root = inflater.inflate(R.layout.dialog_vip_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break id holds the first missing view's
      // id. For example, if btn_subscrip is absent, the lookup stops there with id equal to
      // R.id.btn_subscrip, and the views after it are never searched.
      id = R.id.addfix_content;
      TextView addfixContent = rootView.findViewById(id);
      if (addfixContent == null) {
        break missingId;
      }

      id = R.id.btn_subscrip;
      TextView btnSubscrip = rootView.findViewById(id);
      if (btnSubscrip == null) {
        break missingId;
      }

      id = R.id.imgv_close;
      ImageView imgvClose = rootView.findViewById(id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.imgv_vip_level;
      ImageView imgvVipLevel = rootView.findViewById(id);
      if (imgvVipLevel == null) {
        break missingId;
      }

      id = R.id.layout_addfix;
      NestedScrollView layoutAddfix = rootView.findViewById(id);
      if (layoutAddfix == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_description;
      TextView tvVipDescription = rootView.findViewById(id);
      if (tvVipDescription == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_try_period;
      TextView tvVipTryPeriod = rootView.findViewById(id);
      if (tvVipTryPeriod == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new DialogVipSubscriptionBinding((LinearLayout) rootView, addfixContent, btnSubscrip,
          imgvClose, imgvVipLevel, layoutAddfix, mainContent, tvVipDescription, tvVipPrice,
          tvVipTryPeriod);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
