/*
 * Binds the game_prize_result_item layout, a gift icon paired with a count text. inflate produces
 * the item view and passes its root to bind. bind looks up both children by ID and constructs the
 * binding only when both are present, throwing with the name of the first missing ID.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for game_prize_result_item. */
public final class GamePrizeResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  /**
   * Private, so every instance comes from bind with both views non-null.
   */
  private GamePrizeResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftCount, @NonNull ImageView giftIcon) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePrizeResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePrizeResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent here only supplies LayoutParams; addView below does the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_prize_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePrizeResultItemBinding bind(@NonNull View rootView) {
    int id;
    // giftCount is checked before giftIcon, so it is the one reported if both are missing.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      // This ID is looked up only within this item's root, so another layout using the same ID
      // does not interfere.
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new GamePrizeResultItemBinding((ConstraintLayout) rootView, giftCount, giftIcon);
    }
    // A missing icon yields a message ending in id/giftIcon, from the package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
