/*
 * Binds a layout inflated into a caller-supplied parent, giving direct access to eight child
 * views: four ImageViews, three TextViews and a ConstraintLayout. inflate requires a non-null
 * parent, adds the layout's content to it, and runs bind on that parent so the parent is what
 * getRoot returns. bind looks up the eight ids in field order and throws, naming the first absent
 * one, so a returned binding always has every field set. The container and info ids are taken from
 * other libraries' R classes.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutLiveAnimJoinedFinanceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView highlight;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView lv;

  @NonNull
  public final ImageView lvBg;

  @NonNull
  public final TextView lvTip;

  @NonNull
  public final ImageView star;

  private LayoutLiveAnimJoinedFinanceBinding(@NonNull View rootView,
      @NonNull ImageView backgroundView, @NonNull ConstraintLayout container,
      @NonNull ImageView highlight, @NonNull TextView info, @NonNull TextView lv,
      @NonNull ImageView lvBg, @NonNull TextView lvTip, @NonNull ImageView star) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.highlight = highlight;
    this.info = info;
    this.lv = lv;
    this.lvBg = lvBg;
    this.lvTip = lvTip;
    this.star = star;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimJoinedFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, since the content has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // Passing a non-null parent to this overload attaches the content to it.
    inflater.inflate(R.layout.layout_live_anim_joined_finance, parent);
    // The parent, not a view from the layout, becomes the root, so findViewById covers all of the
    // parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimJoinedFinanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With eight checks, a layout missing both lv and star reports lv, because lv is looked up
    // first.
    missingId: {
      ImageView backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        id = R.id.backgroundView;
        break missingId;
      }

      // container and info use ids from other libraries' R classes; the layout has to carry those
      // exact ids.
      ConstraintLayout container = rootView.findViewById(com.faceunity.R.id.container);
      if (container == null) {
        id = com.faceunity.R.id.container;
        break missingId;
      }

      ImageView highlight = rootView.findViewById(R.id.highlight);
      if (highlight == null) {
        id = R.id.highlight;
        break missingId;
      }

      TextView info = rootView.findViewById(com.lihang.R.id.info);
      if (info == null) {
        id = com.lihang.R.id.info;
        break missingId;
      }

      TextView lv = rootView.findViewById(R.id.lv);
      if (lv == null) {
        id = R.id.lv;
        break missingId;
      }

      ImageView lvBg = rootView.findViewById(R.id.lvBg);
      if (lvBg == null) {
        id = R.id.lvBg;
        break missingId;
      }

      TextView lvTip = rootView.findViewById(R.id.lvTip);
      if (lvTip == null) {
        id = R.id.lvTip;
        break missingId;
      }

      ImageView star = rootView.findViewById(R.id.star);
      if (star == null) {
        id = R.id.star;
        break missingId;
      }

      // Only reached once all eight lookups found a view.
      return new LayoutLiveAnimJoinedFinanceBinding(rootView, backgroundView, container, highlight,
          info, lv, lvBg, lvTip, star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
