/*
 * Binds the fragment_live_private_invite_list_dialog layout to typed view fields. Both inflate
 * overloads build the view tree from that layout, optionally add it to a parent, and pass the root
 * to bind. bind looks up each required child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor, so a returned binding always holds all five child views and the root.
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

public final class FragmentLivePrivateInviteListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privateInvite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  private FragmentLivePrivateInviteListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView privateInvite, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.privateInvite = privateInvite;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePrivateInviteListDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the layout's
    // own root layout attributes are dropped and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePrivateInviteListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_private_invite_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePrivateInviteListDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.private_invite;
      ImageView privateInvite = rootView.findViewById(id);
      if (privateInvite == null) {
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

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires the layout's root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLivePrivateInviteListDialogBinding((ConstraintLayout) rootView,
          privateInvite, recyclerView, refreshLayout, title, viewLine);
    }
    // Reached only through a break, with id still holding the lookup that failed; lookups stop at
    // the first null, so if both title and viewLine are absent only title's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
