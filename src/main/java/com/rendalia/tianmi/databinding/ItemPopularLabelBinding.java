/*
 * Binds the item_popular_label layout, whose root is itself a RecyclerView. The binding holds that
 * one view under two names and performs no id lookups.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemPopularLabelBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcTags;

  private ItemPopularLabelBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rcTags) {
    this.rootView = rootView;
    this.rcTags = rcTags;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller places the returned RecyclerView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the RecyclerView itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_popular_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularLabelBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else dereferences rootView. Without this check, a null
    // root would pass both casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rcTags is the root itself; a root that is not a RecyclerView fails with ClassCastException.
    RecyclerView rcTags = (RecyclerView) rootView;

    return new ItemPopularLabelBinding((RecyclerView) rootView, rcTags);
  }
}
