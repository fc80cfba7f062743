/*
 * Caches the three text views of the item_daily_income layout, whose root is a ConstraintLayout.
 * inflate builds the view tree detached, optionally attaches it to parent, then hands it to bind.
 * bind resolves each child by id in a fixed order and throws on the first one that is absent, so a
 * returned binding always has all fields set.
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

public final class ItemDailyIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView walletWithDrawCoin;

  @NonNull
  public final TextView walletWithDrawMoney;

  @NonNull
  public final TextView walletWithDrawTime;

  private ItemDailyIncomeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDailyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_income, parent, false);
    // parent must be non-null on this branch; inflate only used it to build params, and the add is
    // done here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The root type is not checked until here: a root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups pass.
      return new ItemDailyIncomeBinding((ConstraintLayout) rootView, walletWithDrawCoin,
          walletWithDrawMoney, walletWithDrawTime);
    }
    // With coin and money present but time missing, id is wallet_with_draw_time, and that name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
