/*
 * Binds the item_withdraw_history layout, exposing three TextViews under a ConstraintLayout root.
 * inflate creates the views and bind checks the three ids in order, wallet_with_draw_coin, then
 * wallet_with_draw_money, then wallet_with_draw_time. bind builds the binding only when all three
 * are found and otherwise throws naming the first missing id.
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

import com.rendalia.tianmi.R;

public final class ItemWithdrawHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walletWithDrawCoin;

  @NonNull
  public final TextView walletWithDrawMoney;

  @NonNull
  public final TextView walletWithDrawTime;

  /**
   * Reached only from bind, so every field is non-null once constructed.
   */
  private ItemWithdrawHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView walletWithDrawCoin, @NonNull TextView walletWithDrawMoney,
      @NonNull TextView walletWithDrawTime) {
    this.rootView = rootView;
    this.walletWithDrawCoin = walletWithDrawCoin;
    this.walletWithDrawMoney = walletWithDrawMoney;
    this.walletWithDrawTime = walletWithDrawTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done below so the returned root is
    // the layout root, and attaching that way requires a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If wallet_with_draw_money is missing, id stays at that value and the time view is never
    // looked up.
    missingId: {
      id = R.id.wallet_with_draw_coin;
      TextView walletWithDrawCoin = rootView.findViewById(id);
      if (walletWithDrawCoin == null) {
        break missingId;
      }

      id = R.id.wallet_with_draw_money;
      TextView walletWithDrawMoney = rootView.findViewById(id);
      if (walletWithDrawMoney == null) {
        break missingId;
      }

      id = R.id.wallet_with_draw_time;
      TextView walletWithDrawTime = rootView.findViewById(id);
      if (walletWithDrawTime == null) {
        break missingId;
      }

      // All three views were found; the root must be a ConstraintLayout or the cast throws.
      return new ItemWithdrawHistoryBinding((ConstraintLayout) rootView, walletWithDrawCoin,
          walletWithDrawMoney, walletWithDrawTime);
    }
    // Reports the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
