/*
 * Binds the views of the fragment_live_link_mic_dialog layout into final fields. These include two
 * guest avatar and nickname pairs, a set of mic_applying views, a RecyclerView and a
 * RefreshLayout. Both inflate overloads inflate the layout and delegate to bind, which resolves
 * twelve ids in field order. bind leaves the labeled block on the first null and otherwise hands
 * every view to the private constructor. Unlike layouts whose root doubles as a field, here the
 * root is kept only in rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentLiveLinkMicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view class with the center id satisfies bind.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout guest;

  @NonNull
  public final ImageView guest1Avatar;

  @NonNull
  public final TextView guest1Nickname;

  @NonNull
  public final ImageView guest2Avatar;

  @NonNull
  public final TextView guest2Nickname;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView micApplying;

  /**
   * Also a plain View; bind requires only that a view with this id exists.
   */
  @NonNull
  public final View micApplyingBackground;

  @NonNull
  public final TextView micApplyingCount;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RefreshLayout is the app's own widget class; the view with the refreshLayout id must be that
   * class or a subclass.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private FragmentLiveLinkMicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View center, @NonNull ConstraintLayout guest, @NonNull ImageView guest1Avatar,
      @NonNull TextView guest1Nickname, @NonNull ImageView guest2Avatar,
      @NonNull TextView guest2Nickname, @NonNull TextView menu, @NonNull TextView micApplying,
      @NonNull View micApplyingBackground, @NonNull TextView micApplyingCount,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.center = center;
    this.guest = guest;
    this.guest1Avatar = guest1Avatar;
    this.guest1Nickname = guest1Nickname;
    this.guest2Avatar = guest2Avatar;
    this.guest2Nickname = guest2Nickname;
    this.menu = menu;
    this.micApplying = micApplying;
    this.micApplyingBackground = micApplyingBackground;
    this.micApplyingCount = micApplyingCount;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLinkMicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater, so the return is the layout root; a non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_live_link_mic_dialog, parent, false);
    // Attaching needs a non-null parent, and it happens before bind, so a missing view throws with
    // the root already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLinkMicDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id on the failed view and the code after
    // the block can name it.
    missingId: {
      id = R.id.center;
      // findViewById searches the root's whole subtree and casts the result to the declared type.
      // A view with an incompatible class under a looked-up id throws ClassCastException rather
      // than the missing-view error.
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.guest;
      ConstraintLayout guest = rootView.findViewById(id);
      if (guest == null) {
        break missingId;
      }

      // The guest1 and guest2 pairs are checked avatar then nickname. For example, if
      // guest1_nickname and guest2_avatar are both absent, the guest1_nickname check breaks first
      // and only that id is reported.
      id = R.id.guest1_avatar;
      ImageView guest1Avatar = rootView.findViewById(id);
      if (guest1Avatar == null) {
        break missingId;
      }

      id = R.id.guest1_nickname;
      TextView guest1Nickname = rootView.findViewById(id);
      if (guest1Nickname == null) {
        break missingId;
      }

      id = R.id.guest2_avatar;
      ImageView guest2Avatar = rootView.findViewById(id);
      if (guest2Avatar == null) {
        break missingId;
      }

      id = R.id.guest2_nickname;
      TextView guest2Nickname = rootView.findViewById(id);
      if (guest2Nickname == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      // The three mic_applying ids are checked in the order text, background, count, so the
      // earliest absent one among them is the one named.
      id = R.id.mic_applying;
      TextView micApplying = rootView.findViewById(id);
      if (micApplying == null) {
        break missingId;
      }

      id = R.id.mic_applying_background;
      View micApplyingBackground = rootView.findViewById(id);
      if (micApplyingBackground == null) {
        break missingId;
      }

      id = R.id.mic_applying_count;
      TextView micApplyingCount = rootView.findViewById(id);
      if (micApplyingCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views. The root is cast to ConstraintLayout
      // only here, so a root of another class throws ClassCastException at this point.
      return new FragmentLiveLinkMicDialogBinding((ConstraintLayout) rootView, center, guest,
          guest1Avatar, guest1Nickname, guest2Avatar, guest2Nickname, menu, micApplying,
          micApplyingBackground, micApplyingCount, recyclerView, refreshLayout, title);
    }
    // getResourceName turns the failed int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
