/*
 * Wraps a chatup_cover_item view tree in typed references: a ConstraintLayout root, two ImageViews
 * and one plain View. Both inflate overloads build the tree and hand it to bind, and bind is the
 * only path to the private constructor, so an instance exists only when every referenced view was
 * found.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for chatup_cover_item. */
public final class ChatupCoverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverCheck;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View coverStart;

  private ChatupCoverItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverCheck, @NonNull ImageView coverImage, @NonNull View coverStart) {
    this.rootView = rootView;
    this.coverCheck = coverCheck;
    this.coverImage = coverImage;
    this.coverStart = coverStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatupCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatupCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatup_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatupCoverItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view; with coverCheck present and coverImage absent, the exception names coverImage and
    // coverStart is never searched.
    missingId: {
      id = R.id.coverCheck;
      ImageView coverCheck = ViewBindings.findChildViewById(rootView, id);
      if (coverCheck == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverStart;
      View coverStart = ViewBindings.findChildViewById(rootView, id);
      if (coverStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ChatupCoverItemBinding((ConstraintLayout) rootView, coverCheck, coverImage, coverStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
