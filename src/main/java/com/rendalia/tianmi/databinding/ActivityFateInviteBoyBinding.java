/*
 * Maps the 26 required views of the activity_fate_invite_boy layout onto typed public fields,
 * among them Material app-bar classes, two RecyclerViews, two CheckBoxes and a CircularWaveView.
 * Control always ends in bind: both inflate overloads inflate the layout, optionally add it to a
 * parent, and call bind on the root. bind looks up each child ID in sequence and builds the
 * binding only after all of them resolve. The first absent ID ends the process with a
 * NullPointerException naming that resource. An instance holds only final view references, so it
 * never changes after bind returns.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.CircularWaveView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityFateInviteBoyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView acceptUserList;

  @NonNull
  public final CheckBox anonymousInvite;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CheckBox closeCamera;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout fateInviteSettingLayout;

  @NonNull
  public final ImageView fateInviteSettingLayoutBg;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ConstraintLayout inviteButton;

  @NonNull
  public final TextView inviteCountDown;

  @NonNull
  public final TextView invitedCount;

  @NonNull
  public final TextView notifyCount;

  @NonNull
  public final TextView priceSettingButton;

  @NonNull
  public final ImageView priceSettingButtonArrow;

  @NonNull
  public final RecyclerView recommendUserList;

  @NonNull
  public final TextView sendInviteMinTimeText;

  @NonNull
  public final TextView sendInviteText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout waitLayout;

  @NonNull
  public final ImageView waitLayoutBg;

  @NonNull
  public final CircularWaveView waveView;

  private ActivityFateInviteBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView acceptUserList, @NonNull CheckBox anonymousInvite,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull CheckBox closeCamera, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout fateInviteSettingLayout,
      @NonNull ImageView fateInviteSettingLayoutBg, @NonNull ImageView helpButton,
      @NonNull TextView hintContent, @NonNull ConstraintLayout hintLayout,
      @NonNull TextView hintTitle, @NonNull ConstraintLayout inviteButton,
      @NonNull TextView inviteCountDown, @NonNull TextView invitedCount,
      @NonNull TextView notifyCount, @NonNull TextView priceSettingButton,
      @NonNull ImageView priceSettingButtonArrow, @NonNull RecyclerView recommendUserList,
      @NonNull TextView sendInviteMinTimeText, @NonNull TextView sendInviteText,
      @NonNull TextView title, @NonNull ConstraintLayout waitLayout,
      @NonNull ImageView waitLayoutBg, @NonNull CircularWaveView waveView) {
    this.rootView = rootView;
    this.acceptUserList = acceptUserList;
    this.anonymousInvite = anonymousInvite;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.closeCamera = closeCamera;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fateInviteSettingLayout = fateInviteSettingLayout;
    this.fateInviteSettingLayoutBg = fateInviteSettingLayoutBg;
    this.helpButton = helpButton;
    this.hintContent = hintContent;
    this.hintLayout = hintLayout;
    this.hintTitle = hintTitle;
    this.inviteButton = inviteButton;
    this.inviteCountDown = inviteCountDown;
    this.invitedCount = invitedCount;
    this.notifyCount = notifyCount;
    this.priceSettingButton = priceSettingButton;
    this.priceSettingButtonArrow = priceSettingButtonArrow;
    this.recommendUserList = recommendUserList;
    this.sendInviteMinTimeText = sendInviteMinTimeText;
    this.sendInviteText = sendInviteText;
    this.title = title;
    this.waitLayout = waitLayout;
    this.waitLayoutBg = waitLayoutBg;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFateInviteBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is built with no parent and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFateInviteBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root itself, which bind
    // requires. A parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_fate_invite_boy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFateInviteBoyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared exit. Any failed lookup breaks out with id still set to the ID
    // being searched, and the code after the block turns that into the error. Lookups run in the
    // order below, so when several views are absent, only the first in this order is reported. For
    // example, acceptUserList is checked before anonymousInvite.
    missingId: {
      id = R.id.acceptUserList;
      // findChildViewById searches the root's children and their subtrees, so a view nested at any
      // depth is found. The result type follows the variable, so a view of another class under
      // this ID raises ClassCastException rather than the missing-view error.
      RecyclerView acceptUserList = ViewBindings.findChildViewById(rootView, id);
      if (acceptUserList == null) {
        break missingId;
      }

      id = R.id.anonymousInvite;
      CheckBox anonymousInvite = ViewBindings.findChildViewById(rootView, id);
      if (anonymousInvite == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      // AppBarLayout and CollapsingToolbarLayout come from the Material Components library. The
      // views under these IDs must be those classes or subclasses.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeCamera;
      CheckBox closeCamera = ViewBindings.findChildViewById(rootView, id);
      if (closeCamera == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // Even container views such as this one are located by ID from the root, not through their
      // own parents.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fateInviteSettingLayout;
      ConstraintLayout fateInviteSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fateInviteSettingLayout == null) {
        break missingId;
      }

      id = R.id.fateInviteSettingLayoutBg;
      ImageView fateInviteSettingLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (fateInviteSettingLayoutBg == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.hintContent;
      TextView hintContent = ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      ConstraintLayout inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteCountDown;
      TextView inviteCountDown = ViewBindings.findChildViewById(rootView, id);
      if (inviteCountDown == null) {
        break missingId;
      }

      id = R.id.invitedCount;
      TextView invitedCount = ViewBindings.findChildViewById(rootView, id);
      if (invitedCount == null) {
        break missingId;
      }

      id = R.id.notifyCount;
      TextView notifyCount = ViewBindings.findChildViewById(rootView, id);
      if (notifyCount == null) {
        break missingId;
      }

      id = R.id.priceSettingButton;
      TextView priceSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (priceSettingButton == null) {
        break missingId;
      }

      id = R.id.priceSettingButtonArrow;
      ImageView priceSettingButtonArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceSettingButtonArrow == null) {
        break missingId;
      }

      id = R.id.recommendUserList;
      RecyclerView recommendUserList = ViewBindings.findChildViewById(rootView, id);
      if (recommendUserList == null) {
        break missingId;
      }

      id = R.id.sendInviteMinTimeText;
      TextView sendInviteMinTimeText = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteMinTimeText == null) {
        break missingId;
      }

      id = R.id.sendInviteText;
      TextView sendInviteText = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waitLayout;
      ConstraintLayout waitLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitLayout == null) {
        break missingId;
      }

      id = R.id.waitLayoutBg;
      ImageView waitLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (waitLayoutBg == null) {
        break missingId;
      }

      id = R.id.waveView;
      // CircularWaveView is a widget class from the app's widgets package. It is bound the same
      // way as the platform views, with no extra setup here.
      CircularWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. If the layout's top-level view is not a
      // ConstraintLayout, the root cast throws ClassCastException.
      return new ActivityFateInviteBoyBinding((ConstraintLayout) rootView, acceptUserList,
          anonymousInvite, appBarLayout, backButton, closeCamera, collapsingToolbarLayout,
          coordinatorLayout, fateInviteSettingLayout, fateInviteSettingLayoutBg, helpButton,
          hintContent, hintLayout, hintTitle, inviteButton, inviteCountDown, invitedCount,
          notifyCount, priceSettingButton, priceSettingButtonArrow, recommendUserList,
          sendInviteMinTimeText, sendInviteText, title, waitLayout, waitLayoutBg, waveView);
    }
    // Builds the message from the ID that was being looked up when the block was left. For
    // example, if only waveView is absent, the message ends with its full name in the form
    // package:id/waveView.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
