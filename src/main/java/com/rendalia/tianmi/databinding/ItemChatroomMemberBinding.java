/*
 * Binds the three child views of the item_chatroom_member layout, two ImageViews and a TextView,
 * to typed fields. Either inflate overload creates the view tree and passes it to bind, which
 * builds the binding only when all three are found and the root is a ConstraintLayout.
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

import com.rendalia.tianmi.R;

public final class ItemChatroomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private ItemChatroomMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView gender, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gender = gender;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params, and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so root stays the inflated layout; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_chatroom_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      // This ID comes from the io.rong.imlib R class rather than the app's own, so the TextView in
      // the layout must carry that ID to be found.
      id = io.rong.imlib.R.id.name;
      TextView name = rootView.findViewById(io.rong.imlib.R.id.name);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was not given a ConstraintLayout root.
      return new ItemChatroomMemberBinding((ConstraintLayout) rootView, avatar, gender, name);
    }
    // If gender is absent, id holds R.id.gender, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
