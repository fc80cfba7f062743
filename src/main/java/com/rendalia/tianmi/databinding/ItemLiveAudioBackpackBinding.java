/*
 * Holds typed references to the eight child views of the item_live_audio_backpack layout, so
 * callers do not have to call findViewById themselves. A caller either inflates the layout through
 * one of the two inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up each view under that root and builds the instance only when
 * every lookup succeeds. Otherwise it throws an exception that names the first id it could not
 * find.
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

public final class ItemLiveAudioBackpackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final ImageView giftTag;

  @NonNull
  public final View selectedCover;

  @NonNull
  public final TextView selectedValue;

  private ItemLiveAudioBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coins, @NonNull ConstraintLayout conTop, @NonNull ImageView gift,
      @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull ImageView giftTag,
      @NonNull View selectedCover, @NonNull TextView selectedValue) {
    this.rootView = rootView;
    this.coins = coins;
    this.conTop = conTop;
    this.gift = gift;
    this.giftName = giftName;
    this.giftNum = giftNum;
    this.giftTag = giftTag;
    this.selectedCover = selectedCover;
    this.selectedValue = selectedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAudioBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudioBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching and the attach is done by hand below, but
    // parent still lets it build layout params for the root. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_live_audio_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudioBackpackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so when a view is absent the break leaves id holding
    // that view's resource id for the message. The checks run in this fixed order: if coins and
    // gift are both missing, coins is the one reported.
    missingId: {
      id = R.id.coins;
      TextView coins = rootView.findViewById(R.id.coins);
      if (coins == null) {
        break missingId;
      }

      id = R.id.conTop;
      ConstraintLayout conTop = rootView.findViewById(R.id.conTop);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = rootView.findViewById(R.id.gift);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = rootView.findViewById(R.id.giftName);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.giftNum;
      TextView giftNum = rootView.findViewById(R.id.giftNum);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.giftTag;
      ImageView giftTag = rootView.findViewById(R.id.giftTag);
      if (giftTag == null) {
        break missingId;
      }

      id = R.id.selectedCover;
      View selectedCover = rootView.findViewById(R.id.selectedCover);
      if (selectedCover == null) {
        break missingId;
      }

      id = R.id.selectedValue;
      TextView selectedValue = rootView.findViewById(R.id.selectedValue);
      if (selectedValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every final field is set.
      return new ItemLiveAudioBackpackBinding((ConstraintLayout) rootView, coins, conTop, gift,
          giftName, giftNum, giftTag, selectedCover, selectedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
