/*
 * Binds the views of the item_dnamic_send_gift layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind can also wrap a view that was inflated elsewhere. bind finds the seven required children by
 * id and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException naming the missing id, so a returned instance never has a null field.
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

public final class ItemDnamicSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView lucky;

  /**
   * Typed as plain View with no cast in bind, so any view class at this id passes.
   */
  @NonNull
  public final View selectedCover;

  @NonNull
  public final TextView selectedValue;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private ItemDnamicSendGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull ImageView coinsImage, @NonNull ImageView gift, @NonNull TextView giftName,
      @NonNull ImageView lucky, @NonNull View selectedCover, @NonNull TextView selectedValue) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsImage = coinsImage;
    this.gift = gift;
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
  public static ItemDnamicSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDnamicSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dnamic_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDnamicSendGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = (TextView) rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coins_image;
      ImageView coinsImage = (ImageView) rootView.findViewById(id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = (ImageView) rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = (TextView) rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.lucky;
      ImageView lucky = (ImageView) rootView.findViewById(id);
      if (lucky == null) {
        break missingId;
      }

      id = R.id.selected_cover;
      View selectedCover = rootView.findViewById(id);
      if (selectedCover == null) {
        break missingId;
      }

      id = R.id.selected_value;
      TextView selectedValue = (TextView) rootView.findViewById(id);
      if (selectedValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemDnamicSendGiftBinding((ConstraintLayout) rootView, coins, coinsImage, gift,
          giftName, lucky, selectedCover, selectedValue);
    }
    // id still holds the last id tried, which is the one that was not found. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
