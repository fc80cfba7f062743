/*
 * Holds the five required views of activity_cover_video over its ConstraintLayout root, including
 * a LocalVideoView from the app's own widgets. inflate() creates the layout, and bind() looks up
 * addTv, ivBack, localVideoView, recyclerView and tvEdit in that order, returning a binding only
 * when all of them exist.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.localvideoview.LocalVideoView;

/** Binding for activity_cover_video. */
public final class ActivityCoverVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final View ivBack;

  /**
   * Typed as LocalVideoView, so the view under this id must be that class; the dynamic detail
   * binding exposes its localVideoView only as a plain View.
   */
  @NonNull
  public final LocalVideoView localVideoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private; the only caller is bind().
   */
  private ActivityCoverVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTv, @NonNull View ivBack, @NonNull LocalVideoView localVideoView, @NonNull RecyclerView recyclerView, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.ivBack = ivBack;
    this.localVideoView = localVideoView;
    this.recyclerView = recyclerView;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoverVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so the new root comes back, not parent; addView
    // below attaches it when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_cover_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoverVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addTv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      // If the view under this id is not a LocalVideoView, the implicit cast throws
      // ClassCastException here rather than reaching the missing-view path.
      LocalVideoView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // All five views were found; the root must be a ConstraintLayout for this cast.
      return new ActivityCoverVideoBinding((ConstraintLayout) rootView, addTv, ivBack, localVideoView, recyclerView, tvEdit);
    }
    // Example: if ivBack is absent, id is R.id.ivBack, localVideoView, recyclerView and tvEdit are
    // skipped, and the message names ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
