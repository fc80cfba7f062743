/*
 * Binds layout_game_mining: three GameMiningBuyModeView choices with a buyModeTitle view, the
 * buyNum, playingCountdown and playingTitle text views, and eight GameMiningItemView cells.
 * inflate attaches the layout to a required parent and binds that parent, making the parent the
 * root. bind resolves the fifteen children in a fixed order, from buyMode1 through view8, and
 * throws a NullPointerException naming the first missing ID. Only a complete set builds the
 * binding.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.game.mining.GameMiningBuyModeView;
import com.rendalia.tianmi.main.game.mining.GameMiningItemView;
import java.util.Objects;

/** Binding for layout_game_mining. */
public final class LayoutGameMiningBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * buyMode1 to buyMode3 must each resolve to a GameMiningBuyModeView; a view of another type
   * under those IDs throws ClassCastException in bind rather than the missing-ID error.
   */
  @NonNull
  public final GameMiningBuyModeView buyMode1;

  @NonNull
  public final GameMiningBuyModeView buyMode2;

  @NonNull
  public final GameMiningBuyModeView buyMode3;

  @NonNull
  public final View buyModeTitle;

  /**
   * buyNum, playingCountdown and playingTitle are plain TextViews; bind only finds them and sets
   * no text.
   */
  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView playingCountdown;

  @NonNull
  public final TextView playingTitle;

  /**
   * view1 to view8 are the eight GameMiningItemView cells, found by IDs of the same names.
   */
  @NonNull
  public final GameMiningItemView view1;

  @NonNull
  public final GameMiningItemView view2;

  @NonNull
  public final GameMiningItemView view3;

  @NonNull
  public final GameMiningItemView view4;

  @NonNull
  public final GameMiningItemView view5;

  @NonNull
  public final GameMiningItemView view6;

  @NonNull
  public final GameMiningItemView view7;

  @NonNull
  public final GameMiningItemView view8;

  private LayoutGameMiningBinding(@NonNull View rootView, @NonNull GameMiningBuyModeView buyMode1, @NonNull GameMiningBuyModeView buyMode2, @NonNull GameMiningBuyModeView buyMode3, @NonNull View buyModeTitle, @NonNull TextView buyNum, @NonNull TextView playingCountdown, @NonNull TextView playingTitle, @NonNull GameMiningItemView view1, @NonNull GameMiningItemView view2, @NonNull GameMiningItemView view3, @NonNull GameMiningItemView view4, @NonNull GameMiningItemView view5, @NonNull GameMiningItemView view6, @NonNull GameMiningItemView view7, @NonNull GameMiningItemView view8) {
    this.rootView = rootView;
    this.buyMode1 = buyMode1;
    this.buyMode2 = buyMode2;
    this.buyMode3 = buyMode3;
    this.buyModeTitle = buyModeTitle;
    this.buyNum = buyNum;
    this.playingCountdown = playingCountdown;
    this.playingTitle = playingTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameMiningBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with message parent before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent and ignores the returned view; bind then searches
    // parent for the children.
    inflater.inflate(R.layout.layout_game_mining, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameMiningBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id just before its lookup, so a break leaves the missing one there;
    // e.g. if view5 and view7 are both absent, only view5 is reported.
    missingId: {
      id = R.id.buyMode1;
      GameMiningBuyModeView buyMode1 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode1 == null) {
        break missingId;
      }

      id = R.id.buyMode2;
      GameMiningBuyModeView buyMode2 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode2 == null) {
        break missingId;
      }

      id = R.id.buyMode3;
      GameMiningBuyModeView buyMode3 = ViewBindings.findChildViewById(rootView, id);
      if (buyMode3 == null) {
        break missingId;
      }

      id = R.id.buyModeTitle;
      View buyModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyModeTitle == null) {
        break missingId;
      }

      id = R.id.buyNum;
      TextView buyNum = ViewBindings.findChildViewById(rootView, id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.playingCountdown;
      TextView playingCountdown = ViewBindings.findChildViewById(rootView, id);
      if (playingCountdown == null) {
        break missingId;
      }

      id = R.id.playingTitle;
      TextView playingTitle = ViewBindings.findChildViewById(rootView, id);
      if (playingTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      GameMiningItemView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameMiningItemView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameMiningItemView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameMiningItemView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameMiningItemView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameMiningItemView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameMiningItemView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameMiningItemView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // All fifteen lookups have passed here; the argument order must match the constructor's
      // parameter order, which follows the field order.
      return new LayoutGameMiningBinding(rootView, buyMode1, buyMode2, buyMode3, buyModeTitle, buyNum, playingCountdown, playingTitle, view1, view2, view3, view4, view5, view6, view7, view8);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
