/*
 * Binds the views of the activity_1v1_select_mode layout to typed final fields, so callers can use
 * them without their own lookups. inflate builds the layout and passes its root to bind, or
 * callers can call bind on a view tree they already have. bind looks up nine child IDs in a fixed
 * order and creates an instance only when all of them are found. The first ID that is absent stops
 * binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class Activity1v1SelectModeBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView replaceAllButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View topLine;

  private Activity1v1SelectModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView backButton, @NonNull TextView desc,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull TextView replaceAllButton, @NonNull TextView title, @NonNull TextView title2,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.desc = desc;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.replaceAllButton = replaceAllButton;
    this.title = title;
    this.title2 = title2;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1v1SelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the view is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1v1SelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_1v1_select_mode, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1v1SelectModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed. For example,
    // if avatar is found but backButton is not, id equals R.id.backButton when the error is built.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replaceAllButton;
      TextView replaceAllButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceAllButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. If the layout root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new Activity1v1SelectModeBinding((ConstraintLayout) rootView, avatar, backButton, desc,
          emptyView, recyclerView, replaceAllButton, title, title2, topLine);
    }
    // Turns the numeric ID into its full resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
