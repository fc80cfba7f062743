/*
 * Binds the five children of the girl_fate_inv_tall_item layout, a plain View, two image views and
 * two text views, to non-null fields on a ConstraintLayout root. inflate builds the layout and
 * defers to bind. bind resolves each id in turn and either constructs the binding with all five
 * views or throws, naming the first id not found.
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

public final class GirlFateInvTallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the layout may use any View subclass under this id, and callers get
   * only View methods.
   */
  @NonNull
  public final View itemCoreLine;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final TextView itemPriceTime;

  @NonNull
  public final ImageView itemStatus;

  @NonNull
  public final TextView itemUserName;

  private GirlFateInvTallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCoreLine, @NonNull ImageView itemHead, @NonNull TextView itemPriceTime,
      @NonNull ImageView itemStatus, @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.itemCoreLine = itemCoreLine;
    this.itemHead = itemHead;
    this.itemPriceTime = itemPriceTime;
    this.itemStatus = itemStatus;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlFateInvTallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlFateInvTallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root itself; attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.girl_fate_inv_tall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlFateInvTallItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Lookup order is itemCoreLine, itemHead, itemPriceTime, itemStatus, itemUserName; if only
    // itemUserName is absent, the four earlier lookups have already run and id is
    // R.id.itemUserName at the break.
    missingId: {
      id = R.id.itemCoreLine;
      View itemCoreLine = ViewBindings.findChildViewById(rootView, id);
      if (itemCoreLine == null) {
        break missingId;
      }

      id = R.id.itemHead;
      ImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.itemPriceTime;
      TextView itemPriceTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTime == null) {
        break missingId;
      }

      id = R.id.itemStatus;
      ImageView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.itemUserName;
      TextView itemUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new GirlFateInvTallItemBinding((ConstraintLayout) rootView, itemCoreLine, itemHead,
          itemPriceTime, itemStatus, itemUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
