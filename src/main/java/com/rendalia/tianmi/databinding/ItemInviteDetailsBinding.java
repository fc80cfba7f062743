/*
 * Binds the item_invite_details layout to an avatar image and three text views. Control runs from
 * inflate to bind to the private constructor. bind returns a binding only when all four children
 * are found under the root; otherwise it throws a NullPointerException naming the first missing
 * id. The resulting object holds only final references and has no other state.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemInviteDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as RoundedImageView, so the view under this id must be that class or a subclass.
   * Otherwise the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgInviteHead;

  @NonNull
  public final TextView txtInviteId;

  @NonNull
  public final TextView txtInviteName;

  @NonNull
  public final TextView txtInviteTime;

  private ItemInviteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgInviteHead, @NonNull TextView txtInviteId,
      @NonNull TextView txtInviteName, @NonNull TextView txtInviteTime) {
    this.rootView = rootView;
    this.imgInviteHead = imgInviteHead;
    this.txtInviteId = txtInviteId;
    this.txtInviteName = txtInviteName;
    this.txtInviteTime = txtInviteTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so layout params come from the parent;
    // attaching happens afterwards only when asked. parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_invite_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if txtInviteName is missing, imgInviteHead and txtInviteId are found, id holds
    // R.id.txtInviteName, and txtInviteTime is never looked up.
    missingId: {
      id = R.id.imgInviteHead;
      RoundedImageView imgInviteHead = rootView.findViewById(id);
      if (imgInviteHead == null) {
        break missingId;
      }

      id = R.id.txtInviteId;
      TextView txtInviteId = rootView.findViewById(id);
      if (txtInviteId == null) {
        break missingId;
      }

      id = R.id.txtInviteName;
      TextView txtInviteName = rootView.findViewById(id);
      if (txtInviteName == null) {
        break missingId;
      }

      id = R.id.txtInviteTime;
      TextView txtInviteTime = rootView.findViewById(id);
      if (txtInviteTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new ItemInviteDetailsBinding((ConstraintLayout) rootView, imgInviteHead, txtInviteId,
          txtInviteName, txtInviteTime);
    }
    // The message carries the resource name of the id that broke out, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
