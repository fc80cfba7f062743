/*
 * Wraps the cell_t1v1_float_gift layout and holds five required children: two ImageViews and three
 * TextViews. inflate creates the layout and passes its root to bind. bind finds each child by id
 * in order, then builds the immutable binding or throws naming the first missing id.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for cell_t1v1_float_gift. */
public final class CellT1v1FloatGiftBinding implements ViewBinding {
  /**
   * The root view, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView sent;

  /**
   * Reached only from bind, with every view already checked to be non-null.
   */
  private CellT1v1FloatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView count, @NonNull ImageView gift, @NonNull TextView nickname, @NonNull TextView sent) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count = count;
    this.gift = gift;
    this.nickname = nickname;
    this.sent = sent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellT1v1FloatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellT1v1FloatGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. The parent only shapes layout params.
    View root = inflater.inflate(R.layout.cell_t1v1_float_gift, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellT1v1FloatGiftBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss. If avatar and count are found but gift is not, the
      // exception names gift and nickname is never checked.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.gift;
      // Cast to ImageView, so the view under this id must be an ImageView or a subclass.
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      return new CellT1v1FloatGiftBinding((ConstraintLayout) rootView, avatar, count, gift, nickname, sent);
    }
    // Maps the int id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
