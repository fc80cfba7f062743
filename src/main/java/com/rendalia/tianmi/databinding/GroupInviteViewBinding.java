/*
 * Binds the views of the group_invite_view layout by inflating it straight into a caller-supplied
 * parent and then searching that parent for four views by ID. Because the layout is attached to
 * parent and bind receives parent, the binding's root is the caller's own container, not a view
 * made from the layout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class GroupInviteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View itemView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  private GroupInviteViewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull View itemView, @NonNull TextView time, @NonNull TextView tip) {
    this.rootView = rootView;
    this.image = image;
    this.itemView = itemView;
    this.time = time;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory here, and requireNonNull fails with the message "parent" before any
   * inflation is tried.
   */
  @NonNull
  public static GroupInviteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.group_invite_view, parent);
    // bind gets parent itself, so its lookups cover every descendant of the container, including
    // views that were there before this layout was added.
    return bind(parent);
  }

  @NonNull
  public static GroupInviteViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The image and time IDs come from the com.lihang R class, while itemView and tip use the
      // app's own R, so each view in the layout must carry the matching ID.
      id = com.lihang.R.id.image;
      ImageView image = rootView.findViewById(com.lihang.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemView;
      View itemView = rootView.findViewById(R.id.itemView);
      if (itemView == null) {
        break missingId;
      }

      id = com.lihang.R.id.time;
      TextView time = rootView.findViewById(com.lihang.R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // There is no cast here, so any View, not only a ConstraintLayout, can serve as the root.
      return new GroupInviteViewBinding(rootView, image, itemView, time, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
