/*
 * Binds R.layout.item_dynamic_follow_live_root, whose root is itself a RecyclerView with no
 * looked-up children. bind casts the root and stores it twice: once as rootView and once as
 * rcTags. So getRoot() and rcTags always refer to the same view.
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

public final class ItemDynamicFollowLiveRootBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcTags;

  private ItemDynamicFollowLiveRootBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcTags) {
    this.rootView = rootView;
    this.rcTags = rcTags;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFollowLiveRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFollowLiveRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, so bind receives the RecyclerView root
    // itself.
    View root = inflater.inflate(R.layout.item_dynamic_follow_live_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFollowLiveRootBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, this null check is the only failure path besides the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView rcTags = (RecyclerView) rootView;

    return new ItemDynamicFollowLiveRootBinding((RecyclerView) rootView, rcTags);
  }
}
