/*
 * Binds the chat_gift_layout view tree to typed fields. It has the same send, coin and charge
 * views and shared backpackEmpty text as the other gift layout binding, but its pager, indicator
 * and loading views carry gift ids. inflate produces the tree and defers to bind. bind finds each
 * child in a fixed order, throws naming the first absent id, and otherwise returns a holder of
 * final references.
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

public final class ChatGiftLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are written only by the private constructor, after bind has checked each one, so
   * they are never null on a returned instance.
   */
  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * Typed as the same custom indicator view class, so the layout's giftIndicator element must be
   * that class or a subclass.
   */
  @NonNull
  public final ChatBackpackIndicatorView giftIndicator;

  @NonNull
  public final ProgressBar giftLoading;

  @NonNull
  public final ViewPager giftViewPager;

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
   * Reached only from bind; several parameters share a type, so their order must match the call
   * there.
   */
  private ChatGiftLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backpackEmpty,
      @NonNull ConstraintLayout bottom, @NonNull TextView coins,
      @NonNull ConstraintLayout giftContainer, @NonNull ChatBackpackIndicatorView giftIndicator,
      @NonNull ProgressBar giftLoading, @NonNull ViewPager giftViewPager,
      @NonNull TextView menuSendGift, @NonNull ImageView sendArrow,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
      @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingView, @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.bottom = bottom;
    this.coins = coins;
    this.giftContainer = giftContainer;
    this.giftIndicator = giftIndicator;
    this.giftLoading = giftLoading;
    this.giftViewPager = giftViewPager;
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
  public static ChatGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot() itself, and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.chat_gift_layout, parent, false);
    // Manual attach; parent must be non-null when attachToParent is true, and attaching happens
    // before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGiftLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The labeled break leaves the block with id set to the failed lookup. For example, with
    // backpackEmpty, bottom and coins present but giftContainer absent, the message names
    // giftContainer and giftIndicator is never searched.
    missingId: {
      id = R.id.backpackEmpty;
      TextView backpackEmpty = rootView.findViewById(id);
      if (backpackEmpty == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's own R.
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

      id = R.id.giftIndicator;
      ChatBackpackIndicatorView giftIndicator = rootView.findViewById(id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.giftLoading;
      ProgressBar giftLoading = rootView.findViewById(id);
      if (giftLoading == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = rootView.findViewById(id);
      if (giftViewPager == null) {
        break missingId;
      }

      // The id is menu_send_gift although the field is camelCase; rename the id in the layout and
      // here together.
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

      // Only reached when all lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ChatGiftLayoutBinding((ConstraintLayout) rootView, backpackEmpty, bottom, coins,
          giftContainer, giftIndicator, giftLoading, giftViewPager, menuSendGift, sendArrow,
          sendBorder, sendBorderLeft, sendBorderRight, sendCount, sendingView, txtCharge);
    }
    // getResourceName converts the last looked-up id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
