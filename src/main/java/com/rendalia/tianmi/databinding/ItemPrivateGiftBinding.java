/*
 * Binds the item_private_gift layout: seven children of a ConstraintLayout root, four TextViews
 * and three ImageViews, stored in public final fields. Both inflate overloads build the tree and
 * delegate to bind. bind looks up each child in a fixed sequence and stops at the first absent
 * one. The holder is only created when every lookup succeeds, so its fields are never null.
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

public final class ItemPrivateGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView lucky;

  @NonNull
  public final ImageView selectedCover;

  @NonNull
  public final TextView selectedValue;

  private ItemPrivateGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull ImageView gift, @NonNull TextView giftCount, @NonNull TextView giftName,
      @NonNull ImageView lucky, @NonNull ImageView selectedCover,
      @NonNull TextView selectedValue) {
    this.rootView = rootView;
    this.coins = coins;
    this.gift = gift;
    this.giftCount = giftCount;
    this.giftName = giftName;
    this.lucky = lucky;
    this.selectedCover = selectedCover;
    this.selectedValue = selectedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the item root that bind expects, whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.item_private_gift, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateGiftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Order is coins, gift, giftCount, giftName, lucky, selectedCover, selectedValue. With
      // several views missing, only the earliest in this order is reported.
      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      // Ids here mix naming styles, such as giftCount next to coins; the lookup uses them exactly
      // as the R class defines them.
      id = R.id.giftCount;
      TextView giftCount = rootView.findViewById(id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.lucky;
      ImageView lucky = rootView.findViewById(id);
      if (lucky == null) {
        break missingId;
      }

      id = R.id.selectedCover;
      ImageView selectedCover = rootView.findViewById(id);
      if (selectedCover == null) {
        break missingId;
      }

      id = R.id.selectedValue;
      TextView selectedValue = rootView.findViewById(id);
      if (selectedValue == null) {
        break missingId;
      }

      // The root is cast last; a non-ConstraintLayout root fails with ClassCastException even when
      // all children exist.
      return new ItemPrivateGiftBinding((ConstraintLayout) rootView, coins, gift, giftCount,
          giftName, lucky, selectedCover, selectedValue);
    }
    // For example, if only lucky is absent, four lookups succeed, the fifth breaks with id set to
    // R.id.lucky, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
