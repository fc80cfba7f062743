/*
 * Connects the dialog_chatup layout to typed fields: a RecyclerView list, an empty-state View,
 * three button Views and a ConstraintLayout root. The fields are assigned once by the private
 * constructor, which only bind reaches after finding all five children, so callers may use every
 * field without null checks.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_chatup. */
public final class DialogChatupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RecyclerView so the caller can set its adapter and layout manager directly; if the
   * view with this id is not a RecyclerView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView chatupList;

  @NonNull
  public final View emptyCloseButton;

  @NonNull
  public final View emptyLayout;

  @NonNull
  public final View emptySettingsButton;

  @NonNull
  public final View settingsButton;

  private DialogChatupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chatupList, @NonNull View emptyCloseButton, @NonNull View emptyLayout, @NonNull View emptySettingsButton, @NonNull View settingsButton) {
    this.rootView = rootView;
    this.chatupList = chatupList;
    this.emptyCloseButton = emptyCloseButton;
    this.emptyLayout = emptyLayout;
    this.emptySettingsButton = emptySettingsButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static DialogChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chatup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatupBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declaration order and stop at the first null; if emptyLayout is missing,
    // chatupList and emptyCloseButton were already found, id holds R.id.emptyLayout, and
    // emptySettingsButton and settingsButton are never searched.
    missingId: {
      id = R.id.chatupList;
      RecyclerView chatupList = ViewBindings.findChildViewById(rootView, id);
      if (chatupList == null) {
        break missingId;
      }

      id = R.id.emptyCloseButton;
      View emptyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCloseButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptySettingsButton;
      View emptySettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingsButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      View settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new DialogChatupBinding((ConstraintLayout) rootView, chatupList, emptyCloseButton, emptyLayout, emptySettingsButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
