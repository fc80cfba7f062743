/*
 * Binds the video-view layout: its root plus a save TextView, back and play ImageViews, a title
 * TextView and a VideoView. inflate delegates to bind, which resolves the five children by id and
 * returns a binding only if all of them are present. The binding sets no video source and no
 * listeners, so playback and clicks are wired by the caller.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSave is a TextView rather than a Button, so button-specific API needs a cast, although
   * click listeners work on any View.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The VideoView is only referenced here; the caller sets its source and starts playback.
   */
  @NonNull
  public final VideoView videoView;

  private ActivityVideoViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView imgvBack, @NonNull ImageView imgvPlay, @NonNull TextView tvTitle,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgvBack = imgvBack;
    this.imgvPlay = imgvPlay;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching happens below
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.imgvBack;
      ImageView imgvBack = rootView.findViewById(id);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.imgvPlay;
      ImageView imgvPlay = rootView.findViewById(id);
      if (imgvPlay == null) {
        break missingId;
      }

      // The resource id is tv_title, which differs from the camelCase field name tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoViewBinding((ConstraintLayout) rootView, btnSave, imgvBack, imgvPlay,
          tvTitle, videoView);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
