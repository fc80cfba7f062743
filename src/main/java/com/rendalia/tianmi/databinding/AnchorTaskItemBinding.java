/*
 * Wraps the anchor_task_item layout and holds two required TextViews and a RecyclerView. inflate
 * creates the layout and passes its root to bind, which finds each child by id and returns the
 * immutable binding. bind throws if any child is missing.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for anchor_task_item. */
public final class AnchorTaskItemBinding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView anchorTaskDescribe;

  @NonNull
  public final TextView anchorTaskName;

  /**
   * Must be a RecyclerView or a subclass, because findChildViewById's result is cast to this type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private AnchorTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView anchorTaskDescribe, @NonNull TextView anchorTaskName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.anchorTaskDescribe = anchorTaskDescribe;
    this.anchorTaskName = anchorTaskName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTaskItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params, and the root is never attached here.
    View root = inflater.inflate(R.layout.anchor_task_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, a missing
    // anchorTaskName leaves id equal to R.id.anchorTaskName for the message.
    missingId: {
      id = R.id.anchorTaskDescribe;
      TextView anchorTaskDescribe = ViewBindings.findChildViewById(rootView, id);
      if (anchorTaskDescribe == null) {
        break missingId;
      }

      id = R.id.anchorTaskName;
      TextView anchorTaskName = ViewBindings.findChildViewById(rootView, id);
      if (anchorTaskName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three lookups succeeded, so the constructor receives only non-null views.
      return new AnchorTaskItemBinding((ConstraintLayout) rootView, anchorTaskDescribe, anchorTaskName, recyclerView);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
