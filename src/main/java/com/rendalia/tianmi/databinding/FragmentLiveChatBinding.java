/*
 * Gives typed access to the views of the fragment_live_chat layout. inflate inflates the layout
 * and passes its root to bind. bind treats the root itself as chatDecor and looks up the remaining
 * views by id in a fixed order. A missing view aborts with a NullPointerException naming its
 * resource.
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
import com.rendalia.tianmi.main.see.msg.IMRecyclerView;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: this is the root view itself, so it is the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout chatDecor;

  @NonNull
  public final View fakePK;

  @NonNull
  public final IMRecyclerView imMessages;

  @NonNull
  public final View maxPublicScreenHeight;

  @NonNull
  public final TextView menuChat;

  @NonNull
  public final View publicScreen;

  private FragmentLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatDecor, @NonNull View fakePK,
      @NonNull IMRecyclerView imMessages, @NonNull View maxPublicScreenHeight,
      @NonNull TextView menuChat, @NonNull View publicScreen) {
    this.rootView = rootView;
    this.chatDecor = chatDecor;
    this.fakePK = fakePK;
    this.imMessages = imMessages;
    this.maxPublicScreenHeight = maxPublicScreenHeight;
    this.menuChat = menuChat;
    this.publicScreen = publicScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams because attachToRoot is false; when attachToParent is
   * true, the root is added explicitly and the parent must be non-null.
   */
  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first here, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any view lookup.
      ConstraintLayout chatDecor = (ConstraintLayout) rootView;

      id = R.id.fakePK;
      View fakePK = rootView.findViewById(id);
      if (fakePK == null) {
        break missingId;
      }

      id = R.id.im_messages;
      IMRecyclerView imMessages = rootView.findViewById(id);
      if (imMessages == null) {
        break missingId;
      }

      id = R.id.max_public_screen_height;
      View maxPublicScreenHeight = rootView.findViewById(id);
      if (maxPublicScreenHeight == null) {
        break missingId;
      }

      id = R.id.menu_chat;
      TextView menuChat = rootView.findViewById(id);
      if (menuChat == null) {
        break missingId;
      }

      id = R.id.public_screen;
      View publicScreen = rootView.findViewById(id);
      if (publicScreen == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view, so every field of the binding is
      // non-null.
      return new FragmentLiveChatBinding((ConstraintLayout) rootView, chatDecor, fakePK, imMessages,
          maxPublicScreenHeight, menuChat, publicScreen);
    }
    // id still holds the last id tried, which is the one that returned null; for example, a layout
    // without public_screen produces a message ending in its package:id/public_screen name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
