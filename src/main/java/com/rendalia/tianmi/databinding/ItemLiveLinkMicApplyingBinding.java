/*
 * Binds the item_live_link_mic_applying layout to four typed child views and its ConstraintLayout
 * root. Callers either inflate the layout, optionally adding it to a parent, or pass an existing
 * view to bind. bind finds accept, avatar, delete and nickname by id and builds an instance whose
 * fields are all final. It throws as soon as one of those ids is missing.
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

public final class ItemLiveLinkMicApplyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView nickname;

  /**
   * Only reachable from bind, so callers never see an instance with a missing view.
   */
  private ItemLiveLinkMicApplyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accept, @NonNull ImageView avatar, @NonNull ImageView delete,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.delete = delete;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLinkMicApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLinkMicApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout_ attributes become layout params of the parent's
    // type; false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.item_live_link_mic_applying, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveLinkMicApplyingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Lookups run in the order accept, avatar, delete, nickname. If accept is present but avatar
    // is not, the break leaves id as R.id.avatar and the exception names it, without checking
    // delete or nickname.
    missingId: {
      id = R.id.accept;
      TextView accept = rootView.findViewById(id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemLiveLinkMicApplyingBinding((ConstraintLayout) rootView, accept, avatar, delete,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
