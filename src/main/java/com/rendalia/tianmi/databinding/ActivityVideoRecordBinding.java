/*
 * Wraps the activity_video_record layout and keeps typed references to its eleven required child
 * views, so callers skip repeated lookups. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id in a fixed order. It either builds the binding from
 * every view or throws, naming the first id it could not find. Every field is final and is set
 * once by the private constructor, which only bind calls.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_video_record. */
public final class ActivityVideoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View close;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final View delete;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final View imgvCamera;

  @NonNull
  public final View ivFilter;

  @NonNull
  public final View ok;

  @NonNull
  public final ProgressBar recordProgress;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final FrameLayout render;

  @NonNull
  public final View start;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that it
   * has already checked are non-null.
   */
  private ActivityVideoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View close, @NonNull TextView countdown, @NonNull View delete, @NonNull View fitsSys, @NonNull View imgvCamera, @NonNull View ivFilter, @NonNull View ok, @NonNull ProgressBar recordProgress, @NonNull ImageView recordStatusIcon, @NonNull FrameLayout render, @NonNull View start) {
    this.rootView = rootView;
    this.close = close;
    this.countdown = countdown;
    this.delete = delete;
    this.fitsSys = fitsSys;
    this.imgvCamera = imgvCamera;
    this.ivFilter = ivFilter;
    this.ok = ok;
    this.recordProgress = recordProgress;
    this.recordStatusIcon = recordStatusIcon;
    this.render = render;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and not the
    // parent. Passing the parent still lets the root take layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_video_record, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation. parent must be non-null when attachToParent
      // is true, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw below.
    // For example, if close and countdown are found but delete is not, id is R.id.delete when the
    // block exits.
    missingId: {
      id = R.id.close;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type. A view of the wrong class under this id therefore fails with
      // ClassCastException.
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgvCamera;
      View imgvCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgvCamera == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      View ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ok;
      View ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      ProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusIcon;
      ImageView recordStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.render;
      FrameLayout render = ViewBindings.findChildViewById(rootView, id);
      if (render == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      return new ActivityVideoRecordBinding((ConstraintLayout) rootView, close, countdown, delete, fitsSys, imgvCamera, ivFilter, ok, recordProgress, recordStatusIcon, render, start);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
