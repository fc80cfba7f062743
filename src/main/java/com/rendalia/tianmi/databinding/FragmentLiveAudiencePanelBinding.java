/*
 * Inflates or binds the audience panel layout and keeps typed references to its ConstraintLayout
 * root and eleven child views of platform and custom types. inflate passes the inflated tree to
 * bind, which looks each child up in field order and calls the private constructor only once all
 * eleven are found. The root is kept twice, privately for getRoot and publicly as panelDecor. A
 * missing child throws NullPointerException naming the first absent id, and a view of the wrong
 * class throws ClassCastException at its cast.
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
import com.rendalia.tianmi.main.see.video.menus.quickmessage.LiveQuickMessageLayout;

public final class FragmentLiveAudiencePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fakeChat;

  @NonNull
  public final ProgressBar fastGiftLoading;

  @NonNull
  public final ImageView gift;

  /**
   * Both menu fields share a type but have distinct ids, so each is looked up and checked on its
   * own.
   */
  @NonNull
  public final LivePanelFloatMenuLayout layPanelFloatMenu2Left;

  @NonNull
  public final LivePanelFloatMenuLayout layPanelFloatMenu2Right;

  @NonNull
  public final LiveQuickMessageLayout layQuickMessage;

  @NonNull
  public final ImageView liveShare;

  @NonNull
  public final ImageView menuFastGift;

  @NonNull
  public final ImageView menuFirstCharge;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ConstraintLayout panelDecor;

  /**
   * Private; bind passes rootView twice, once as rootView and once as panelDecor, so both refer to
   * one object.
   */
  private FragmentLiveAudiencePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView fakeChat, @NonNull ProgressBar fastGiftLoading,
      @NonNull ImageView gift, @NonNull LivePanelFloatMenuLayout layPanelFloatMenu2Left,
      @NonNull LivePanelFloatMenuLayout layPanelFloatMenu2Right,
      @NonNull LiveQuickMessageLayout layQuickMessage, @NonNull ImageView liveShare,
      @NonNull ImageView menuFastGift, @NonNull ImageView menuFirstCharge, @NonNull ImageView more,
      @NonNull ConstraintLayout panelDecor) {
    this.rootView = rootView;
    this.close = close;
    this.fakeChat = fakeChat;
    this.fastGiftLoading = fastGiftLoading;
    this.gift = gift;
    this.layPanelFloatMenu2Left = layPanelFloatMenu2Left;
    this.layPanelFloatMenu2Right = layPanelFloatMenu2Right;
    this.layQuickMessage = layQuickMessage;
    this.liveShare = liveShare;
    this.menuFastGift = menuFastGift;
    this.menuFirstCharge = menuFirstCharge;
    this.more = more;
    this.panelDecor = panelDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAudiencePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are dropped, since
    // LayoutInflater has nothing to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAudiencePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; the manual addView then
    // attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_live_audience_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAudiencePanelBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // The eleven lookups run in the order below. For example, if close is found but fakeChat is
    // not, id ends as R.id.fakeChat, the block breaks, and the nine later lookups never run.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fakeChat;
      TextView fakeChat = (TextView) rootView.findViewById(id);
      if (fakeChat == null) {
        break missingId;
      }

      id = R.id.fastGiftLoading;
      ProgressBar fastGiftLoading = (ProgressBar) rootView.findViewById(id);
      if (fastGiftLoading == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = (ImageView) rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.layPanelFloatMenu2Left;
      LivePanelFloatMenuLayout layPanelFloatMenu2Left = (LivePanelFloatMenuLayout) rootView.findViewById(id);
      if (layPanelFloatMenu2Left == null) {
        break missingId;
      }

      id = R.id.layPanelFloatMenu2Right;
      LivePanelFloatMenuLayout layPanelFloatMenu2Right = (LivePanelFloatMenuLayout) rootView.findViewById(id);
      if (layPanelFloatMenu2Right == null) {
        break missingId;
      }

      id = R.id.layQuickMessage;
      LiveQuickMessageLayout layQuickMessage = (LiveQuickMessageLayout) rootView.findViewById(id);
      if (layQuickMessage == null) {
        break missingId;
      }

      id = R.id.liveShare;
      ImageView liveShare = (ImageView) rootView.findViewById(id);
      if (liveShare == null) {
        break missingId;
      }

      id = R.id.menuFastGift;
      ImageView menuFastGift = (ImageView) rootView.findViewById(id);
      if (menuFastGift == null) {
        break missingId;
      }

      id = R.id.menuFirstCharge;
      ImageView menuFirstCharge = (ImageView) rootView.findViewById(id);
      if (menuFirstCharge == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // Cast only after all eleven lookups pass, so with a wrong root type a missing child is
      // still reported first, as NullPointerException.
      ConstraintLayout panelDecor = (ConstraintLayout) rootView;

      return new FragmentLiveAudiencePanelBinding((ConstraintLayout) rootView, close, fakeChat,
          fastGiftLoading, gift, layPanelFloatMenu2Left, layPanelFloatMenu2Right, layQuickMessage,
          liveShare, menuFastGift, menuFirstCharge, more, panelDecor);
    }
    // getResourceName returns the package:type/name form of the failing id, which becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
