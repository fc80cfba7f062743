/*
 * Gives typed access to the views of the fragment_live_broadcaster_panel layout. Either inflate
 * overload inflates the layout and passes its root to bind, which looks up each required view by
 * id in a fixed order. panelDecor is not looked up at all; it is the root view itself, so it and
 * getRoot return the same object. The first missing view ends binding with a NullPointerException
 * that names its resource.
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

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.video.menus.LivePanelFloatMenuLayout;

public final class FragmentLiveBroadcasterPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fakeChat;

  @NonNull
  public final ProgressBar fastGiftLoading;

  @NonNull
  public final ImageView imgvPkMatching;

  /**
   * Both float-menu fields are typed as the app's LivePanelFloatMenuLayout, so the views with
   * these ids must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LivePanelFloatMenuLayout layPanelFloatMenu2Left;

  @NonNull
  public final LivePanelFloatMenuLayout layPanelFloatMenu2Right;

  @NonNull
  public final ImageView liveShare;

  @NonNull
  public final ImageView menuFastGift;

  @NonNull
  public final ImageView menuFirstCharge;

  @NonNull
  public final ImageView menuGift;

  @NonNull
  public final ImageView menuMic;

  @NonNull
  public final ImageView menuMore;

  @NonNull
  public final ImageView menuPking;

  @NonNull
  public final ImageView menuToPk;

  /**
   * The same object as rootView, cast in bind, so changes made through it affect the view returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout panelDecor;

  @NonNull
  public final TextView tvLinkCount;

  /**
   * Private and reached only from bind after every lookup has succeeded, so every field holds a
   * non-null view.
   */
  private FragmentLiveBroadcasterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView fakeChat, @NonNull ProgressBar fastGiftLoading,
      @NonNull ImageView imgvPkMatching, @NonNull LivePanelFloatMenuLayout layPanelFloatMenu2Left,
      @NonNull LivePanelFloatMenuLayout layPanelFloatMenu2Right, @NonNull ImageView liveShare,
      @NonNull ImageView menuFastGift, @NonNull ImageView menuFirstCharge,
      @NonNull ImageView menuGift, @NonNull ImageView menuMic, @NonNull ImageView menuMore,
      @NonNull ImageView menuPking, @NonNull ImageView menuToPk,
      @NonNull ConstraintLayout panelDecor, @NonNull TextView tvLinkCount) {
    this.rootView = rootView;
    this.close = close;
    this.fakeChat = fakeChat;
    this.fastGiftLoading = fastGiftLoading;
    this.imgvPkMatching = imgvPkMatching;
    this.layPanelFloatMenu2Left = layPanelFloatMenu2Left;
    this.layPanelFloatMenu2Right = layPanelFloatMenu2Right;
    this.liveShare = liveShare;
    this.menuFastGift = menuFastGift;
    this.menuFirstCharge = menuFirstCharge;
    this.menuGift = menuGift;
    this.menuMic = menuMic;
    this.menuMore = menuMore;
    this.menuPking = menuPking;
    this.menuToPk = menuToPk;
    this.panelDecor = panelDecor;
    this.tvLinkCount = tvLinkCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBroadcasterPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so bind receives the inflated root rather than the parent. The
   * parent only supplies LayoutParams unless attachToParent asks for an explicit addView, and in
   * that case it must be non-null.
   */
  @NonNull
  public static FragmentLiveBroadcasterPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_broadcaster_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below and whose root is a ConstraintLayout. A
   * missing view is reported by the first failing id in lookup order.
   */
  @NonNull
  public static FragmentLiveBroadcasterPanelBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fakeChat;
      TextView fakeChat = rootView.findViewById(id);
      if (fakeChat == null) {
        break missingId;
      }

      id = R.id.fast_gift_loading;
      ProgressBar fastGiftLoading = rootView.findViewById(id);
      if (fastGiftLoading == null) {
        break missingId;
      }

      id = R.id.imgvPKMatching;
      ImageView imgvPkMatching = rootView.findViewById(id);
      if (imgvPkMatching == null) {
        break missingId;
      }

      id = R.id.layPanelFloatMenu2Left;
      LivePanelFloatMenuLayout layPanelFloatMenu2Left = rootView.findViewById(id);
      if (layPanelFloatMenu2Left == null) {
        break missingId;
      }

      id = R.id.layPanelFloatMenu2Right;
      LivePanelFloatMenuLayout layPanelFloatMenu2Right = rootView.findViewById(id);
      if (layPanelFloatMenu2Right == null) {
        break missingId;
      }

      id = R.id.live_share;
      ImageView liveShare = rootView.findViewById(id);
      if (liveShare == null) {
        break missingId;
      }

      id = R.id.menu_fast_gift;
      ImageView menuFastGift = rootView.findViewById(id);
      if (menuFastGift == null) {
        break missingId;
      }

      id = R.id.menu_first_charge;
      ImageView menuFirstCharge = rootView.findViewById(id);
      if (menuFirstCharge == null) {
        break missingId;
      }

      id = R.id.menu_gift;
      ImageView menuGift = rootView.findViewById(id);
      if (menuGift == null) {
        break missingId;
      }

      id = R.id.menu_mic;
      ImageView menuMic = rootView.findViewById(id);
      if (menuMic == null) {
        break missingId;
      }

      id = R.id.menu_more;
      ImageView menuMore = rootView.findViewById(id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.menu_pking;
      ImageView menuPking = rootView.findViewById(id);
      if (menuPking == null) {
        break missingId;
      }

      id = R.id.menu_to_pk;
      ImageView menuToPk = rootView.findViewById(id);
      if (menuToPk == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as panelDecor. The cast sits after the
      // first fourteen lookups, so a root of another type with a missing close view yields the
      // NullPointerException, not a ClassCastException.
      ConstraintLayout panelDecor = (ConstraintLayout) rootView;

      id = R.id.tvLinkCount;
      TextView tvLinkCount = rootView.findViewById(id);
      if (tvLinkCount == null) {
        break missingId;
      }

      return new FragmentLiveBroadcasterPanelBinding((ConstraintLayout) rootView, close, fakeChat,
          fastGiftLoading, imgvPkMatching, layPanelFloatMenu2Left, layPanelFloatMenu2Right,
          liveShare, menuFastGift, menuFirstCharge, menuGift, menuMic, menuMore, menuPking,
          menuToPk, panelDecor, tvLinkCount);
    }
    // For example, with only tvLinkCount absent, id still holds R.id.tvLinkCount here, and its
    // resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
