/*
 * Binds the group income layout, a ConstraintLayout root holding eighteen required children. These
 * are four nested ConstraintLayouts, two images, nine TextViews for titles and coin or income
 * figures, and two plain Views. Inflate builds the tree and passes it to bind, which resolves each
 * id in declaration order. Bind constructs the binding only when all are present. Callers then set
 * text and listeners through the public final fields, and getRoot returns the root for the screen
 * content.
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

public final class ActivityGroupIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four fields declared as ConstraintLayout; each matching id must resolve to that class,
   * or assigning findViewById's result throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout coinsTopBg;

  @NonNull
  public final ConstraintLayout conCoinLeft;

  @NonNull
  public final ConstraintLayout conCoinRight;

  @NonNull
  public final ConstraintLayout conCoinsLiveDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvIncomeToday;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvRemainCoins;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCoinInfo1;

  @NonNull
  public final TextView txtCoinInfo2;

  @NonNull
  public final TextView txtCoinsDiamond;

  @NonNull
  public final TextView txtCoinsWithDraw;

  /**
   * Typed as plain View, so any view class under this id is accepted; only its absence fails bind.
   */
  @NonNull
  public final View vConsLines;

  @NonNull
  public final View vConsLines2;

  /**
   * Private, with bind as its only caller, so every one of the eighteen fields is non-null when an
   * instance exists.
   */
  private ActivityGroupIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coinsTopBg, @NonNull ConstraintLayout conCoinLeft,
      @NonNull ConstraintLayout conCoinRight, @NonNull ConstraintLayout conCoinsLiveDetails,
      @NonNull ImageView ivBack, @NonNull ImageView ivStyle, @NonNull TextView textView2,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvIncomeToday,
      @NonNull TextView tvIncomeTotal, @NonNull TextView tvRemainCoins, @NonNull TextView tvTitle,
      @NonNull TextView txtCoinInfo1, @NonNull TextView txtCoinInfo2, @NonNull TextView txtCoinsDiamond,
      @NonNull TextView txtCoinsWithDraw, @NonNull View vConsLines, @NonNull View vConsLines2) {
    this.rootView = rootView;
    this.coinsTopBg = coinsTopBg;
    this.conCoinLeft = conCoinLeft;
    this.conCoinRight = conCoinRight;
    this.conCoinsLiveDetails = conCoinsLiveDetails;
    this.ivBack = ivBack;
    this.ivStyle = ivStyle;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvIncomeToday = tvIncomeToday;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvRemainCoins = tvRemainCoins;
    this.tvTitle = tvTitle;
    this.txtCoinInfo1 = txtCoinInfo1;
    this.txtCoinInfo2 = txtCoinInfo2;
    this.txtCoinsDiamond = txtCoinsDiamond;
    this.txtCoinsWithDraw = txtCoinsWithDraw;
    this.vConsLines = vConsLines;
    this.vConsLines2 = vConsLines2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root stays detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, which bind casts; returning the
    // parent would break that cast. A given parent still generates layout params, and the manual
    // addView requires one whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Eighteen lookups follow, each setting id before it searches. Reordering these lines
      // changes which view a failure reports when several are missing.
      id = R.id.coins_top_bg;
      ConstraintLayout coinsTopBg = rootView.findViewById(R.id.coins_top_bg);
      if (coinsTopBg == null) {
        break missingId;
      }

      id = R.id.conCoinLeft;
      ConstraintLayout conCoinLeft = rootView.findViewById(R.id.conCoinLeft);
      if (conCoinLeft == null) {
        break missingId;
      }

      id = R.id.conCoinRight;
      ConstraintLayout conCoinRight = rootView.findViewById(R.id.conCoinRight);
      if (conCoinRight == null) {
        break missingId;
      }

      id = R.id.con_coins_live_details;
      ConstraintLayout conCoinsLiveDetails = rootView.findViewById(R.id.con_coins_live_details);
      if (conCoinsLiveDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_style;
      ImageView ivStyle = rootView.findViewById(R.id.iv_style);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_income_today;
      TextView tvIncomeToday = rootView.findViewById(R.id.tv_income_today);
      if (tvIncomeToday == null) {
        break missingId;
      }

      id = R.id.tv_income_total;
      TextView tvIncomeTotal = rootView.findViewById(R.id.tv_income_total);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_remain_coins;
      TextView tvRemainCoins = rootView.findViewById(R.id.tv_remain_coins);
      if (tvRemainCoins == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // TextView types are checked on assignment as well, so a different view class under
      // txtCoinInfo1 throws ClassCastException rather than the missing-view exception.
      id = R.id.txtCoinInfo1;
      TextView txtCoinInfo1 = rootView.findViewById(R.id.txtCoinInfo1);
      if (txtCoinInfo1 == null) {
        break missingId;
      }

      id = R.id.txtCoinInfo2;
      TextView txtCoinInfo2 = rootView.findViewById(R.id.txtCoinInfo2);
      if (txtCoinInfo2 == null) {
        break missingId;
      }

      id = R.id.txt_coins_diamond;
      TextView txtCoinsDiamond = rootView.findViewById(R.id.txt_coins_diamond);
      if (txtCoinsDiamond == null) {
        break missingId;
      }

      id = R.id.txt_coins_withDraw;
      TextView txtCoinsWithDraw = rootView.findViewById(R.id.txt_coins_withDraw);
      if (txtCoinsWithDraw == null) {
        break missingId;
      }

      id = R.id.vConsLines;
      View vConsLines = rootView.findViewById(R.id.vConsLines);
      if (vConsLines == null) {
        break missingId;
      }

      id = R.id.vConsLines2;
      View vConsLines2 = rootView.findViewById(R.id.vConsLines2);
      if (vConsLines2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the argument order must match the
      // constructor's parameter order.
      return new ActivityGroupIncomeBinding((ConstraintLayout) rootView, coinsTopBg, conCoinLeft,
          conCoinRight, conCoinsLiveDetails, ivBack, ivStyle, textView2, toolbar, tvIncomeToday,
          tvIncomeTotal, tvRemainCoins, tvTitle, txtCoinInfo1, txtCoinInfo2, txtCoinsDiamond,
          txtCoinsWithDraw, vConsLines, vConsLines2);
    }
    // Id names the first missing view in lookup order. If everything through txt_coins_withDraw
    // exists but vConsLines does not, the message gives vConsLines's full resource name and
    // vConsLines2 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
