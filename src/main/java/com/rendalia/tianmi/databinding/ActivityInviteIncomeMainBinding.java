/*
 * Gives typed, non-null access to the eighteen views of the activity_invite_income_main layout.
 * inflate turns the layout resource into a view tree and passes its root to bind, and bind can
 * also be called on a tree that was inflated elsewhere. bind looks the views up by ID one after
 * another in a fixed order, stops at the first that is absent and reports it by resource name.
 * Every reference is a final field assigned once by the private constructor, so an instance never
 * changes which views it points to.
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

public final class ActivityInviteIncomeMainBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every ConstraintLayout field here, this needs its layout element to be a
   * ConstraintLayout; any other class makes bind throw ClassCastException at the assignment
   * instead of producing null.
   */
  @NonNull
  public final ConstraintLayout coinsTopBg;

  @NonNull
  public final ConstraintLayout conCoinLeft;

  @NonNull
  public final ConstraintLayout conCoinRight;

  @NonNull
  public final ConstraintLayout conInviteDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAllDiamond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCoinIncomeOne;

  @NonNull
  public final TextView txtCoinIncomeTwo;

  @NonNull
  public final TextView txtCoinInfo1;

  @NonNull
  public final TextView txtCoinInfo2;

  @NonNull
  public final TextView txtCoinsDiamond;

  @NonNull
  public final TextView txtCoinsWithDraw;

  /**
   * Declared as plain View, so the element with this ID may be of any view class without breaking
   * bind.
   */
  @NonNull
  public final View vConsLines;

  @NonNull
  public final View vConsLines2;

  private ActivityInviteIncomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coinsTopBg, @NonNull ConstraintLayout conCoinLeft,
      @NonNull ConstraintLayout conCoinRight, @NonNull ConstraintLayout conInviteDetails,
      @NonNull ImageView ivBack, @NonNull ImageView ivStyle, @NonNull TextView textView2,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvAllDiamond, @NonNull TextView tvTitle,
      @NonNull TextView txtCoinIncomeOne, @NonNull TextView txtCoinIncomeTwo,
      @NonNull TextView txtCoinInfo1, @NonNull TextView txtCoinInfo2,
      @NonNull TextView txtCoinsDiamond, @NonNull TextView txtCoinsWithDraw,
      @NonNull View vConsLines, @NonNull View vConsLines2) {
    this.rootView = rootView;
    this.coinsTopBg = coinsTopBg;
    this.conCoinLeft = conCoinLeft;
    this.conCoinRight = conCoinRight;
    this.conInviteDetails = conInviteDetails;
    this.ivBack = ivBack;
    this.ivStyle = ivStyle;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.tvAllDiamond = tvAllDiamond;
    this.tvTitle = tvTitle;
    this.txtCoinIncomeOne = txtCoinIncomeOne;
    this.txtCoinIncomeTwo = txtCoinIncomeTwo;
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
  public static ActivityInviteIncomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteIncomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while
    // attachToRoot is kept false so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_invite_income_main, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteIncomeMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup leave the block with id holding the view that was missing.
    // Example: if txtCoinInfo1 is absent, the twelve lookups before it succeed, id is set to
    // R.id.txtCoinInfo1, the break skips the return, and the thrown message names txtCoinInfo1;
    // txtCoinInfo2 and the views after it are never looked up.
    missingId: {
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

      id = R.id.conInviteDetails;
      ConstraintLayout conInviteDetails = rootView.findViewById(R.id.conInviteDetails);
      if (conInviteDetails == null) {
        break missingId;
      }

      // iv_back, toolbar and tv_title are IDs this layout shares with other bindings in this
      // package; findViewById searches only rootView and its descendants, so it finds this tree's
      // view.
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

      id = R.id.tv_all_diamond;
      TextView tvAllDiamond = rootView.findViewById(R.id.tv_all_diamond);
      if (tvAllDiamond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_coin_income_one;
      TextView txtCoinIncomeOne = rootView.findViewById(R.id.txt_coin_income_one);
      if (txtCoinIncomeOne == null) {
        break missingId;
      }

      id = R.id.txt_coin_income_two;
      TextView txtCoinIncomeTwo = rootView.findViewById(R.id.txt_coin_income_two);
      if (txtCoinIncomeTwo == null) {
        break missingId;
      }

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

      id = R.id.txt_coins_with_draw;
      TextView txtCoinsWithDraw = rootView.findViewById(R.id.txt_coins_with_draw);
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

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityInviteIncomeMainBinding((ConstraintLayout) rootView, coinsTopBg,
          conCoinLeft, conCoinRight, conInviteDetails, ivBack, ivStyle, textView2, toolbar,
          tvAllDiamond, tvTitle, txtCoinIncomeOne, txtCoinIncomeTwo, txtCoinInfo1, txtCoinInfo2,
          txtCoinsDiamond, txtCoinsWithDraw, vConsLines, vConsLines2);
    }
    // getResourceName yields the package:type/entry name of the ID, which makes the message
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
