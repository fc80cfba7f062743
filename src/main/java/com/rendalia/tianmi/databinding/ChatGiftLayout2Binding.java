/*
 * Binds the chat_gift_layout2 view tree to typed fields for a gift panel with backpack pager,
 * loading, empty-state, coin, send and charge views. inflate builds the tree and passes its root
 * to bind. bind searches for each required child in a fixed order and throws on the first one it
 * cannot find. Otherwise it builds an immutable holder around the ConstraintLayout root. The
 * holder keeps references to the views only.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.yole.gift.ChatBackpackIndicatorView;

public final class ChatGiftLayout2Binding implements ViewBinding {
  /**
   * Returned by getRoot; this root is what callers attach or set as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are assigned once from lookups that bind has checked, so on any instance
   * that exists they are non-null and point into the bound tree.
   */
  @NonNull
  public final TextView backpackEmpty;

  /**
   * Bound by id with its declared custom type; the layout must use that exact class or a subclass
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final ChatBackpackIndicatorView backpackIndicator;

  @NonNull
  public final ProgressBar backpackLoading;

  @NonNull
  public final ViewPager backpackViewPager;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final TextView menuSendGift;

  @NonNull
  public final ImageView sendArrow;

  @NonNull
  public final ConstraintLayout sendBorder;

  @NonNull
  public final ConstraintLayout sendBorderLeft;

  @NonNull
  public final ConstraintLayout sendBorderRight;

  @NonNull
  public final TextView sendCount;

  @NonNull
  public final ProgressBar sendingView;

  @NonNull
  public final TextView txtCharge;

  /**
   * Private so that bind is the only way in; argument order here must match the call in bind,
   * since several parameters share a type and a swap would not be caught when compiling.
   */
  private ChatGiftLayout2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView backpackEmpty,
      @NonNull ChatBackpackIndicatorView backpackIndicator, @NonNull ProgressBar backpackLoading,
      @NonNull ViewPager backpackViewPager, @NonNull ConstraintLayout bottom,
      @NonNull TextView coins, @NonNull ConstraintLayout giftContainer,
      @NonNull TextView menuSendGift, @NonNull ImageView sendArrow,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
      @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingView, @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.backpackIndicator = backpackIndicator;
    this.backpackLoading = backpackLoading;
    this.backpackViewPager = backpackViewPager;
    this.bottom = bottom;
    this.coins = coins;
    this.giftContainer = giftContainer;
    this.menuSendGift = menuSendGift;
    this.sendArrow = sendArrow;
    this.sendBorder = sendBorder;
    this.sendBorderLeft = sendBorderLeft;
    this.sendBorderRight = sendBorderRight;
    this.sendCount = sendCount;
    this.sendingView = sendingView;
    this.txtCharge = txtCharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGiftLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate forms end in bind, so a layout edit that drops a listed id makes inflation throw
   * rather than leave a field null.
   */
  @NonNull
  public static ChatGiftLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // needs; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.chat_gift_layout2, parent, false);
    // A true attachToParent needs a non-null parent, and the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any failed check jumps past the return to the throw below. Lookups run in field order: if
    // backpackEmpty is found but backpackIndicator is not, the exception names backpackIndicator
    // and backpackLoading is never searched.
    missingId: {
      id = R.id.backpackEmpty;
      TextView backpackEmpty = rootView.findViewById(id);
      if (backpackEmpty == null) {
        break missingId;
      }

      id = R.id.backpackIndicator;
      ChatBackpackIndicatorView backpackIndicator = rootView.findViewById(id);
      if (backpackIndicator == null) {
        break missingId;
      }

      id = R.id.backpackLoading;
      ProgressBar backpackLoading = rootView.findViewById(id);
      if (backpackLoading == null) {
        break missingId;
      }

      id = R.id.backpackViewPager;
      ViewPager backpackViewPager = rootView.findViewById(id);
      if (backpackViewPager == null) {
        break missingId;
      }

      // This id is taken from another package's R class, not the app's own, so bind looks for
      // whichever view in the tree carries that constant.
      id = com.lihang.R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      // The id keeps its underscores while the field is camelCase; search the layout for
      // menu_send_gift, not for menuSendGift.
      id = R.id.menu_send_gift;
      TextView menuSendGift = rootView.findViewById(id);
      if (menuSendGift == null) {
        break missingId;
      }

      id = R.id.sendArrow;
      ImageView sendArrow = rootView.findViewById(id);
      if (sendArrow == null) {
        break missingId;
      }

      id = R.id.sendBorder;
      ConstraintLayout sendBorder = rootView.findViewById(id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.sendBorderLeft;
      ConstraintLayout sendBorderLeft = rootView.findViewById(id);
      if (sendBorderLeft == null) {
        break missingId;
      }

      id = R.id.sendBorderRight;
      ConstraintLayout sendBorderRight = rootView.findViewById(id);
      if (sendBorderRight == null) {
        break missingId;
      }

      id = R.id.sendCount;
      TextView sendCount = rootView.findViewById(id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendingView;
      ProgressBar sendingView = rootView.findViewById(id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root class
      // fails here after all children were found.
      return new ChatGiftLayout2Binding((ConstraintLayout) rootView, backpackEmpty,
          backpackIndicator, backpackLoading, backpackViewPager, bottom, coins, giftContainer,
          menuSendGift, sendArrow, sendBorder, sendBorderLeft, sendBorderRight, sendCount,
          sendingView, txtCharge);
    }
    // The resource name turns the last id into readable package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
