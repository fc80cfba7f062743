/*
 * Binds the item_tab_chat layout to typed references: an indicator kept as a plain View and a
 * title TextView, held beside the ConstraintLayout root. Callers either inflate, which creates the
 * views and hands them to bind, or call bind on a view they already have. Both routes share the
 * same checks and the same exception for a missing child.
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

import com.rendalia.tianmi.R;

public final class ItemTabChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View indicatorChat;

  @NonNull
  public final TextView titleChat;

  private ItemTabChatBinding(@NonNull ConstraintLayout rootView, @NonNull View indicatorChat,
      @NonNull TextView titleChat) {
    this.rootView = rootView;
    this.indicatorChat = indicatorChat;
    this.titleChat = titleChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater returns the layout's own
    // root, which is what bind needs. When attaching is requested, the root is appended after any
    // existing children of parent.
    View root = inflater.inflate(R.layout.item_tab_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_chat;
      View indicatorChat = rootView.findViewById(id);
      if (indicatorChat == null) {
        break missingId;
      }

      id = R.id.title_chat;
      TextView titleChat = rootView.findViewById(id);
      if (titleChat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another type fails
      // here with ClassCastException rather than with the missing-view message.
      return new ItemTabChatBinding((ConstraintLayout) rootView, indicatorChat, titleChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
