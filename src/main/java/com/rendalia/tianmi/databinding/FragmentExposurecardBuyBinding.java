/*
 * Inflates the exposure card buy layout and keeps typed references to its root and eighteen child
 * views. Both inflate overloads finish in bind, which looks up every child by id in a fixed order
 * and throws on the first one absent. If every lookup succeeds, the private constructor stores the
 * views, so a returned instance never has a null field. The fields are public and final and set
 * once, so callers read them directly for as long as the layout lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

/**
 * Instances exist only through bind, because the constructor is private. Each field is filled
 * exactly once, from the matching lookup.
 */
public final class FragmentExposurecardBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conExposureCardBuy;

  @NonNull
  public final ConstraintLayout conExposureCardBuySuccess;

  @NonNull
  public final ImageView imgExposureCardBuySuccessTip;

  @NonNull
  public final ImageView imgExposureCardWen;

  @NonNull
  public final RecyclerView rvExposureCardTime;

  @NonNull
  public final TextView txtExposureCardBalanceTitle;

  @NonNull
  public final TextView txtExposureCardBalanceVal;

  @NonNull
  public final TextView txtExposureCardBuy;

  @NonNull
  public final TextView txtExposureCardBuySuccessTip;

  @NonNull
  public final TextView txtExposureCardContinueBuy;

  @NonNull
  public final TextView txtExposureCardDiscountVal;

  @NonNull
  public final TextView txtExposureCardFeeTitle;

  @NonNull
  public final TextView txtExposureCardFeeVal;

  @NonNull
  public final TextView txtExposureCardPositionTitle;

  @NonNull
  public final TextView txtExposureCardPositionVal;

  @NonNull
  public final TextView txtExposureCardTimeBegin;

  @NonNull
  public final TextView txtExposureCardTimeTitle;

  @NonNull
  public final TextView txtExposureCardTitle;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters are
   * TextViews, so swapping two compiles silently but points fields at the wrong views.
   */
  private FragmentExposurecardBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conExposureCardBuy,
      @NonNull ConstraintLayout conExposureCardBuySuccess,
      @NonNull ImageView imgExposureCardBuySuccessTip, @NonNull ImageView imgExposureCardWen,
      @NonNull RecyclerView rvExposureCardTime, @NonNull TextView txtExposureCardBalanceTitle,
      @NonNull TextView txtExposureCardBalanceVal, @NonNull TextView txtExposureCardBuy,
      @NonNull TextView txtExposureCardBuySuccessTip,
      @NonNull TextView txtExposureCardContinueBuy,
      @NonNull TextView txtExposureCardDiscountVal, @NonNull TextView txtExposureCardFeeTitle,
      @NonNull TextView txtExposureCardFeeVal, @NonNull TextView txtExposureCardPositionTitle,
      @NonNull TextView txtExposureCardPositionVal, @NonNull TextView txtExposureCardTimeBegin,
      @NonNull TextView txtExposureCardTimeTitle, @NonNull TextView txtExposureCardTitle) {
    this.rootView = rootView;
    this.conExposureCardBuy = conExposureCardBuy;
    this.conExposureCardBuySuccess = conExposureCardBuySuccess;
    this.imgExposureCardBuySuccessTip = imgExposureCardBuySuccessTip;
    this.imgExposureCardWen = imgExposureCardWen;
    this.rvExposureCardTime = rvExposureCardTime;
    this.txtExposureCardBalanceTitle = txtExposureCardBalanceTitle;
    this.txtExposureCardBalanceVal = txtExposureCardBalanceVal;
    this.txtExposureCardBuy = txtExposureCardBuy;
    this.txtExposureCardBuySuccessTip = txtExposureCardBuySuccessTip;
    this.txtExposureCardContinueBuy = txtExposureCardContinueBuy;
    this.txtExposureCardDiscountVal = txtExposureCardDiscountVal;
    this.txtExposureCardFeeTitle = txtExposureCardFeeTitle;
    this.txtExposureCardFeeVal = txtExposureCardFeeVal;
    this.txtExposureCardPositionTitle = txtExposureCardPositionTitle;
    this.txtExposureCardPositionVal = txtExposureCardPositionVal;
    this.txtExposureCardTimeBegin = txtExposureCardTimeBegin;
    this.txtExposureCardTimeTitle = txtExposureCardTimeTitle;
    this.txtExposureCardTitle = txtExposureCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExposurecardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExposurecardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional attach happens through addView below. That
    // split lets the parent supply layout params even when the caller does not want the view
    // attached. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_exposurecard_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExposurecardBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so leaving this block by break leaves id holding the
    // view that was not found. The code after the block relies on that to name the failure.
    missingId: {
      id = R.id.con_exposure_card_buy;
      ConstraintLayout conExposureCardBuy = rootView.findViewById(id);
      if (conExposureCardBuy == null) {
        break missingId;
      }

      id = R.id.con_exposure_card_buy_success;
      ConstraintLayout conExposureCardBuySuccess = rootView.findViewById(id);
      if (conExposureCardBuySuccess == null) {
        break missingId;
      }

      // This id and several below use camelCase names while others use snake_case. Field names are
      // camelCase either way, so when renaming, the layout id is what must match the R.id
      // reference here, not the field.
      id = R.id.imgExposureCardBuySuccessTip;
      ImageView imgExposureCardBuySuccessTip = rootView.findViewById(id);
      if (imgExposureCardBuySuccessTip == null) {
        break missingId;
      }

      id = R.id.img_exposure_card_wen;
      ImageView imgExposureCardWen = rootView.findViewById(id);
      if (imgExposureCardWen == null) {
        break missingId;
      }

      id = R.id.rv_exposure_card_time;
      // findViewById is generic, so the declared type fixes what is expected. A view with this id
      // that is not a RecyclerView throws ClassCastException on assignment rather than yielding
      // null.
      RecyclerView rvExposureCardTime = rootView.findViewById(id);
      if (rvExposureCardTime == null) {
        break missingId;
      }

      id = R.id.txtExposureCardBalanceTitle;
      TextView txtExposureCardBalanceTitle = rootView.findViewById(id);
      if (txtExposureCardBalanceTitle == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_balance_val;
      TextView txtExposureCardBalanceVal = rootView.findViewById(id);
      if (txtExposureCardBalanceVal == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_buy;
      TextView txtExposureCardBuy = rootView.findViewById(id);
      if (txtExposureCardBuy == null) {
        break missingId;
      }

      id = R.id.txtExposureCardBuySuccessTip;
      TextView txtExposureCardBuySuccessTip = rootView.findViewById(id);
      if (txtExposureCardBuySuccessTip == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_continue_buy;
      TextView txtExposureCardContinueBuy = rootView.findViewById(id);
      if (txtExposureCardContinueBuy == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_discount_val;
      TextView txtExposureCardDiscountVal = rootView.findViewById(id);
      if (txtExposureCardDiscountVal == null) {
        break missingId;
      }

      id = R.id.txtExposureCardFeeTitle;
      TextView txtExposureCardFeeTitle = rootView.findViewById(id);
      if (txtExposureCardFeeTitle == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_fee_val;
      TextView txtExposureCardFeeVal = rootView.findViewById(id);
      if (txtExposureCardFeeVal == null) {
        break missingId;
      }

      id = R.id.txtExposureCardPositionTitle;
      TextView txtExposureCardPositionTitle = rootView.findViewById(id);
      if (txtExposureCardPositionTitle == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_position_val;
      TextView txtExposureCardPositionVal = rootView.findViewById(id);
      if (txtExposureCardPositionVal == null) {
        break missingId;
      }

      id = R.id.txt_exposure_card_time_begin;
      TextView txtExposureCardTimeBegin = rootView.findViewById(id);
      if (txtExposureCardTimeBegin == null) {
        break missingId;
      }

      id = R.id.txtExposureCardTimeTitle;
      TextView txtExposureCardTimeTitle = rootView.findViewById(id);
      if (txtExposureCardTimeTitle == null) {
        break missingId;
      }

      // This is the last of the eighteen lookups. Reaching the return below means every required
      // view was found.
      id = R.id.txtExposureCardTitle;
      TextView txtExposureCardTitle = rootView.findViewById(id);
      if (txtExposureCardTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. Arguments follow the
      // constructor's parameter order exactly.
      return new FragmentExposurecardBuyBinding((ConstraintLayout) rootView, conExposureCardBuy,
          conExposureCardBuySuccess, imgExposureCardBuySuccessTip, imgExposureCardWen,
          rvExposureCardTime, txtExposureCardBalanceTitle, txtExposureCardBalanceVal,
          txtExposureCardBuy, txtExposureCardBuySuccessTip, txtExposureCardContinueBuy,
          txtExposureCardDiscountVal, txtExposureCardFeeTitle, txtExposureCardFeeVal,
          txtExposureCardPositionTitle, txtExposureCardPositionVal, txtExposureCardTimeBegin,
          txtExposureCardTimeTitle, txtExposureCardTitle);
    }
    // Runs only after a break. If txt_exposure_card_fee_val were absent, id holds that constant
    // and the message becomes "Missing required view with ID:
    // <package>:id/txt_exposure_card_fee_val".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
