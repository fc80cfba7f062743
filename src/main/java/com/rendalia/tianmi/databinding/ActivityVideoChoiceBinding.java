/*
 * Holds the video-choice layout's root along with a back ImageView, a RecyclerView and a title
 * TextView. inflate delegates to bind, which resolves the three views by id and throws
 * NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityVideoChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvBack;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; the caller must supply
   * both before it can show items.
   */
  @NonNull
  public final RecyclerView rvPictures;

  @NonNull
  public final TextView tvTitle;

  private ActivityVideoChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvBack, @NonNull RecyclerView rvPictures, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgvBack = imgvBack;
    this.rvPictures = rvPictures;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when one is given, but the view is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgvBack;
      ImageView imgvBack = rootView.findViewById(id);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.rvPictures;
      RecyclerView rvPictures = rootView.findViewById(id);
      if (rvPictures == null) {
        break missingId;
      }

      // The resource id is tv_title while the field is tvTitle; the layout must declare exactly
      // that id.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityVideoChoiceBinding((ConstraintLayout) rootView, imgvBack, rvPictures,
          tvTitle);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
