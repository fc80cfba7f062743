/*
 * Gives typed access to every view of the fragment_live_backpack layout, so callers reach each
 * view through a field instead of repeated lookups. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all of them exist. The first missing view stops the walk and is reported
 * by its resource name in a NullPointerException. Once built, the binding holds only final
 * references, so it always reflects the view tree it was bound to.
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
import com.rendalia.tianmi.main.see.video.IndicatorView;

/**
 * Immutable after construction, and every instance comes from bind, so a binding can exist only
 * for a fully populated view tree.
 */
public final class FragmentLiveBackpackBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final IndicatorView backpackIndicator;

  @NonNull
  public final ProgressBar backpackLoading;

  @NonNull
  public final TextView backpackText;

  @NonNull
  public final View backpackTextIndicator;

  @NonNull
  public final ViewPager backpackViewPager;

  /**
   * Unlike the other fields, this view's id comes from com.lihang.R rather than the app's R, so
   * the inflated layout must contain a ConstraintLayout with that id or bind throws.
   */
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsTitle;

  @NonNull
  public final IndicatorView fansGiftIndicator;

  @NonNull
  public final ProgressBar fansGiftLoading;

  @NonNull
  public final ViewPager fansGiftViewPager;

  @NonNull
  public final ConstraintLayout giftContainer;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final View giftDescBg;

  @NonNull
  public final ImageView giftDescImg;

  @NonNull
  public final View giftDescLine;

  @NonNull
  public final IndicatorView giftIndicator;

  @NonNull
  public final ProgressBar giftLoading;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final View giftTextIndicator;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final TextView menuSendGift;

  @NonNull
  public final ConstraintLayout realContent;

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
  public final ConstraintLayout tabBackpack;

  @NonNull
  public final ConstraintLayout tabContainer;

  @NonNull
  public final ConstraintLayout tabGift;

  private FragmentLiveBackpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackEmpty, @NonNull IndicatorView backpackIndicator,
      @NonNull ProgressBar backpackLoading, @NonNull TextView backpackText,
      @NonNull View backpackTextIndicator, @NonNull ViewPager backpackViewPager,
      @NonNull ConstraintLayout bottom, @NonNull TextView coins, @NonNull TextView coinsTitle,
      @NonNull IndicatorView fansGiftIndicator, @NonNull ProgressBar fansGiftLoading,
      @NonNull ViewPager fansGiftViewPager, @NonNull ConstraintLayout giftContainer,
      @NonNull TextView giftDesc, @NonNull View giftDescBg, @NonNull ImageView giftDescImg,
      @NonNull View giftDescLine, @NonNull IndicatorView giftIndicator,
      @NonNull ProgressBar giftLoading, @NonNull TextView giftText,
      @NonNull View giftTextIndicator, @NonNull ViewPager giftViewPager,
      @NonNull TextView menuSendGift, @NonNull ConstraintLayout realContent,
      @NonNull ImageView sendArrow, @NonNull ConstraintLayout sendBorder,
      @NonNull ConstraintLayout sendBorderLeft, @NonNull ConstraintLayout sendBorderRight,
      @NonNull TextView sendCount, @NonNull ProgressBar sendingView,
      @NonNull ConstraintLayout tabBackpack, @NonNull ConstraintLayout tabContainer,
      @NonNull ConstraintLayout tabGift) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.backpackIndicator = backpackIndicator;
    this.backpackLoading = backpackLoading;
    this.backpackText = backpackText;
    this.backpackTextIndicator = backpackTextIndicator;
    this.backpackViewPager = backpackViewPager;
    this.bottom = bottom;
    this.coins = coins;
    this.coinsTitle = coinsTitle;
    this.fansGiftIndicator = fansGiftIndicator;
    this.fansGiftLoading = fansGiftLoading;
    this.fansGiftViewPager = fansGiftViewPager;
    this.giftContainer = giftContainer;
    this.giftDesc = giftDesc;
    this.giftDescBg = giftDescBg;
    this.giftDescImg = giftDescImg;
    this.giftDescLine = giftDescLine;
    this.giftIndicator = giftIndicator;
    this.giftLoading = giftLoading;
    this.giftText = giftText;
    this.giftTextIndicator = giftTextIndicator;
    this.giftViewPager = giftViewPager;
    this.menuSendGift = menuSendGift;
    this.realContent = realContent;
    this.sendArrow = sendArrow;
    this.sendBorder = sendBorder;
    this.sendBorderLeft = sendBorderLeft;
    this.sendBorderRight = sendBorderRight;
    this.sendCount = sendCount;
    this.sendingView = sendingView;
    this.tabBackpack = tabBackpack;
    this.tabContainer = tabContainer;
    this.tabGift = tabGift;
  }

  /**
   * Returns the layout's own root, not any parent it was added to, so callers attach or display
   * this view themselves.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
   * nothing is attached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentLiveBackpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by LayoutInflater only to create the root's LayoutParams,
   * because attachToRoot is always passed as false. Attaching is done separately below, so the
   * value handed to bind is always the inflated root and never the parent, which an attaching
   * inflate would return instead.
   */
  @NonNull
  public static FragmentLiveBackpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_backpack, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the views are already in the parent's
    // hierarchy if attaching was requested.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, as long as its subtree contains every id below and
   * the root itself is a ConstraintLayout. findViewById searches the root and all its descendants,
   * so the listed views may sit at any depth.
   */
  @NonNull
  public static FragmentLiveBackpackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that returned null.
    int id;
    // Every check breaks out of this block on null, and the block ends in a return, so control
    // reaches the code after it only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is reported.
      id = R.id.backpack_empty;
      TextView backpackEmpty = rootView.findViewById(id);
      if (backpackEmpty == null) {
        break missingId;
      }

      id = R.id.backpack_indicator;
      IndicatorView backpackIndicator = rootView.findViewById(id);
      if (backpackIndicator == null) {
        break missingId;
      }

      id = R.id.backpack_loading;
      ProgressBar backpackLoading = rootView.findViewById(id);
      if (backpackLoading == null) {
        break missingId;
      }

      id = R.id.backpack_text;
      TextView backpackText = rootView.findViewById(id);
      if (backpackText == null) {
        break missingId;
      }

      id = R.id.backpack_text_indicator;
      View backpackTextIndicator = rootView.findViewById(id);
      if (backpackTextIndicator == null) {
        break missingId;
      }

      id = R.id.backpack_view_pager;
      ViewPager backpackViewPager = rootView.findViewById(id);
      if (backpackViewPager == null) {
        break missingId;
      }

      // The id is resolved through the other package's R class; if it names a view outside this
      // layout, the lookup returns null and bind throws for it like any other missing view.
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

      id = R.id.coins_title;
      TextView coinsTitle = rootView.findViewById(id);
      if (coinsTitle == null) {
        break missingId;
      }

      id = R.id.fans_gift_indicator;
      IndicatorView fansGiftIndicator = rootView.findViewById(id);
      if (fansGiftIndicator == null) {
        break missingId;
      }

      id = R.id.fans_gift_loading;
      ProgressBar fansGiftLoading = rootView.findViewById(id);
      if (fansGiftLoading == null) {
        break missingId;
      }

      id = R.id.fans_gift_view_pager;
      ViewPager fansGiftViewPager = rootView.findViewById(id);
      if (fansGiftViewPager == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gift_desc;
      TextView giftDesc = rootView.findViewById(id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.gift_desc_bg;
      View giftDescBg = rootView.findViewById(id);
      if (giftDescBg == null) {
        break missingId;
      }

      id = R.id.gift_desc_img;
      ImageView giftDescImg = rootView.findViewById(id);
      if (giftDescImg == null) {
        break missingId;
      }

      id = R.id.gift_desc_line;
      View giftDescLine = rootView.findViewById(id);
      if (giftDescLine == null) {
        break missingId;
      }

      id = R.id.gift_indicator;
      IndicatorView giftIndicator = rootView.findViewById(id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.gift_loading;
      ProgressBar giftLoading = rootView.findViewById(id);
      if (giftLoading == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.gift_text_indicator;
      View giftTextIndicator = rootView.findViewById(id);
      if (giftTextIndicator == null) {
        break missingId;
      }

      id = R.id.gift_view_pager;
      ViewPager giftViewPager = rootView.findViewById(id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.menu_send_gift;
      TextView menuSendGift = rootView.findViewById(id);
      if (menuSendGift == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContent = rootView.findViewById(id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.send_arrow;
      ImageView sendArrow = rootView.findViewById(id);
      if (sendArrow == null) {
        break missingId;
      }

      id = R.id.send_border;
      ConstraintLayout sendBorder = rootView.findViewById(id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.send_border_left;
      ConstraintLayout sendBorderLeft = rootView.findViewById(id);
      if (sendBorderLeft == null) {
        break missingId;
      }

      id = R.id.send_border_right;
      ConstraintLayout sendBorderRight = rootView.findViewById(id);
      if (sendBorderRight == null) {
        break missingId;
      }

      id = R.id.send_count;
      TextView sendCount = rootView.findViewById(id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sending_view;
      ProgressBar sendingView = rootView.findViewById(id);
      if (sendingView == null) {
        break missingId;
      }

      id = R.id.tab_backpack;
      ConstraintLayout tabBackpack = rootView.findViewById(id);
      if (tabBackpack == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_gift;
      ConstraintLayout tabGift = rootView.findViewById(id);
      if (tabGift == null) {
        break missingId;
      }

      // The cast is the last step, so when rootView is not a ConstraintLayout, a
      // ClassCastException is thrown only after every lookup has succeeded; a missing view is
      // reported first.
      return new FragmentLiveBackpackBinding((ConstraintLayout) rootView, backpackEmpty,
          backpackIndicator, backpackLoading, backpackText, backpackTextIndicator,
          backpackViewPager, bottom, coins, coinsTitle, fansGiftIndicator, fansGiftLoading,
          fansGiftViewPager, giftContainer, giftDesc, giftDescBg, giftDescImg, giftDescLine,
          giftIndicator, giftLoading, giftText, giftTextIndicator, giftViewPager, menuSendGift,
          realContent, sendArrow, sendBorder, sendBorderLeft, sendBorderRight, sendCount,
          sendingView, tabBackpack, tabContainer, tabGift);
    }
    // For example, if the first four views exist but backpack_text does not, id still holds
    // R.id.backpack_text here, and getResourceName returns its full package:id/backpack_text style
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull return of bind
    // holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
