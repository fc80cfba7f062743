/*
 * Gives typed access to the six required views of the grandprize_day_item layout: a
 * ConstraintLayout root with two ImageViews and four TextViews. The inflate overloads inflate the
 * layout and call bind. bind searches each ID in a fixed order, throws on the first absent view,
 * and passes the found views to the private constructor.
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

/** Binding for grandprize_day_item. */
public final class GrandprizeDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemTopImage;

  @NonNull
  public final ImageView prizeGiftIcon;

  @NonNull
  public final TextView prizeRankName;

  @NonNull
  public final TextView prizeUserCount;

  @NonNull
  public final TextView prizeUserName;

  /**
   * The capitalized field name matches the ID R.id.GiftCount, which bind looks up last.
   */
  @NonNull
  public final TextView GiftCount;

  /**
   * Assigns GiftCount before rootView. The order has no effect: all fields are final and set
   * before the constructor returns, and no field is read during construction.
   */
  private GrandprizeDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemTopImage, @NonNull ImageView prizeGiftIcon, @NonNull TextView prizeRankName, @NonNull TextView prizeUserCount, @NonNull TextView prizeUserName, @NonNull TextView GiftCount) {
    this.GiftCount = GiftCount;
    this.rootView = rootView;
    this.itemTopImage = itemTopImage;
    this.prizeGiftIcon = prizeGiftIcon;
    this.prizeRankName = prizeRankName;
    this.prizeUserCount = prizeUserCount;
    this.prizeUserName = prizeUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrandprizeDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrandprizeDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.grandprize_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrandprizeDayItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it holds the ID of the first missing
    // view. With prizeRankName and GiftCount both absent, the message names prizeRankName.
    missingId: {
      id = R.id.itemTopImage;
      ImageView itemTopImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTopImage == null) {
        break missingId;
      }

      id = R.id.prizeGiftIcon;
      ImageView prizeGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeGiftIcon == null) {
        break missingId;
      }

      id = R.id.prizeRankName;
      TextView prizeRankName = ViewBindings.findChildViewById(rootView, id);
      if (prizeRankName == null) {
        break missingId;
      }

      id = R.id.prizeUserCount;
      TextView prizeUserCount = ViewBindings.findChildViewById(rootView, id);
      if (prizeUserCount == null) {
        break missingId;
      }

      id = R.id.prizeUserName;
      TextView prizeUserName = ViewBindings.findChildViewById(rootView, id);
      if (prizeUserName == null) {
        break missingId;
      }

      id = R.id.GiftCount;
      TextView GiftCount = ViewBindings.findChildViewById(rootView, id);
      if (GiftCount == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters. Several are TextViews, so a swap
      // would compile but bind the wrong view.
      return new GrandprizeDayItemBinding((ConstraintLayout) rootView, itemTopImage, prizeGiftIcon, prizeRankName, prizeUserCount, prizeUserName, GiftCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
