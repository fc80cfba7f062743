/*
 * Binds the top header item of the boy home-friends list, a layout whose only required child is a
 * FateMatchView with id fateMatchView. inflate builds R.layout.item_new_homefriends_boy_top and
 * always finishes in bind, which throws if that view is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.home.makefriends.widgets.FateMatchView;

public final class ItemNewHomefriendsBoyTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FateMatchView fateMatchView;

  /**
   * Called only from bind, after fateMatchView has been found.
   */
  private ItemNewHomefriendsBoyTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FateMatchView fateMatchView) {
    this.rootView = rootView;
    this.fateMatchView = fateMatchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomefriendsBoyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomefriendsBoyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params here. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_new_homefriends_boy_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomefriendsBoyTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is one lookup, so a failure always reports the fateMatchView id.
    missingId: {
      id = R.id.fateMatchView;
      FateMatchView fateMatchView = rootView.findViewById(id);
      if (fateMatchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemNewHomefriendsBoyTopBinding((ConstraintLayout) rootView, fateMatchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
