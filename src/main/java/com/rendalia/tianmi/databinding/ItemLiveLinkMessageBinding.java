/*
 * Binds the item_live_link_message layout: two children are found by id, and the layout root is
 * exposed both through getRoot and as rcLayoutItemMessage. inflate creates the view tree and
 * forwards its root to bind. bind throws if either child id is missing, naming the first one
 * absent.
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

public final class ItemLiveLinkMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvRoom;

  @NonNull
  public final TextView rcContent;

  @NonNull
  public final ConstraintLayout rcLayoutItemMessage;

  private ItemLiveLinkMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvRoom, @NonNull TextView rcContent,
      @NonNull ConstraintLayout rcLayoutItemMessage) {
    this.rootView = rootView;
    this.imgvRoom = imgvRoom;
    this.rcContent = rcContent;
    this.rcLayoutItemMessage = rcLayoutItemMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLinkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLinkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachment happens separately below,
    // and only when it is requested.
    View root = inflater.inflate(R.layout.item_live_link_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Only imgv_room or rc_content can end up in the error message, since the third field needs no
    // lookup.
    missingId: {
      id = R.id.imgv_room;
      ImageView imgvRoom = rootView.findViewById(id);
      if (imgvRoom == null) {
        break missingId;
      }

      id = R.id.rc_content;
      TextView rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      // No findViewById call and no null check here: the root is reused, so a root of another
      // class fails this cast with ClassCastException before the constructor runs.
      ConstraintLayout rcLayoutItemMessage = (ConstraintLayout) rootView;

      return new ItemLiveLinkMessageBinding((ConstraintLayout) rootView, imgvRoom, rcContent,
          rcLayoutItemMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
