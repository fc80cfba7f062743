/*
 * Wraps the chat_up_cover_list_layout layout and holds four required children: two plain Views, a
 * RecyclerView and a TextView. The inflate overloads create the layout and delegate to bind. bind
 * looks up each child by id, then returns the immutable binding or throws if one is missing.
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

/** Binding for chat_up_cover_list_layout. */
public final class ChatUpCoverListLayoutBinding implements ViewBinding {
  /**
   * Set from the view bind receives after casting it to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View notCover;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read as a TextView, so the view under R.id.submitButton must be a TextView or a subclass.
   */
  @NonNull
  public final TextView submitButton;

  private ChatUpCoverListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBack, @NonNull View notCover, @NonNull RecyclerView recyclerView, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.notCover = notCover;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUpCoverListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUpCoverListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.chat_up_cover_list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUpCoverListLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for use in the error message.
    int id;
    missingId: {
      // Checked in order, stopping at the first miss. For example, if ivBack and notCover exist
      // but recyclerView does not, id is R.id.recyclerView at the throw.
      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.notCover;
      View notCover = ViewBindings.findChildViewById(rootView, id);
      if (notCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // All four views were found, so the constructor gets only non-null references.
      return new ChatUpCoverListLayoutBinding((ConstraintLayout) rootView, ivBack, notCover, recyclerView, submitButton);
    }
    // Converts the missing id to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
