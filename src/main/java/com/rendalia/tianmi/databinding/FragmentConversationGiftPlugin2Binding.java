/*
 * Holds typed references to the 26 required child views of the layout
 * R.layout.fragment_conversation_gift_plugin2, plus its root, so callers read fields instead of
 * searching the view tree each time. Either inflate overload builds the tree and passes its root
 * to bind. bind looks up every child by ID and throws on the first one it cannot find. Only when
 * all lookups succeed does it call the private constructor, which stores the views. getRoot then
 * returns the top ConstraintLayout for the caller to display or attach.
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

public final class FragmentConversationGiftPlugin2Binding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; bind requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The backpack fields and the gift fields form two matching sets of the same widget types: empty
   * or text label, indicator, loading bar, indicator View and ViewPager. Code changing one set
   * usually has a counterpart in the other.
   */
  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final ChatBackpackIndicatorView backpackIndicator;

  @NonNull
  public final ProgressBar backpackLoading;

  @NonNull
  public final TextView backpackText;

  @NonNull
  public final View backpackTextIndicator;

  @NonNull
  public final ViewPager backpackViewPager;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * Uses the same indicator class as backpackIndicator, so both pagers can be driven the same way.
   */
  @NonNull
  public final ChatBackpackIndicatorView giftIndicator;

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

  @NonNull
  public final TextView txtCharge;

  private FragmentConversationGiftPlugin2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackEmpty, @NonNull ChatBackpackIndicatorView backpackIndicator,
      @NonNull ProgressBar backpackLoading, @NonNull TextView backpackText,
      @NonNull View backpackTextIndicator, @NonNull ViewPager backpackViewPager,
      @NonNull ConstraintLayout bottom, @NonNull TextView coins,
      @NonNull ConstraintLayout giftContainer, @NonNull ChatBackpackIndicatorView giftIndicator,
      @NonNull ProgressBar giftLoading, @NonNull TextView giftText, @NonNull View giftTextIndicator,
      @NonNull ViewPager giftViewPager, @NonNull TextView menuSendGift,
      @NonNull ConstraintLayout realContent, @NonNull ImageView sendArrow,
      @NonNull ConstraintLayout sendBorder, @NonNull ConstraintLayout sendBorderLeft,
      @NonNull ConstraintLayout sendBorderRight, @NonNull TextView sendCount,
      @NonNull ProgressBar sendingView, @NonNull ConstraintLayout tabBackpack,
      @NonNull ConstraintLayout tabContainer, @NonNull ConstraintLayout tabGift,
      @NonNull TextView txtCharge) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.backpackIndicator = backpackIndicator;
    this.backpackLoading = backpackLoading;
    this.backpackText = backpackText;
    this.backpackTextIndicator = backpackTextIndicator;
    this.backpackViewPager = backpackViewPager;
    this.bottom = bottom;
    this.coins = coins;
    this.giftContainer = giftContainer;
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
    this.txtCharge = txtCharge;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type to ConstraintLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a container and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentConversationGiftPlugin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationGiftPlugin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params matching the
    // parent's type, so the root's own width and height attributes apply. Attaching is left to
    // addView so that the returned view is always the layout root; with attachToRoot true the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_conversation_gift_plugin2, parent, false);
    // Precondition: attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its subtree contains every required ID and
   * its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentConversationGiftPlugin2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed.
    // Control only reaches the return at the end of the block when all 26 views were found, and
    // reaches the throw below only after a break.
    missingId: {
      // Checks run in the same order as the fields, so that order decides which ID is reported.
      // For example, if both coins and txtCharge are absent, the exception names coins and
      // txtCharge is never looked up.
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

      id = R.id.backpackText;
      TextView backpackText = rootView.findViewById(id);
      if (backpackText == null) {
        break missingId;
      }

      id = R.id.backpackTextIndicator;
      // Declared as a plain View, so any widget type with this ID passes the check.
      View backpackTextIndicator = rootView.findViewById(id);
      if (backpackTextIndicator == null) {
        break missingId;
      }

      id = R.id.backpackViewPager;
      ViewPager backpackViewPager = rootView.findViewById(id);
      if (backpackViewPager == null) {
        break missingId;
      }

      id = R.id.bottom;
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

      id = R.id.giftText;
      TextView giftText = rootView.findViewById(id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.giftTextIndicator;
      View giftTextIndicator = rootView.findViewById(id);
      if (giftTextIndicator == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = rootView.findViewById(id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.menuSendGift;
      TextView menuSendGift = rootView.findViewById(id);
      if (menuSendGift == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContent = rootView.findViewById(id);
      if (realContent == null) {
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

      id = R.id.tabBackpack;
      ConstraintLayout tabBackpack = rootView.findViewById(id);
      if (tabBackpack == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      ConstraintLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabGift;
      ConstraintLayout tabGift = rootView.findViewById(id);
      if (tabGift == null) {
        break missingId;
      }

      id = R.id.txtCharge;
      TextView txtCharge = rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child lookup succeeded.
      return new FragmentConversationGiftPlugin2Binding((ConstraintLayout) rootView, backpackEmpty,
          backpackIndicator, backpackLoading, backpackText, backpackTextIndicator,
          backpackViewPager, bottom, coins, giftContainer, giftIndicator, giftLoading, giftText,
          giftTextIndicator, giftViewPager, menuSendGift, realContent, sendArrow, sendBorder,
          sendBorderLeft, sendBorderRight, sendCount, sendingView, tabBackpack, tabContainer,
          tabGift, txtCharge);
    }
    // getResourceName gives the full package:id/name form of the failing ID, which pins down
    // exactly which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, surfaces a layout mismatch at once instead of as a null
    // dereference later when a field is first used. Because the exception is unchecked, callers
    // need not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
