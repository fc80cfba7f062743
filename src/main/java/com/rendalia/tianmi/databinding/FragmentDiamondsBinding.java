/*
 * Ties the views of the fragment_diamonds layout, whose root is a NestedScrollView, to typed final
 * fields so callers reach them without their own lookups. Both inflate overloads build the view
 * tree and hand it to bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks up fifteen child ids in the order the fields are declared, stops at the first absent one
 * and throws, and builds the binding only when every lookup succeeded. The root is cast rather
 * than looked up, so it must itself be a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentDiamondsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the ViewBinding contract
   * from View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is set once in the constructor and is never null afterwards, because
   * bind calls the constructor only after every lookup returned a view.
   */
  @NonNull
  public final ConstraintLayout coinsTopBg;

  @NonNull
  public final ConstraintLayout conRechargeAliPay;

  @NonNull
  public final ConstraintLayout conRechargeType;

  @NonNull
  public final ConstraintLayout conRechargeWxPay;

  @NonNull
  public final ImageView imgIncomeListTopBg;

  @NonNull
  public final ImageView imgRechargeAliPay;

  @NonNull
  public final ImageView imgRechargeWxPay;

  /**
   * The layout element with id recycleDiamond must be a RecyclerView or a subclass; any other type
   * makes the assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView recycleDiamond;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvAllDiamond;

  @NonNull
  public final TextView txtRechargeAliPay;

  @NonNull
  public final TextView txtRechargeTitle;

  @NonNull
  public final TextView txtRechargeTouSu;

  @NonNull
  public final TextView txtRechargeWxPay;

  /**
   * Private so that instances come only from bind; it stores the references it is given and checks
   * nothing itself.
   */
  private FragmentDiamondsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout coinsTopBg, @NonNull ConstraintLayout conRechargeAliPay,
      @NonNull ConstraintLayout conRechargeType, @NonNull ConstraintLayout conRechargeWxPay,
      @NonNull ImageView imgIncomeListTopBg, @NonNull ImageView imgRechargeAliPay,
      @NonNull ImageView imgRechargeWxPay, @NonNull RecyclerView recycleDiamond,
      @NonNull TextView textView2, @NonNull TextView tip, @NonNull TextView tvAllDiamond,
      @NonNull TextView txtRechargeAliPay, @NonNull TextView txtRechargeTitle,
      @NonNull TextView txtRechargeTouSu, @NonNull TextView txtRechargeWxPay) {
    this.rootView = rootView;
    this.coinsTopBg = coinsTopBg;
    this.conRechargeAliPay = conRechargeAliPay;
    this.conRechargeType = conRechargeType;
    this.conRechargeWxPay = conRechargeWxPay;
    this.imgIncomeListTopBg = imgIncomeListTopBg;
    this.imgRechargeAliPay = imgRechargeAliPay;
    this.imgRechargeWxPay = imgRechargeWxPay;
    this.recycleDiamond = recycleDiamond;
    this.textView2 = textView2;
    this.tip = tip;
    this.tvAllDiamond = tvAllDiamond;
    this.txtRechargeAliPay = txtRechargeAliPay;
    this.txtRechargeTitle = txtRechargeTitle;
    this.txtRechargeTouSu = txtRechargeTouSu;
    this.txtRechargeWxPay = txtRechargeWxPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_diamonds, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw, while id still holds the id that was not found.
    missingId: {
      id = R.id.coins_top_bg;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth below the root.
      ConstraintLayout coinsTopBg = rootView.findViewById(id);
      if (coinsTopBg == null) {
        break missingId;
      }

      id = R.id.conRechargeAliPay;
      ConstraintLayout conRechargeAliPay = rootView.findViewById(id);
      if (conRechargeAliPay == null) {
        break missingId;
      }

      id = R.id.conRechargeType;
      ConstraintLayout conRechargeType = rootView.findViewById(id);
      if (conRechargeType == null) {
        break missingId;
      }

      id = R.id.conRechargeWxPay;
      ConstraintLayout conRechargeWxPay = rootView.findViewById(id);
      if (conRechargeWxPay == null) {
        break missingId;
      }

      id = R.id.imgIncomeListTopBg;
      ImageView imgIncomeListTopBg = rootView.findViewById(id);
      if (imgIncomeListTopBg == null) {
        break missingId;
      }

      id = R.id.imgRechargeAliPay;
      ImageView imgRechargeAliPay = rootView.findViewById(id);
      if (imgRechargeAliPay == null) {
        break missingId;
      }

      id = R.id.imgRechargeWxPay;
      ImageView imgRechargeWxPay = rootView.findViewById(id);
      if (imgRechargeWxPay == null) {
        break missingId;
      }

      id = R.id.recycleDiamond;
      RecyclerView recycleDiamond = rootView.findViewById(id);
      if (recycleDiamond == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvAllDiamond;
      TextView tvAllDiamond = rootView.findViewById(id);
      if (tvAllDiamond == null) {
        break missingId;
      }

      id = R.id.txtRechargeAliPay;
      TextView txtRechargeAliPay = rootView.findViewById(id);
      if (txtRechargeAliPay == null) {
        break missingId;
      }

      id = R.id.txtRechargeTitle;
      TextView txtRechargeTitle = rootView.findViewById(id);
      if (txtRechargeTitle == null) {
        break missingId;
      }

      id = R.id.txtRechargeTouSu;
      TextView txtRechargeTouSu = rootView.findViewById(id);
      if (txtRechargeTouSu == null) {
        break missingId;
      }

      id = R.id.txtRechargeWxPay;
      TextView txtRechargeWxPay = rootView.findViewById(id);
      if (txtRechargeWxPay == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new FragmentDiamondsBinding((NestedScrollView) rootView, coinsTopBg,
          conRechargeAliPay, conRechargeType, conRechargeWxPay, imgIncomeListTopBg,
          imgRechargeAliPay, imgRechargeWxPay, recycleDiamond, textView2, tip, tvAllDiamond,
          txtRechargeAliPay, txtRechargeTitle, txtRechargeTouSu, txtRechargeWxPay);
    }
    // Example: if conRechargeType is absent, coins_top_bg and conRechargeAliPay are found first,
    // id is left at R.id.conRechargeType, and getResourceName turns it into a full name of the
    // form package:id/conRechargeType; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so a missing view also makes either inflate overload
    // throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
