/*
 * Binds the item_best_friend_rank layout, exposing a HeadFrameView avatar and five TextViews
 * (count, gender, index, nickName, reward) under a ConstraintLayout root. inflate inflates the
 * layout unattached, optionally adds it to a parent, and calls bind. bind resolves the six
 * children in declaration order and throws naming the first missing one.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.HeadFrameView;

/** Binding for item_best_friend_rank. */
public final class ItemBestFriendRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the widgets package's HeadFrameView, so the view with this ID must be of that class.
   */
  @NonNull
  public final HeadFrameView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView reward;

  /**
   * Five parameters share the TextView type, so a reordered call would compile yet bind views to
   * the wrong fields. bind's argument list matches this order.
   */
  private ItemBestFriendRankBinding(@NonNull ConstraintLayout rootView, @NonNull HeadFrameView avatar, @NonNull TextView count, @NonNull TextView gender, @NonNull TextView index, @NonNull TextView nickName, @NonNull TextView reward) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.gender = gender;
    this.index = index;
    this.nickName = nickName;
    this.reward = reward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBestFriendRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBestFriendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached later through addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_best_friend_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBestFriendRankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If gender and reward are both absent, the break happens
    // at gender and the message names it.
    missingId: {
      id = R.id.avatar;
      HeadFrameView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // Reached only when all six views are found; the root must be a ConstraintLayout for this
      // cast.
      return new ItemBestFriendRankBinding((ConstraintLayout) rootView, avatar, count, gender, index, nickName, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
