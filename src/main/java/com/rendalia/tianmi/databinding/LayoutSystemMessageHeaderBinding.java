/*
 * Binds the system-message header layout: a ConstraintLayout root holding an avatar, a red-point
 * image and three text views. inflate creates the tree and delegates to bind, which checks each
 * required child in declaration order and throws naming the first one missing. contentSystemMsg is
 * the root itself, not a separate child, so it and getRoot return the same object.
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

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutSystemMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Identical to rootView; bind sets it from the root cast.
   */
  @NonNull
  public final ConstraintLayout contentSystemMsg;

  @NonNull
  public final ImageView redPointHelper;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView yoSummary;

  @NonNull
  public final TextView yoTitle;

  private LayoutSystemMessageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ConstraintLayout contentSystemMsg,
      @NonNull ImageView redPointHelper, @NonNull TextView tvReleaseTime,
      @NonNull TextView yoSummary, @NonNull TextView yoTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentSystemMsg = contentSystemMsg;
    this.redPointHelper = redPointHelper;
    this.tvReleaseTime = tvReleaseTime;
    this.yoSummary = yoSummary;
    this.yoTitle = yoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent, for
    // bind to search. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_system_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemMessageHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The avatar is checked before the root is cast, so a missing avatar reports the
      // NullPointerException even when the root type is also wrong.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a ConstraintLayout.
      ConstraintLayout contentSystemMsg = (ConstraintLayout) rootView;

      id = R.id.red_point_helper;
      ImageView redPointHelper = rootView.findViewById(id);
      if (redPointHelper == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.yo_summary;
      TextView yoSummary = rootView.findViewById(id);
      if (yoSummary == null) {
        break missingId;
      }

      id = R.id.yo_title;
      TextView yoTitle = rootView.findViewById(id);
      if (yoTitle == null) {
        break missingId;
      }

      return new LayoutSystemMessageHeaderBinding((ConstraintLayout) rootView, avatar,
          contentSystemMsg, redPointHelper, tvReleaseTime, yoSummary, yoTitle);
    }
    // getResourceName turns the numeric id back into a readable name; for example, a missing
    // tv_release_time yields a message ending in id/tv_release_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
