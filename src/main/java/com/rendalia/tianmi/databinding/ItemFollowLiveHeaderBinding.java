/*
 * Binds the item_follow_live_header layout, which has two text views and an icon under a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent, and then calls
 * bind. bind looks up more, moreIcon and tip in turn, and either stores all three in a fixed
 * binding or throws naming the first missing id.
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

public final class ItemFollowLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView tip;

  private ItemFollowLiveHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull ImageView moreIcon, @NonNull TextView tip) {
    this.rootView = rootView;
    this.more = more;
    this.moreIcon = moreIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the header itself, not the parent. Attaching is handled
    // by the addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ItemFollowLiveHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // more is checked first, then moreIcon, then tip, so if more and tip are both missing the
    // message names more.
    missingId: {
      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreIcon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different top element throws
      // ClassCastException instead of the missing-view error.
      return new ItemFollowLiveHeaderBinding((ConstraintLayout) rootView, more, moreIcon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
