/*
 * Binds the item_livebroadcastertask layout, exposing its ConstraintLayout root, two nested
 * ConstraintLayout containers, four RTextView views and four plain TextViews. Instances are built
 * only through bind, called either directly on an existing view or through inflate, which inflates
 * the layout first. bind resolves the ten children by id in declaration order and throws on the
 * first one that is absent. Because the fields are final and assigned once in the constructor, a
 * binding keeps pointing at the views of the tree it was built from.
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
import com.ruffian.library.widget.RTextView;

public final class ItemLivebroadcastertaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested containers are found by id like any other child; findViewById searches all descendants,
   * so the lookup also succeeds when they sit deeper than direct children.
   */
  @NonNull
  public final ConstraintLayout conLivebroadcastertaskLeft;

  @NonNull
  public final ConstraintLayout conLivebroadcastertaskRight;

  /**
   * The four rtv fields are separate views, and bind checks each one, so a layout missing any one
   * of them cannot be bound.
   */
  @NonNull
  public final RTextView rtvActionCollected;

  @NonNull
  public final RTextView rtvActionComplete;

  @NonNull
  public final RTextView rtvActionGo;

  @NonNull
  public final RTextView rtvActionGoNoTime;

  @NonNull
  public final TextView txtLivebroadcastertaskExp;

  @NonNull
  public final TextView txtLivebroadcastertaskExpValue;

  @NonNull
  public final TextView txtLivebroadcastertaskGo;

  @NonNull
  public final TextView txtLivebroadcastertaskName;

  /**
   * Private; the only caller is bind, which guarantees that every argument is non-null.
   */
  private ItemLivebroadcastertaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLivebroadcastertaskLeft,
      @NonNull ConstraintLayout conLivebroadcastertaskRight,
      @NonNull RTextView rtvActionCollected, @NonNull RTextView rtvActionComplete,
      @NonNull RTextView rtvActionGo, @NonNull RTextView rtvActionGoNoTime,
      @NonNull TextView txtLivebroadcastertaskExp, @NonNull TextView txtLivebroadcastertaskExpValue,
      @NonNull TextView txtLivebroadcastertaskGo, @NonNull TextView txtLivebroadcastertaskName) {
    this.rootView = rootView;
    this.conLivebroadcastertaskLeft = conLivebroadcastertaskLeft;
    this.conLivebroadcastertaskRight = conLivebroadcastertaskRight;
    this.rtvActionCollected = rtvActionCollected;
    this.rtvActionComplete = rtvActionComplete;
    this.rtvActionGo = rtvActionGo;
    this.rtvActionGoNoTime = rtvActionGoNoTime;
    this.txtLivebroadcastertaskExp = txtLivebroadcastertaskExp;
    this.txtLivebroadcastertaskExpValue = txtLivebroadcastertaskExpValue;
    this.txtLivebroadcastertaskGo = txtLivebroadcastertaskGo;
    this.txtLivebroadcastertaskName = txtLivebroadcastertaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivebroadcastertaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivebroadcastertaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so that bind below receives the
    // layout's own root rather than the parent it would otherwise return.
    View root = inflater.inflate(R.layout.item_livebroadcastertask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivebroadcastertaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Ten lookups follow; each one reassigns id first, so a break leaves id naming exactly the
    // lookup that failed.
    missingId: {
      id = R.id.con_livebroadcastertask_left;
      ConstraintLayout conLivebroadcastertaskLeft = rootView.findViewById(id);
      if (conLivebroadcastertaskLeft == null) {
        break missingId;
      }

      id = R.id.con_livebroadcastertask_right;
      ConstraintLayout conLivebroadcastertaskRight = rootView.findViewById(id);
      if (conLivebroadcastertaskRight == null) {
        break missingId;
      }

      id = R.id.rtv_action_collected;
      RTextView rtvActionCollected = rootView.findViewById(id);
      if (rtvActionCollected == null) {
        break missingId;
      }

      id = R.id.rtv_action_complete;
      RTextView rtvActionComplete = rootView.findViewById(id);
      if (rtvActionComplete == null) {
        break missingId;
      }

      id = R.id.rtv_action_go;
      RTextView rtvActionGo = rootView.findViewById(id);
      if (rtvActionGo == null) {
        break missingId;
      }

      id = R.id.rtv_action_go_no_time;
      RTextView rtvActionGoNoTime = rootView.findViewById(id);
      if (rtvActionGoNoTime == null) {
        break missingId;
      }

      id = R.id.txt_livebroadcastertask_exp;
      TextView txtLivebroadcastertaskExp = rootView.findViewById(id);
      if (txtLivebroadcastertaskExp == null) {
        break missingId;
      }

      id = R.id.txt_livebroadcastertask_exp_value;
      TextView txtLivebroadcastertaskExpValue = rootView.findViewById(id);
      if (txtLivebroadcastertaskExpValue == null) {
        break missingId;
      }

      id = R.id.txt_livebroadcastertask_go;
      TextView txtLivebroadcastertaskGo = rootView.findViewById(id);
      if (txtLivebroadcastertaskGo == null) {
        break missingId;
      }

      id = R.id.txt_livebroadcastertask_name;
      TextView txtLivebroadcastertaskName = rootView.findViewById(id);
      if (txtLivebroadcastertaskName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views; the root is cast to ConstraintLayout
      // without a type check.
      return new ItemLivebroadcastertaskBinding((ConstraintLayout) rootView,
          conLivebroadcastertaskLeft, conLivebroadcastertaskRight, rtvActionCollected,
          rtvActionComplete, rtvActionGo, rtvActionGoNoTime, txtLivebroadcastertaskExp,
          txtLivebroadcastertaskExpValue, txtLivebroadcastertaskGo, txtLivebroadcastertaskName);
    }
    // Builds the message from the resource name, for example one ending in
    // id/txt_livebroadcastertask_go when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
