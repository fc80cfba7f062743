/*
 * Binds the VIP item layout, a ConstraintLayout root with nested ConstraintLayouts, a header
 * FrameLayout, a ProgressBar, a RecyclerView and several text views, to typed final fields. The
 * inflate overloads lead to bind, which resolves the children by ID in fixed order and returns a
 * binding only when all lookups succeed. One field, clContent, is not looked up at all but is the
 * root view itself, so it and getRoot always refer to the same object. Any other missing child
 * ends binding with a NullPointerException naming that child's resource.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentVipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found by ID, unlike clContent, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clBuy;

  /**
   * Always the same instance as rootView; changes made through clContent affect the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout conVipFee;

  @NonNull
  public final FrameLayout headerViews;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's RTextView rather than a plain TextView; the layout's view at this ID
   * must be of that type for the assignment to succeed.
   */
  @NonNull
  public final RTextView tvBuy;

  @NonNull
  public final TextView tvFirstMonth;

  @NonNull
  public final TextView tvFirstRecharge;

  @NonNull
  public final TextView tvFirstSubMoney;

  @NonNull
  public final TextView tvFirstSubType;

  @NonNull
  public final TextView tvRenewalFee;

  private FragmentVipItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBuy,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout conVipFee,
      @NonNull FrameLayout headerViews, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerView, @NonNull RTextView tvBuy,
      @NonNull TextView tvFirstMonth, @NonNull TextView tvFirstRecharge,
      @NonNull TextView tvFirstSubMoney, @NonNull TextView tvFirstSubType,
      @NonNull TextView tvRenewalFee) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.clContent = clContent;
    this.conVipFee = conVipFee;
    this.headerViews = headerViews;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvFirstMonth = tvFirstMonth;
    this.tvFirstRecharge = tvFirstRecharge;
    this.tvFirstSubMoney = tvFirstSubMoney;
    this.tvFirstSubType = tvFirstSubType;
    this.tvRenewalFee = tvRenewalFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects. A
    // supplied parent only provides layout parameters until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every failing lookup breaks out with id still set to the view it was searching for. The
    // checks follow field order, so with both cl_buy and tv_renewal_fee missing, cl_buy is
    // reported.
    missingId: {
      id = R.id.cl_buy;
      ConstraintLayout clBuy = rootView.findViewById(R.id.cl_buy);
      if (clBuy == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused as clContent, which requires the root to be a
      // ConstraintLayout. This step leaves id unchanged, so it can never be the reported missing
      // view.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.conVipFee;
      ConstraintLayout conVipFee = rootView.findViewById(R.id.conVipFee);
      if (conVipFee == null) {
        break missingId;
      }

      id = R.id.headerViews;
      FrameLayout headerViews = rootView.findViewById(R.id.headerViews);
      if (headerViews == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      RTextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_first_month;
      TextView tvFirstMonth = rootView.findViewById(R.id.tv_first_month);
      if (tvFirstMonth == null) {
        break missingId;
      }

      id = R.id.tv_first_recharge;
      TextView tvFirstRecharge = rootView.findViewById(R.id.tv_first_recharge);
      if (tvFirstRecharge == null) {
        break missingId;
      }

      id = R.id.tv_first_sub_money;
      TextView tvFirstSubMoney = rootView.findViewById(R.id.tv_first_sub_money);
      if (tvFirstSubMoney == null) {
        break missingId;
      }

      id = R.id.tv_first_sub_type;
      TextView tvFirstSubType = rootView.findViewById(R.id.tv_first_sub_type);
      if (tvFirstSubType == null) {
        break missingId;
      }

      id = R.id.tv_renewal_fee;
      TextView tvRenewalFee = rootView.findViewById(R.id.tv_renewal_fee);
      if (tvRenewalFee == null) {
        break missingId;
      }

      // Reached once all eleven looked-up children are present; rootView is passed twice in
      // effect, as the root and as clContent.
      return new FragmentVipItemBinding((ConstraintLayout) rootView, clBuy, clContent, conVipFee,
          headerViews, loading, recyclerView, tvBuy, tvFirstMonth, tvFirstRecharge,
          tvFirstSubMoney, tvFirstSubType, tvRenewalFee);
    }
    // Turns the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
