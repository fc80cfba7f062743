/*
 * Binds the activity_recharge layout: a ConstraintLayout root with a RecyclerView, a CheckBox, an
 * ImageView, a TextView and five plain Views. inflate inflates the layout detached, adds it to
 * parent when asked, and delegates to bind. bind checks all nine children by ID in field order and
 * throws on the first one missing, so callers can use any field without a null check.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_recharge. */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with the ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View aliPayButton;

  @NonNull
  public final View detailButton;

  @NonNull
  public final View ivBack;

  @NonNull
  public final RecyclerView productListView;

  /**
   * Found by ID like the others. This binding only holds the reference and never reads its checked
   * state.
   */
  @NonNull
  public final CheckBox rechargeAgreementCheckbox;

  @NonNull
  public final ImageView rechargeBannerImage;

  @NonNull
  public final View rechargeButton;

  @NonNull
  public final TextView sweetBeans;

  @NonNull
  public final View wxPayButton;

  /**
   * Only reachable from bind, once all nine views have been found non-null.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull View aliPayButton, @NonNull View detailButton, @NonNull View ivBack, @NonNull RecyclerView productListView, @NonNull CheckBox rechargeAgreementCheckbox, @NonNull ImageView rechargeBannerImage, @NonNull View rechargeButton, @NonNull TextView sweetBeans, @NonNull View wxPayButton) {
    this.rootView = rootView;
    this.aliPayButton = aliPayButton;
    this.detailButton = detailButton;
    this.ivBack = ivBack;
    this.productListView = productListView;
    this.rechargeAgreementCheckbox = rechargeAgreementCheckbox;
    this.rechargeBannerImage = rechargeBannerImage;
    this.rechargeButton = rechargeButton;
    this.sweetBeans = sweetBeans;
    this.wxPayButton = wxPayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used, so the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the exception. Because id is assigned
    // just before each search, it names the view that failed.
    missingId: {
      id = R.id.aliPayButton;
      View aliPayButton = ViewBindings.findChildViewById(rootView, id);
      if (aliPayButton == null) {
        break missingId;
      }

      id = R.id.detailButton;
      View detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.productListView;
      RecyclerView productListView = ViewBindings.findChildViewById(rootView, id);
      if (productListView == null) {
        break missingId;
      }

      id = R.id.rechargeAgreementCheckbox;
      CheckBox rechargeAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.rechargeBannerImage;
      ImageView rechargeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBannerImage == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      View rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.sweetBeans;
      TextView sweetBeans = ViewBindings.findChildViewById(rootView, id);
      if (sweetBeans == null) {
        break missingId;
      }

      id = R.id.wxPayButton;
      View wxPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wxPayButton == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown after the nine lookups.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, aliPayButton, detailButton, ivBack, productListView, rechargeAgreementCheckbox, rechargeBannerImage, rechargeButton, sweetBeans, wxPayButton);
    }
    // Example: with aliPayButton through rechargeBannerImage present but rechargeButton absent, id
    // equals R.id.rechargeButton and the message names it. sweetBeans and wxPayButton are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
