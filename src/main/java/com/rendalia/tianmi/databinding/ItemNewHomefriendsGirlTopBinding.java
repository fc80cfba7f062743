/*
 * Binds the top header item of the girl home-friends list, a layout whose only required child is a
 * FateMatchView with id fateMatchView. inflate builds R.layout.item_new_homefriends_girl_top and
 * always ends in bind, which throws if that view cannot be found.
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

public final class ItemNewHomefriendsGirlTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FateMatchView fateMatchView;

  /**
   * Reached only from bind, after fateMatchView has been found.
   */
  private ItemNewHomefriendsGirlTopBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNewHomefriendsGirlTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomefriendsGirlTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Adding the root is done below only on request, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_homefriends_girl_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomefriendsGirlTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There is a single lookup, so any failure names the fateMatchView id.
    missingId: {
      id = R.id.fateMatchView;
      FateMatchView fateMatchView = rootView.findViewById(id);
      if (fateMatchView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemNewHomefriendsGirlTopBinding((ConstraintLayout) rootView, fateMatchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
