/*
 * Binds the item_live_invite_member layout to nine typed child views plus its ConstraintLayout
 * root. inflate either creates the view tree, optionally adding it to a parent, or bind takes an
 * existing view. bind finds each child by id below the root and then builds an instance with all
 * fields final and non-null. A layout that lacks any of the nine ids makes bind throw, naming the
 * first missing id.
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

public final class ItemLiveInviteMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final ImageView brand;

  @NonNull
  public final TextView brandValue;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView selectedView;

  @NonNull
  public final View underline;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private ItemLiveInviteMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarDecor, @NonNull ImageView brand,
      @NonNull TextView brandValue, @NonNull ImageView gender, @NonNull TextView level,
      @NonNull TextView nickname, @NonNull ImageView selectedView, @NonNull View underline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.brand = brand;
    this.brandValue = brandValue;
    this.gender = gender;
    this.level = level;
    this.nickname = nickname;
    this.selectedView = selectedView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is deferred so that the root,
    // not the parent, comes back to bind.
    View root = inflater.inflate(R.layout.item_live_invite_member, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveInviteMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that failed.
    // For example, with avatar, avatar_decor and brand present but brand_value absent, the message
    // reports brand_value, and gender through underline are skipped.
    missingId: {
      id = R.id.avatar;
      // findViewById checks the root and its descendants. Assigning the result to ImageView throws
      // ClassCastException if the view with this id is of an unrelated class.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_decor;
      ImageView avatarDecor = rootView.findViewById(id);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.brand;
      ImageView brand = rootView.findViewById(id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_value;
      TextView brandValue = rootView.findViewById(id);
      if (brandValue == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.selected_view;
      ImageView selectedView = rootView.findViewById(id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new ItemLiveInviteMemberBinding((ConstraintLayout) rootView, avatar, avatarDecor,
          brand, brandValue, gender, level, nickname, selectedView, underline);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
