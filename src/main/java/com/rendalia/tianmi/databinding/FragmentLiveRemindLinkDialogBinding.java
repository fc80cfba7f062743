/*
 * Binds the fragment_live_remind_link_dialog layout to six typed child views plus its
 * ConstraintLayout root. inflate creates the view tree, optionally adds it to a parent, and passes
 * the root to bind. bind resolves each id in a fixed order and either returns the binding or
 * throws a NullPointerException naming the first id it could not find. Fields are final and set
 * once in the private constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentLiveRemindLinkDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView confirm;

  /**
   * Typed as RoundedImageView from the makeramen library, so the layout's view with id left_avatar
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView leftAvatar;

  @NonNull
  public final TextView leftNickname;

  @NonNull
  public final TextView title;

  private FragmentLiveRemindLinkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ImageView cancel, @NonNull ImageView confirm,
      @NonNull RoundedImageView leftAvatar, @NonNull TextView leftNickname,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.border = border;
    this.cancel = cancel;
    this.confirm = confirm;
    this.leftAvatar = leftAvatar;
    this.leftNickname = leftNickname;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRemindLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRemindLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's root; a non-null parent
    // still supplies layout params. attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_live_remind_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRemindLinkDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break exits here with id set to the lookup that returned null, bypassing the return.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      RoundedImageView leftAvatar = rootView.findViewById(id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_nickname;
      TextView leftNickname = rootView.findViewById(id);
      if (leftNickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentLiveRemindLinkDialogBinding((ConstraintLayout) rootView, border, cancel,
          confirm, leftAvatar, leftNickname, title);
    }
    // Only the first missing view in lookup order is reported; with cancel and title both absent
    // the message names cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
