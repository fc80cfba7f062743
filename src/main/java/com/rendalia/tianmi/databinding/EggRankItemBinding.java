/*
 * Binds egg_rank_item, whose ConstraintLayout root holds userHeadIv, userNameTv, topText,
 * gameGetTianDou and three parallel sets of groupN, giftViewN and giftCountN views. bind finds all
 * thirteen children in declaration order and builds the binding only if each one exists. A caller
 * therefore gets either a binding with every field set or a NullPointerException naming the first
 * absent ID.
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

/** Binding for egg_rank_item. */
public final class EggRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameGetTianDou;

  @NonNull
  public final TextView giftCount1;

  @NonNull
  public final TextView giftCount2;

  @NonNull
  public final TextView giftCount3;

  @NonNull
  public final ImageView giftView1;

  @NonNull
  public final ImageView giftView2;

  @NonNull
  public final ImageView giftView3;

  /**
   * Typed only as View, so the lookup for this ID accepts any view class.
   */
  @NonNull
  public final View group1;

  @NonNull
  public final View group2;

  @NonNull
  public final View group3;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageView userHeadIv;

  @NonNull
  public final TextView userNameTv;

  /**
   * Private constructor that only stores the thirteen references bind has already checked; the
   * argument order matches the field order.
   */
  private EggRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameGetTianDou, @NonNull TextView giftCount1, @NonNull TextView giftCount2, @NonNull TextView giftCount3, @NonNull ImageView giftView1, @NonNull ImageView giftView2, @NonNull ImageView giftView3, @NonNull View group1, @NonNull View group2, @NonNull View group3, @NonNull TextView topText, @NonNull ImageView userHeadIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.gameGetTianDou = gameGetTianDou;
    this.giftCount1 = giftCount1;
    this.giftCount2 = giftCount2;
    this.giftCount3 = giftCount3;
    this.giftView1 = giftView1;
    this.giftView2 = giftView2;
    this.giftView3 = giftView3;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.topText = topText;
    this.userHeadIv = userHeadIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EggRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the root comes back detached and the root's
    // layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself, which bind
    // needs; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.egg_rank_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggRankItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup exit with a single break, keeping id at that
    // lookup's ID. For example, if giftView2 is missing after gameGetTianDou through giftView1 are
    // found, id is R.id.giftView2 and group1 onward are skipped.
    missingId: {
      id = R.id.gameGetTianDou;
      // The generic lookup casts on assignment, so a view with this ID that is not a TextView
      // throws ClassCastException instead of breaking out.
      TextView gameGetTianDou = ViewBindings.findChildViewById(rootView, id);
      if (gameGetTianDou == null) {
        break missingId;
      }

      id = R.id.giftCount1;
      TextView giftCount1 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount1 == null) {
        break missingId;
      }

      id = R.id.giftCount2;
      TextView giftCount2 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount2 == null) {
        break missingId;
      }

      id = R.id.giftCount3;
      TextView giftCount3 = ViewBindings.findChildViewById(rootView, id);
      if (giftCount3 == null) {
        break missingId;
      }

      id = R.id.giftView1;
      ImageView giftView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftView1 == null) {
        break missingId;
      }

      id = R.id.giftView2;
      ImageView giftView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftView2 == null) {
        break missingId;
      }

      id = R.id.giftView3;
      ImageView giftView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftView3 == null) {
        break missingId;
      }

      id = R.id.group1;
      View group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      View group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      View group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.userHeadIv;
      ImageView userHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new EggRankItemBinding((ConstraintLayout) rootView, gameGetTianDou, giftCount1, giftCount2, giftCount3, giftView1, giftView2, giftView3, group1, group2, group3, topText, userHeadIv, userNameTv);
    }
    // Reached only through a break; the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
