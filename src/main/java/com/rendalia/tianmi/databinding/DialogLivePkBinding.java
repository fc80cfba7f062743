/*
 * Gives typed access to the dialog_live_pk layout: five image views, one plain divider view and a
 * title text view under a ConstraintLayout root. The inflate overloads inflate the layout and pass
 * its root to bind; bind can also be called on a root inflated elsewhere. bind resolves each id in
 * a fixed order and throws, naming the first missing id, before the constructor runs, so every
 * field of a built binding is non-null.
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

public final class DialogLivePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView history;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView menuFriend;

  @NonNull
  public final ImageView menuRandom;

  @NonNull
  public final ImageView menuSearch;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView title;

  private DialogLivePkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView history,
      @NonNull View line, @NonNull ImageView menuFriend, @NonNull ImageView menuRandom,
      @NonNull ImageView menuSearch, @NonNull ImageView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.history = history;
    this.line = line;
    this.menuFriend = menuFriend;
    this.menuRandom = menuRandom;
    this.menuSearch = menuSearch;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_live_pk, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup sets id and leaves the labeled block, so control reaches the throw only
    // when some view is missing.
    missingId: {
      ImageView history = (ImageView) rootView.findViewById(R.id.history);
      if (history == null) {
        id = R.id.history;
        break missingId;
      }

      // line needs no cast, so it matches whatever view type the layout puts under that id.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      ImageView menuFriend = (ImageView) rootView.findViewById(R.id.menuFriend);
      if (menuFriend == null) {
        id = R.id.menuFriend;
        break missingId;
      }

      ImageView menuRandom = (ImageView) rootView.findViewById(R.id.menuRandom);
      if (menuRandom == null) {
        id = R.id.menuRandom;
        break missingId;
      }

      ImageView menuSearch = (ImageView) rootView.findViewById(R.id.menuSearch);
      if (menuSearch == null) {
        id = R.id.menuSearch;
        break missingId;
      }

      ImageView tip = (ImageView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        id = R.id.tip;
        break missingId;
      }

      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view error.
      return new DialogLivePkBinding((ConstraintLayout) rootView, history, line, menuFriend,
          menuRandom, menuSearch, tip, title);
    }
    // Builds the message from the resource name, for example one ending in id/history when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
