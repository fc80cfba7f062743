/*
 * Binds the thirteen child views of the activity_short_video_record layout to public final fields;
 * they mix image, text, frame and T1v1PreVideoView types. Either inflate overload inflates that
 * layout and passes the root to bind. bind resolves ids in a fixed sequence and either returns a
 * fully populated instance or throws for the first id it cannot find. Because every field is
 * checked before construction, holders of an instance may use any field without null checks.
 * Fields stay fixed for the object's life, and each new inflate or bind call produces a separate
 * instance.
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
import com.rendalia.tianmi.main.t1v1.invite.T1v1PreVideoView;

public final class ActivityShortVideoRecordBinding implements ViewBinding {
  /**
   * Only reachable via getRoot; declared as ConstraintLayout so callers get that type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView countdownIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgvCamera;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView prepareCountdown;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final FrameLayout render;

  /**
   * Typed with the project's own view class; findViewById returns it through its generic type, so
   * a layout element of another class fails at the assignment in bind.
   */
  @NonNull
  public final T1v1PreVideoView resultPreview;

  @NonNull
  public final ImageView start;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityShortVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView countdown, @NonNull ImageView countdownIcon,
      @NonNull TextView filterText, @NonNull ImageView fitsSys, @NonNull ImageView imgvCamera,
      @NonNull ImageView ivFilter, @NonNull TextView prepareCountdown,
      @NonNull ImageView recordImage, @NonNull TextView recordText, @NonNull FrameLayout render,
      @NonNull T1v1PreVideoView resultPreview, @NonNull ImageView start) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.countdownIcon = countdownIcon;
    this.filterText = filterText;
    this.fitsSys = fitsSys;
    this.imgvCamera = imgvCamera;
    this.ivFilter = ivFilter;
    this.prepareCountdown = prepareCountdown;
    this.recordImage = recordImage;
    this.recordText = recordText;
    this.render = render;
    this.resultPreview = resultPreview;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are dropped, and the caller is responsible for
    // placing getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the parent only supplies layout params;
    // the add below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_short_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.countdownIcon;
      ImageView countdownIcon = rootView.findViewById(id);
      if (countdownIcon == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // Field names come from the XML ids in camel case, so fits_sys and imgv_camera become
      // fitsSys and imgvCamera.
      id = R.id.fits_sys;
      ImageView fitsSys = rootView.findViewById(id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgv_camera;
      ImageView imgvCamera = rootView.findViewById(id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.prepareCountdown;
      TextView prepareCountdown = rootView.findViewById(id);
      if (prepareCountdown == null) {
        break missingId;
      }

      id = R.id.recordImage;
      ImageView recordImage = rootView.findViewById(id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.render;
      FrameLayout render = rootView.findViewById(id);
      if (render == null) {
        break missingId;
      }

      id = R.id.resultPreview;
      // If the element with this id is not a T1v1PreVideoView, the implicit cast throws
      // ClassCastException rather than reaching the missing-id path.
      T1v1PreVideoView resultPreview = rootView.findViewById(id);
      if (resultPreview == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast holds only if the layout root is a ConstraintLayout.
      return new ActivityShortVideoRecordBinding((ConstraintLayout) rootView, close, countdown,
          countdownIcon, filterText, fitsSys, imgvCamera, ivFilter, prepareCountdown, recordImage,
          recordText, render, resultPreview, start);
    }
    // getResourceName yields the full package:type/entry name, so the thrown message names the
    // layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
