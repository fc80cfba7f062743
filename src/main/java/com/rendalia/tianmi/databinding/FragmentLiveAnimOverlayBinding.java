/*
 * Inflates or binds the overlay layout and keeps typed references to its ConstraintLayout root and
 * four custom child layouts. inflate hands the inflated tree to bind, which looks the children up
 * in a fixed order and builds an instance only when all four are found. The root is stored twice,
 * privately for getRoot and publicly as animOverlayDecor. Failures surface as ClassCastException
 * on a wrong type or as NullPointerException naming the first absent id.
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
import com.rendalia.tianmi.main.see.anims.LiveAnimBroadcastLayout;
import com.rendalia.tianmi.main.see.anims.LiveAnimJoinedLevelTypeLayout;
import com.rendalia.tianmi.main.see.anims.LiveAnimJoinedVipLayout;
import com.rendalia.tianmi.main.see.anims.LiveAnimJoinedWelcomeLayout;

public final class FragmentLiveAnimOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveAnimJoinedLevelTypeLayout animJoinedLevelType;

  @NonNull
  public final LiveAnimJoinedWelcomeLayout animJoinedWelcome;

  @NonNull
  public final ConstraintLayout animOverlayDecor;

  @NonNull
  public final LiveAnimBroadcastLayout animStationBroadcast;

  @NonNull
  public final LiveAnimJoinedVipLayout animVip;

  /**
   * Private and reached only through bind, so each argument has already passed its null check.
   */
  private FragmentLiveAnimOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveAnimJoinedLevelTypeLayout animJoinedLevelType,
      @NonNull LiveAnimJoinedWelcomeLayout animJoinedWelcome,
      @NonNull ConstraintLayout animOverlayDecor,
      @NonNull LiveAnimBroadcastLayout animStationBroadcast,
      @NonNull LiveAnimJoinedVipLayout animVip) {
    this.rootView = rootView;
    this.animJoinedLevelType = animJoinedLevelType;
    this.animJoinedWelcome = animJoinedWelcome;
    this.animOverlayDecor = animOverlayDecor;
    this.animStationBroadcast = animStationBroadcast;
    this.animVip = animVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAnimOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root take layout params from it; the manual addView afterwards needs
   * parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentLiveAnimOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_anim_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAnimOverlayBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. If animJoinedWelcome is absent, id holds
    // R.id.animJoinedWelcome and the block breaks, so animStationBroadcast and animVip are never
    // searched and only that one name appears in the error.
    missingId: {
      id = R.id.animJoinedLevelType;
      LiveAnimJoinedLevelTypeLayout animJoinedLevelType = (LiveAnimJoinedLevelTypeLayout) rootView.findViewById(id);
      if (animJoinedLevelType == null) {
        break missingId;
      }

      id = R.id.animJoinedWelcome;
      LiveAnimJoinedWelcomeLayout animJoinedWelcome = (LiveAnimJoinedWelcomeLayout) rootView.findViewById(id);
      if (animJoinedWelcome == null) {
        break missingId;
      }

      // Taken between lookups but only a cast of the root; a root that is not a ConstraintLayout
      // fails here with ClassCastException, after the first two lookups have passed.
      ConstraintLayout animOverlayDecor = (ConstraintLayout) rootView;

      id = R.id.animStationBroadcast;
      LiveAnimBroadcastLayout animStationBroadcast = (LiveAnimBroadcastLayout) rootView.findViewById(id);
      if (animStationBroadcast == null) {
        break missingId;
      }

      id = R.id.animVip;
      LiveAnimJoinedVipLayout animVip = (LiveAnimJoinedVipLayout) rootView.findViewById(id);
      if (animVip == null) {
        break missingId;
      }

      return new FragmentLiveAnimOverlayBinding((ConstraintLayout) rootView, animJoinedLevelType,
          animJoinedWelcome, animOverlayDecor, animStationBroadcast, animVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
