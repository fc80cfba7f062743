/*
 * Binds the activity_ulive_broadcaster layout's liveContainer frame and panelController view to
 * fields on a CoordinatorLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind checks liveContainer first, then panelController, and constructs the instance only
 * when both exist.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityUliveBroadcasterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A FrameLayout field, so callers can add child views into it directly.
   */
  @NonNull
  public final FrameLayout liveContainer;

  /**
   * Plain View type; the element under this id can be any view class.
   */
  @NonNull
  public final View panelController;

  private ActivityUliveBroadcasterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout liveContainer, @NonNull View panelController) {
    this.rootView = rootView;
    this.liveContainer = liveContainer;
    this.panelController = panelController;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUliveBroadcasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUliveBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent, if given, sets the root's layout params; the
    // explicit add then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ulive_broadcaster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUliveBroadcasterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.liveContainer;
      FrameLayout liveContainer = rootView.findViewById(id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.panelController;
      View panelController = rootView.findViewById(id);
      if (panelController == null) {
        break missingId;
      }

      return new ActivityUliveBroadcasterBinding((CoordinatorLayout) rootView, liveContainer,
          panelController);
    }
    // Example: a layout lacking both ids reports liveContainer, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
