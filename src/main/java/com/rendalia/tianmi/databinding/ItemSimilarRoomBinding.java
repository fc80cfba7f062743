/*
 * Wraps the item_similar_room layout: it inflates the layout or takes an existing root view, looks
 * up the cover image and the member count text by id, and keeps them with the ConstraintLayout
 * root in final fields. Both inflate overloads end in bind, and the constructor is private, so
 * every instance has already passed the lookup checks.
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

public final class ItemSimilarRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView memberCount;

  private ItemSimilarRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView memberCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.memberCount = memberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's LayoutParams
    // from the parent without adding it. Attaching is done explicitly below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_similar_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order. If cover is present but member_count is not, id still holds
    // R.id.member_count at the break, and the exception names that resource.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      return new ItemSimilarRoomBinding((ConstraintLayout) rootView, cover, memberCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
