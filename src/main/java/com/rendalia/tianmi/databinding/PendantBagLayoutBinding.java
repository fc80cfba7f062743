/*
 * Inflates pendant_bag_layout as a ConstraintLayout and binds five children: emptyLayout,
 * itemHead, ivBack, pendImageView and recyclerView. inflate creates the root unattached, adds it
 * to parent only if asked, and passes it to bind. bind finds every child before wrapping the root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for pendant_bag_layout. */
public final class PendantBagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyLayout and ivBack are typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView pendImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private PendantBagLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyLayout, @NonNull ImageView itemHead, @NonNull View ivBack, @NonNull ImageView pendImageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.itemHead = itemHead;
    this.ivBack = ivBack;
    this.pendImageView = pendImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendantBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendantBagLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.pendant_bag_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendantBagLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and the first missing id is the one reported. Without both
      // itemHead and recyclerView, the message names itemHead.
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.itemHead;
      ImageView itemHead = ViewBindings.findChildViewById(rootView, id);
      if (itemHead == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pendImageView;
      ImageView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new PendantBagLayoutBinding((ConstraintLayout) rootView, emptyLayout, itemHead, ivBack, pendImageView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
