/*
 * Binds the views of the reward result layout, whose ConstraintLayout root also serves as the
 * content container field. inflate creates the root unattached, optionally adds it to parent, and
 * passes it to bind. bind takes the container from the root itself, then looks up five views in
 * order. It throws naming the first ID it cannot find, so a returned binding has every field set.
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

public final class LayoutRewardResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private root, because bind sets both from the one view; changing
   * one of them changes the other.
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

  private LayoutRewardResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentReward, @NonNull FrameLayout flReward,
      @NonNull ImageView foregroundReward, @NonNull ImageView imgReward, @NonNull TextView message,
      @NonNull TextView tvSuccess) {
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
  public static LayoutRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout parameters from a container, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; parent is passed only so the root gets layout parameters
    // from it.
    View root = inflater.inflate(R.layout.layout_reward_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardResultBinding bind(@NonNull View rootView) {
    // Unset until the first findViewById; the root cast just below needs no ID because it cannot
    // come back null.
    int id;
    missingId: {
      // The root layout doubles as the content container.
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

      id = R.id.imgReward;
      ImageView imgReward = rootView.findViewById(id);
      if (imgReward == null) {
        break missingId;
      }

      // This ID comes from the com.lihang package's R class, not the app's own R, so the message
      // view must use that resource ID.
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

      // The root is passed twice, once as rootView and once as clContentReward, so both fields
      // refer to one view.
      return new LayoutRewardResultBinding((ConstraintLayout) rootView, clContentReward, flReward,
          foregroundReward, imgReward, message, tvSuccess);
    }
    // Example: if fl_reward and foreground_reward are found but imgReward is not, id holds
    // R.id.imgReward and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
