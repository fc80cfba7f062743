/*
 * Binds the item_makefriends_banner layout, holding its ConstraintLayout root, an AppBannerView
 * and an IndicatorView. inflate inflates the layout and passes the root to bind. bind finds banner
 * and then indicator by id, and throws a NullPointerException naming whichever is missing first.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.home.makefriends.widgets.AppBannerView;
import com.rendalia.tianmi.main.home.makefriends.widgets.IndicatorView;

public final class ItemMakefriendsBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBannerView banner;

  @NonNull
  public final IndicatorView indicator;

  /**
   * Private; instances come only from bind, so both view fields are always set.
   */
  private ItemMakefriendsBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBannerView banner, @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakefriendsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakefriendsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_makefriends_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakefriendsBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banner;
      AppBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must itself be a ConstraintLayout for
      // the cast.
      return new ItemMakefriendsBannerBinding((ConstraintLayout) rootView, banner, indicator);
    }
    // If banner is missing, indicator is never looked up, because id already names banner and
    // control jumps straight here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
