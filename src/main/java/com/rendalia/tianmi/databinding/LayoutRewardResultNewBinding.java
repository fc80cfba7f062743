/*
 * Wraps one inflated reward-result layout whose root is a ConstraintLayout, keeping direct
 * references to its views so callers avoid repeated findViewById calls. Both inflate overloads
 * lead into bind, which resolves each required view in order and either builds the binding or
 * throws naming the first missing id. The root also serves as clContentReward, so that field and
 * getRoot return the same object.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutRewardResultNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout clContentReward;

  @NonNull
  public final FrameLayout flReward;

  @NonNull
  public final ImageView foregroundReward;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvSuccess;

  private LayoutRewardResultNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentReward, @NonNull FrameLayout flReward,
      @NonNull ImageView foregroundReward, @NonNull ImageView imgReward,
      @NonNull TextView message, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.clContentReward = clContentReward;
    this.flReward = flReward;
    this.foregroundReward = foregroundReward;
    this.imgReward = imgReward;
    this.message = message;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and bind receives
    // the layout root. Attaching happens separately below, so attachToParent true needs a non-null
    // parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_reward_result_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardResultNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clContentReward = (ConstraintLayout) rootView;

      id = R.id.fl_reward;
      FrameLayout flReward = rootView.findViewById(id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.foreground_reward;
      ImageView foregroundReward = rootView.findViewById(id);
      if (foregroundReward == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the com.lihang R class rather than the app's
      // own, so the layout must use that id for the lookup to succeed.
      id = com.lihang.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new LayoutRewardResultNewBinding((ConstraintLayout) rootView, clContentReward,
          flReward, foregroundReward, imgReward, message, tvSuccess);
    }
    // For example, if img_reward is absent, id still holds R.id.img_reward here and the message
    // ends with its resource name of the form package:id/img_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
