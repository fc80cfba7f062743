/*
 * Gives typed access to the ten child views of the item_live_audio_rank layout. The one-argument
 * inflate delegates to the three-argument one with no parent. That one inflates the layout,
 * attaches it to parent if asked, and calls bind. bind searches the root for each view in turn and
 * wraps them with the root only if all ten are found. The first one missing ends the search with a
 * NullPointerException that carries its resource name.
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

public final class ItemLiveAudioRankBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout.
   */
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
  public final TextView pos;

  @NonNull
  public final View underline;

  @NonNull
  public final TextView value;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLiveAudioRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarDecor, @NonNull ImageView brand, @NonNull TextView brandValue,
      @NonNull ImageView gender, @NonNull TextView level, @NonNull TextView nickname,
      @NonNull TextView pos, @NonNull View underline, @NonNull TextView value) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.brand = brand;
    this.brandValue = brandValue;
    this.gender = gender;
    this.level = level;
    this.nickname = nickname;
    this.pos = pos;
    this.underline = underline;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAudioRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudioRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent so that it gets layout params, but it is not attached by
    // the inflater. The addView below does the attaching and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_audio_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudioRankBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out past the return to the throw, with id already set to that
    // lookup's id. For example, if only pos is absent, the seven lookups before it succeed, id
    // becomes R.id.pos, and the message names pos.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarDecor;
      ImageView avatarDecor = rootView.findViewById(R.id.avatarDecor);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.brand;
      ImageView brand = rootView.findViewById(R.id.brand);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brandValue;
      TextView brandValue = rootView.findViewById(R.id.brandValue);
      if (brandValue == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(R.id.level);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pos;
      TextView pos = rootView.findViewById(R.id.pos);
      if (pos == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(R.id.underline);
      if (underline == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(R.id.value);
      if (value == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A root of another type throws
      // ClassCastException here rather than the NullPointerException used for missing children.
      return new ItemLiveAudioRankBinding((ConstraintLayout) rootView, avatar, avatarDecor, brand,
          brandValue, gender, level, nickname, pos, underline, value);
    }
    // getResourceName resolves the int id to its full resource name, so the error shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
