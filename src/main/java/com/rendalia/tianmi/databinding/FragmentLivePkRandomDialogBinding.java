/*
 * Binds the random-match dialog layout: two avatars, two nicknames, a vs image, a countdown text,
 * a title, a divider line and the app's LivePKRandomButton held as start. Either inflate method
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind looks up
 * all nine children in field order and builds the binding only after every one is found. The first
 * absent id produces a NullPointerException carrying its resource name, and a root that is not a
 * ConstraintLayout fails at the cast.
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
import com.rendalia.tianmi.main.see.video.gank.random.LivePKRandomButton;

public final class FragmentLivePkRandomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarOther;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nicknameOther;

  /**
   * Has the app's button type; bind throws ClassCastException if the view with id start is another
   * class.
   */
  @NonNull
  public final LivePKRandomButton start;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vs;

  /**
   * Private, so the only way to get an instance is through bind after all nine views were
   * resolved.
   */
  private FragmentLivePkRandomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarOther, @NonNull TextView countdown,
      @NonNull View line, @NonNull TextView nickname, @NonNull TextView nicknameOther,
      @NonNull LivePKRandomButton start, @NonNull TextView title, @NonNull ImageView vs) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarOther = avatarOther;
    this.countdown = countdown;
    this.line = line;
    this.nickname = nickname;
    this.nicknameOther = nicknameOther;
    this.start = start;
    this.title = title;
    this.vs = vs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePkRandomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePkRandomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to shape layout params; addView below runs only for a true
    // attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_pk_random_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePkRandomDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Nine lookups run in field order and id records each before searching, so if avatar and
    // avatarOther exist but countdown does not, the message names countdown and the later six are
    // never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarOther;
      ImageView avatarOther = rootView.findViewById(id);
      if (avatarOther == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameOther;
      TextView nicknameOther = rootView.findViewById(id);
      if (nicknameOther == null) {
        break missingId;
      }

      id = R.id.start;
      LivePKRandomButton start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vs;
      ImageView vs = rootView.findViewById(id);
      if (vs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new FragmentLivePkRandomDialogBinding((ConstraintLayout) rootView, avatar, avatarOther,
          countdown, line, nickname, nicknameOther, start, title, vs);
    }
    // Reached only through a break; the resource name in the message is the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
