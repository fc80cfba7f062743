/*
 * Wraps the ConstraintLayout root of item_one_key_chatup together with two ImageViews, a TextView
 * and a plain View called item. Callers get an instance from inflate, which inflates and then
 * binds, or from bind on an existing root. The private constructor only stores what bind found.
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

/** Binding for item_one_key_chatup. */
public final class ItemOneKeyChatupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View item;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView state;

  private ItemOneKeyChatupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View item, @NonNull TextView nickName, @NonNull ImageView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.item = item;
    this.nickName = nickName;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyChatupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params here. Attachment is a separate addView call, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_one_key_chatup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyChatupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, item, nickName, state. When one is absent, the later ones are skipped and
    // id keeps the failing id for the message below.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item;
      View item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's root element must be one or a
      // ClassCastException is thrown.
      return new ItemOneKeyChatupBinding((ConstraintLayout) rootView, avatar, item, nickName, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
