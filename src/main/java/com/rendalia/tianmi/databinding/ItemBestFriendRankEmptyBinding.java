/*
 * Wraps the item_best_friend_rank_empty layout, which exposes no child views, so bind only checks
 * and casts the root. inflate inflates the layout unattached and optionally adds it to a parent.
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

/** Binding for item_best_friend_rank_empty. */
public final class ItemBestFriendRankEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBestFriendRankEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendRankEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendRankEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_best_friend_rank_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendRankEmptyBinding bind(@NonNull View rootView) {
    // With no child IDs to search, there are only two failure cases. A null root is rejected here,
    // and a root that is not a ConstraintLayout throws on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemBestFriendRankEmptyBinding((ConstraintLayout) rootView);
  }
}
