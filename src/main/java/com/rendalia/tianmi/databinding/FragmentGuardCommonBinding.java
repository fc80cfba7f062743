/*
 * Binds the views of the fragment_guard_common layout into typed fields: the root
 * ConstraintLayout, the conGuardBuy container, a RecyclerView and six TextViews. Both inflate
 * overloads inflate that layout and pass the root to bind, and bind can also be called directly on
 * a view that is already inflated. bind finds each child by ID in a fixed order and throws on the
 * first one it cannot find, so every instance it returns has all fields set. After that the class
 * holds no further state and never reassigns its final fields.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentGuardCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtGuardBuyBalanceTitle;

  @NonNull
  public final TextView txtGuardBuyBalanceVal;

  @NonNull
  public final TextView txtGuardBuyBtn;

  @NonNull
  public final TextView txtGuardBuyExpireTime;

  @NonNull
  public final TextView txtGuardBuyPrice;

  @NonNull
  public final TextView txtGuardBuyPriceTime;

  private FragmentGuardCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardBuy, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtGuardBuyBalanceTitle, @NonNull TextView txtGuardBuyBalanceVal,
      @NonNull TextView txtGuardBuyBtn, @NonNull TextView txtGuardBuyExpireTime,
      @NonNull TextView txtGuardBuyPrice, @NonNull TextView txtGuardBuyPriceTime) {
    this.rootView = rootView;
    this.conGuardBuy = conGuardBuy;
    this.recyclerView = recyclerView;
    this.txtGuardBuyBalanceTitle = txtGuardBuyBalanceTitle;
    this.txtGuardBuyBalanceVal = txtGuardBuyBalanceVal;
    this.txtGuardBuyBtn = txtGuardBuyBtn;
    this.txtGuardBuyExpireTime = txtGuardBuyExpireTime;
    this.txtGuardBuyPrice = txtGuardBuyPrice;
    this.txtGuardBuyPriceTime = txtGuardBuyPriceTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and it applies the parent's layout parameters when a parent is given. Attaching is
    // done separately below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guard_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardCommonBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup breaks out of the block below, it
    // names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.conGuardBuy;
      ConstraintLayout conGuardBuy = rootView.findViewById(id);
      if (conGuardBuy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyBalanceTitle;
      TextView txtGuardBuyBalanceTitle = rootView.findViewById(id);
      if (txtGuardBuyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyBalanceVal;
      TextView txtGuardBuyBalanceVal = rootView.findViewById(id);
      if (txtGuardBuyBalanceVal == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyBtn;
      TextView txtGuardBuyBtn = rootView.findViewById(id);
      if (txtGuardBuyBtn == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyExpireTime;
      TextView txtGuardBuyExpireTime = rootView.findViewById(id);
      if (txtGuardBuyExpireTime == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyPrice;
      TextView txtGuardBuyPrice = rootView.findViewById(id);
      if (txtGuardBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyPriceTime;
      TextView txtGuardBuyPriceTime = rootView.findViewById(id);
      if (txtGuardBuyPriceTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentGuardCommonBinding((ConstraintLayout) rootView, conGuardBuy, recyclerView,
          txtGuardBuyBalanceTitle, txtGuardBuyBalanceVal, txtGuardBuyBtn, txtGuardBuyExpireTime,
          txtGuardBuyPrice, txtGuardBuyPriceTime);
    }
    // Example: if txtGuardBuyBalanceVal is absent, id was last set to R.id.txtGuardBuyBalanceVal,
    // so the message ends with that view's full resource name and the three later IDs are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
