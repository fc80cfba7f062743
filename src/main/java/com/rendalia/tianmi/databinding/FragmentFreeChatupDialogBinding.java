/*
 * Binds seven required views of the fragment_free_chatup_dialog layout to typed fields, three of
 * them exposed only as View. inflate builds the layout and hands the root to bind. bind looks up
 * the ids in field order and throws a NullPointerException naming the first one not found. A
 * successful bind returns a holder whose fields never change, with getRoot giving the top
 * ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for fragment_free_chatup_dialog. */
public final class FragmentFreeChatupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * countdown2, recharge3 and rechargeButton are typed View. Only their presence is checked, and
   * callers get no widget-specific methods.
   */
  @NonNull
  public final View countdown2;

  /**
   * countdownText and send1 are TextView. A view of another type under either id makes bind fail
   * with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final View recharge3;

  @NonNull
  public final View rechargeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView send1;

  /**
   * Arguments are positional and several share the type View, so the call in bind must pass them
   * in exactly this order. Swapping two would still compile.
   */
  private FragmentFreeChatupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View countdown2, @NonNull TextView countdownText, @NonNull View recharge3, @NonNull View rechargeButton, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView send1) {
    this.rootView = rootView;
    this.countdown2 = countdown2;
    this.countdownText = countdownText;
    this.recharge3 = recharge3;
    this.rechargeButton = rechargeButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send1 = send1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent separately, so bind receives it rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_free_chatup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeChatupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Seven checks run in field order and the first null breaks out. Only one missing id is
    // reported per call, even if several are absent.
    missingId: {
      id = R.id.countdown2;
      View countdown2 = ViewBindings.findChildViewById(rootView, id);
      if (countdown2 == null) {
        break missingId;
      }

      id = R.id.countdownText;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.recharge3;
      View recharge3 = ViewBindings.findChildViewById(rootView, id);
      if (recharge3 == null) {
        break missingId;
      }

      id = R.id.rechargeButton;
      View rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send1;
      TextView send1 = ViewBindings.findChildViewById(rootView, id);
      if (send1 == null) {
        break missingId;
      }

      return new FragmentFreeChatupDialogBinding((ConstraintLayout) rootView, countdown2, countdownText, recharge3, rechargeButton, recyclerView, refreshLayout, send1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
