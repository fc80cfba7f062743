/*
 * Binds popup_window_fate_invite_select_price and gives callers its root ConstraintLayout and the
 * priceList RecyclerView. Every inflate path goes through bind, which looks the list up beneath
 * the root. bind refuses to build a binding without the list, so a live instance always holds a
 * non-null priceList.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for popup_window_fate_invite_select_price. */
public final class PopupWindowFateInviteSelectPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView priceList;

  private PopupWindowFateInviteSelectPriceBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView priceList) {
    this.rootView = rootView;
    this.priceList = priceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowFateInviteSelectPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so its root comes back detached and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowFateInviteSelectPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_fate_invite_select_price, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowFateInviteSelectPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path after the
    // block. id still holds the id that failed, so the exception names exactly that view.
    missingId: {
      id = R.id.priceList;
      RecyclerView priceList = ViewBindings.findChildViewById(rootView, id);
      if (priceList == null) {
        break missingId;
      }

      // Reached only when the list was found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PopupWindowFateInviteSelectPriceBinding((ConstraintLayout) rootView, priceList);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
