/*
 * Binds the views of the item_chat layout to ten typed fields. Nine of them are looked up by ID
 * under the root; clRoot is the root itself. Either inflate overload creates the tree and passes
 * it to bind, which builds the binding only when all nine lookups succeed and the root is a
 * ConstraintLayout.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Refers to the same object as rootView, but as a public field; rootView itself is reachable
   * only through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgvUnfollow;

  @NonNull
  public final TextView statusFollowed;

  @NonNull
  public final ConstraintLayout statusUnfollow;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView tvSexGirl;

  @NonNull
  public final TextView tvUnfollow;

  /**
   * Called only from bind, once every looked-up view is known to exist, so each field is non-null.
   */
  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgvUnfollow,
      @NonNull TextView statusFollowed, @NonNull ConstraintLayout statusUnfollow,
      @NonNull TextView tvBio, @NonNull TextView tvNickname, @NonNull TextView tvSexBoy,
      @NonNull TextView tvSexGirl, @NonNull TextView tvUnfollow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clRoot = clRoot;
    this.imgvUnfollow = imgvUnfollow;
    this.statusFollowed = statusFollowed;
    this.statusUnfollow = statusUnfollow;
    this.tvBio = tvBio;
    this.tvNickname = tvNickname;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
    this.tvUnfollow = tvUnfollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without container layout params; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, so root is always the inflated layout, while
    // passing parent still yields matching layout params.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      // clRoot is the root itself, so it needs no lookup and no null check, and id is not updated
      // here. Only the other nine lookups can lead to the missing-view error, while a root that is
      // not a ConstraintLayout fails at this cast first.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.imgv_unfollow;
      ImageView imgvUnfollow = rootView.findViewById(R.id.imgv_unfollow);
      if (imgvUnfollow == null) {
        break missingId;
      }

      id = R.id.status_followed;
      TextView statusFollowed = rootView.findViewById(R.id.status_followed);
      if (statusFollowed == null) {
        break missingId;
      }

      id = R.id.status_unfollow;
      ConstraintLayout statusUnfollow = rootView.findViewById(R.id.status_unfollow);
      if (statusUnfollow == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = rootView.findViewById(R.id.tv_bio);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex_boy;
      TextView tvSexBoy = rootView.findViewById(R.id.tv_sex_boy);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      TextView tvSexGirl = rootView.findViewById(R.id.tv_sex_girl);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      TextView tvUnfollow = rootView.findViewById(R.id.tv_unfollow);
      if (tvUnfollow == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast repeats the one made for clRoot.
      return new ItemChatBinding((ConstraintLayout) rootView, avatar, clRoot, imgvUnfollow,
          statusFollowed, statusUnfollow, tvBio, tvNickname, tvSexBoy, tvSexGirl, tvUnfollow);
    }
    // If, say, tv_bio is absent, id was last set to R.id.tv_bio, the lookups for tv_nickname
    // through tv_unfollow never run, and the message names tv_bio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
