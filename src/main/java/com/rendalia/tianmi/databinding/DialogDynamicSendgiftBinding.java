/*
 * Binds the views of the dialog_dynamic_sendgift layout to typed public fields: a ViewPager with
 * an IndicatorView, a ProgressBar, coin and backpack texts, and a row of send controls. The
 * inflate overloads inflate the layout and hand the root to bind, and bind may also be called on a
 * root inflated elsewhere. bind fetches thirteen children by id in declaration order and throws at
 * the first absent one, so every field of a returned instance is non-null. One id, bottom, is read
 * from com.lihang.R rather than the app's own R.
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
import com.rendalia.tianmi.main.home.feeds.send.IndicatorView;

public final class DialogDynamicSendgiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backpackEmpty;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * IndicatorView is a class of this app, so the view declared under giftIndicator in the layout
   * must be of that type or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final IndicatorView giftIndicator;

  @NonNull
  public final ProgressBar giftLoading;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final TextView menuSend;

  @NonNull
  public final ImageView sendArrow;

  /**
   * sendBorder and sendLeftFlag are typed as plain View, so only View APIs are available on them
   * without a cast.
   */
  @NonNull
  public final View sendBorder;

  @NonNull
  public final TextView sendCount;

  @NonNull
  public final View sendLeftFlag;

  private DialogDynamicSendgiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backpackEmpty, @NonNull ConstraintLayout bottom, @NonNull TextView coins,
      @NonNull ImageView coinsImage, @NonNull ConstraintLayout giftContainer,
      @NonNull IndicatorView giftIndicator, @NonNull ProgressBar giftLoading,
      @NonNull ViewPager giftViewPager, @NonNull TextView menuSend, @NonNull ImageView sendArrow,
      @NonNull View sendBorder, @NonNull TextView sendCount, @NonNull View sendLeftFlag) {
    this.rootView = rootView;
    this.backpackEmpty = backpackEmpty;
    this.bottom = bottom;
    this.coins = coins;
    this.coinsImage = coinsImage;
    this.giftContainer = giftContainer;
    this.giftIndicator = giftIndicator;
    this.giftLoading = giftLoading;
    this.giftViewPager = giftViewPager;
    this.menuSend = menuSend;
    this.sendArrow = sendArrow;
    this.sendBorder = sendBorder;
    this.sendCount = sendCount;
    this.sendLeftFlag = sendLeftFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicSendgiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicSendgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attachToParent is honoured by the addView
    // call below instead.
    View root = inflater.inflate(R.layout.dialog_dynamic_sendgift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicSendgiftBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.backpackEmpty;
      TextView backpackEmpty = rootView.findViewById(id);
      if (backpackEmpty == null) {
        break missingId;
      }

      // This id is taken from com.lihang.R, not the app's R, so it must match the id the layout
      // gives the bottom container.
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

      id = R.id.coinsImage;
      ImageView coinsImage = rootView.findViewById(id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.giftContainer;
      ConstraintLayout giftContainer = rootView.findViewById(id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.giftIndicator;
      IndicatorView giftIndicator = rootView.findViewById(id);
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

      id = R.id.menuSend;
      TextView menuSend = rootView.findViewById(id);
      if (menuSend == null) {
        break missingId;
      }

      id = R.id.send_arrow;
      ImageView sendArrow = rootView.findViewById(id);
      if (sendArrow == null) {
        break missingId;
      }

      id = R.id.send_border;
      View sendBorder = rootView.findViewById(id);
      if (sendBorder == null) {
        break missingId;
      }

      id = R.id.send_count;
      TextView sendCount = rootView.findViewById(id);
      if (sendCount == null) {
        break missingId;
      }

      id = R.id.sendLeftFlag;
      View sendLeftFlag = rootView.findViewById(id);
      if (sendLeftFlag == null) {
        break missingId;
      }

      // All thirteen lookups passed; the root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout root is another type.
      return new DialogDynamicSendgiftBinding((ConstraintLayout) rootView, backpackEmpty, bottom,
          coins, coinsImage, giftContainer, giftIndicator, giftLoading, giftViewPager, menuSend,
          sendArrow, sendBorder, sendCount, sendLeftFlag);
    }
    // For example, if the layout lacks send_count, id is R.id.send_count here and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
