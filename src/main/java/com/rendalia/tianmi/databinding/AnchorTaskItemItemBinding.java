/*
 * Wraps the anchor_task_item_item layout and holds five required children: four TextViews and one
 * ImageView. The inflate overloads create the layout and delegate to bind. bind resolves each
 * child by id in a fixed order and builds the binding. If any id is absent, it throws naming that
 * id.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for anchor_task_item_item. */
public final class AnchorTaskItemItemBinding implements ViewBinding {
  /**
   * The layout root as cast by bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView taskAddCount;

  @NonNull
  public final TextView taskCompleteCount;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskStatus;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has passed its null check.
   */
  private AnchorTaskItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView taskAddCount, @NonNull TextView taskCompleteCount, @NonNull ImageView taskIcon, @NonNull TextView taskName, @NonNull TextView taskStatus) {
    this.rootView = rootView;
    this.taskAddCount = taskAddCount;
    this.taskCompleteCount = taskCompleteCount;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskStatus = taskStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTaskItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.anchor_task_item_item, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskItemItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error after a break names it.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first miss. If taskAddCount and
      // taskCompleteCount exist but taskIcon does not, the message names taskIcon.
      id = R.id.taskAddCount;
      TextView taskAddCount = ViewBindings.findChildViewById(rootView, id);
      if (taskAddCount == null) {
        break missingId;
      }

      id = R.id.taskCompleteCount;
      TextView taskCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (taskCompleteCount == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      // Cast to ImageView, so a view of another class under this id throws ClassCastException.
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      TextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new AnchorTaskItemItemBinding((ConstraintLayout) rootView, taskAddCount, taskCompleteCount, taskIcon, taskName, taskStatus);
    }
    // getResourceName maps the int id to the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
