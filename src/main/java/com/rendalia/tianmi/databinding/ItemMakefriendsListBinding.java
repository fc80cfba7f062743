/*
 * Wraps one inflated friends-list row. inflate builds the view tree from
 * R.layout.item_makefriends_list and hands the root to bind. bind looks up eight child views by id
 * and stores them, with the root, in final fields that never change after construction. A binding
 * therefore holds all eight views or is never created, because bind throws as soon as one id is
 * absent. Callers may also call bind directly on a row view they inflated themselves, as long as
 * its root is a ConstraintLayout.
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
import com.rendalia.tianmi.widgets.CustomHeadImageView;

public final class ItemMakefriendsListBinding implements ViewBinding {
  /**
   * Root of the row, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conMakeFriendsListLeft;

  @NonNull
  public final ConstraintLayout conMakeFriendsListMiddle;

  @NonNull
  public final ConstraintLayout conMakeFriendsListRight;

  @NonNull
  public final CustomHeadImageView imgMakeFriendsListHead;

  @NonNull
  public final TextView txtMakeFriendsListDesc;

  @NonNull
  public final TextView txtMakeFriendsListDistance;

  @NonNull
  public final TextView txtMakeFriendsListName;

  @NonNull
  public final TextView txtMakeFriendsListRightChat;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is why each
   * argument can be NonNull.
   */
  private ItemMakefriendsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMakeFriendsListLeft,
      @NonNull ConstraintLayout conMakeFriendsListMiddle,
      @NonNull ConstraintLayout conMakeFriendsListRight,
      @NonNull CustomHeadImageView imgMakeFriendsListHead,
      @NonNull TextView txtMakeFriendsListDesc, @NonNull TextView txtMakeFriendsListDistance,
      @NonNull TextView txtMakeFriendsListName, @NonNull TextView txtMakeFriendsListRightChat) {
    this.rootView = rootView;
    this.conMakeFriendsListLeft = conMakeFriendsListLeft;
    this.conMakeFriendsListMiddle = conMakeFriendsListMiddle;
    this.conMakeFriendsListRight = conMakeFriendsListRight;
    this.imgMakeFriendsListHead = imgMakeFriendsListHead;
    this.txtMakeFriendsListDesc = txtMakeFriendsListDesc;
    this.txtMakeFriendsListDistance = txtMakeFriendsListDistance;
    this.txtMakeFriendsListName = txtMakeFriendsListName;
    this.txtMakeFriendsListRightChat = txtMakeFriendsListRightChat;
  }

  /**
   * Declares ConstraintLayout instead of View as the return type, so callers get the narrower type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemMakefriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakefriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type, so
    // the root's layout_ attributes take effect. Adding the root to the parent is left to the next
    // step.
    View root = inflater.inflate(R.layout.item_makefriends_list, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakefriendsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its search, so after a break id names exactly the view that was
    // not found. Checks run in field order: if both Middle and Right are absent, only Middle is
    // reported.
    missingId: {
      id = R.id.conMakeFriendsListLeft;
      ConstraintLayout conMakeFriendsListLeft = rootView.findViewById(id);
      if (conMakeFriendsListLeft == null) {
        break missingId;
      }

      id = R.id.conMakeFriendsListMiddle;
      ConstraintLayout conMakeFriendsListMiddle = rootView.findViewById(id);
      if (conMakeFriendsListMiddle == null) {
        break missingId;
      }

      id = R.id.conMakeFriendsListRight;
      ConstraintLayout conMakeFriendsListRight = rootView.findViewById(id);
      if (conMakeFriendsListRight == null) {
        break missingId;
      }

      id = R.id.imgMakeFriendsListHead;
      CustomHeadImageView imgMakeFriendsListHead = rootView.findViewById(id);
      if (imgMakeFriendsListHead == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListDesc;
      TextView txtMakeFriendsListDesc = rootView.findViewById(id);
      if (txtMakeFriendsListDesc == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListDistance;
      TextView txtMakeFriendsListDistance = rootView.findViewById(id);
      if (txtMakeFriendsListDistance == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListName;
      TextView txtMakeFriendsListName = rootView.findViewById(id);
      if (txtMakeFriendsListName == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListRightChat;
      TextView txtMakeFriendsListRightChat = rootView.findViewById(id);
      if (txtMakeFriendsListRightChat == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all eight children were found.
      return new ItemMakefriendsListBinding((ConstraintLayout) rootView, conMakeFriendsListLeft,
          conMakeFriendsListMiddle, conMakeFriendsListRight, imgMakeFriendsListHead,
          txtMakeFriendsListDesc, txtMakeFriendsListDistance, txtMakeFriendsListName,
          txtMakeFriendsListRightChat);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
