/*
 * Holds the views of the dialog_interactive layout: both inflate methods build the tree and hand
 * its root to bind, which finds six required children by ID and stores them with the root in final
 * fields. A missing ID makes bind throw, so every field of a returned binding is non-null.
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
import com.rendalia.tianmi.main.interactive.AddInteractiveLayout;

public final class DialogInteractiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addButton;

  @NonNull
  public final AddInteractiveLayout addLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView interactiveListView;

  @NonNull
  public final TextView title;

  private DialogInteractiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addButton, @NonNull AddInteractiveLayout addLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView emptyView,
      @NonNull RecyclerView interactiveListView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addLayout = addLayout;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.interactiveListView = interactiveListView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root, and always
    // inflates detached so bind receives this layout's own root; attaching is left to the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteractiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order: with addButton present but addLayout absent, the block exits at
    // the second check with id equal to R.id.addLayout.
    missingId: {
      id = R.id.addButton;
      ConstraintLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addLayout;
      AddInteractiveLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.interactiveListView;
      RecyclerView interactiveListView = ViewBindings.findChildViewById(rootView, id);
      if (interactiveListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even after all six children were found.
      return new DialogInteractiveBinding((ConstraintLayout) rootView, addButton, addLayout,
          contentLayout, emptyView, interactiveListView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
