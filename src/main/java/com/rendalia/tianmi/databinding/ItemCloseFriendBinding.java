/*
 * Binds item_close_friend, a ConstraintLayout row with five required children: an ImageView, two
 * plain Views and two TextViews. Construction always goes through bind, which resolves the ids in
 * a fixed order (avatar, content, nickname, onlineState, scoreText) and passes the views it finds
 * to the private constructor. The inflate overloads just inflate and delegate. All fields are
 * final and set once.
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

/** Binding for item_close_friend. */
public final class ItemCloseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * content and onlineState are typed as View, so any subclass method needs a cast by the caller.
   */
  @NonNull
  public final View content;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final View onlineState;

  @NonNull
  public final TextView scoreText;

  private ItemCloseFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View content, @NonNull TextView nickname, @NonNull View onlineState, @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.nickname = nickname;
    this.onlineState = onlineState;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes inflate return the row itself. When attachToParent is true the row
    // is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_close_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the root's descendants. A null result sends control to the
      // error path with id still set to R.id.avatar.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.onlineState;
      View onlineState = ViewBindings.findChildViewById(rootView, id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded, so every constructor argument is
      // non-null. The root cast requires the layout root to be a ConstraintLayout.
      return new ItemCloseFriendBinding((ConstraintLayout) rootView, avatar, content, nickname, onlineState, scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
