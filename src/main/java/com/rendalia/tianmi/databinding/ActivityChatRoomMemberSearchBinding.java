/*
 * Binds the activity_chat_room_member_search layout to six required views: an EditText, an
 * ImageView, a RecyclerView, a custom RefreshLayout, a ConstraintLayout stored as toolbar, and a
 * TextView. inflate builds the tree and delegates to bind. bind resolves each id under the root
 * and builds the instance only if none is missing; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class ActivityChatRoomMemberSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgvSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Held as a ConstraintLayout, not a toolbar widget class, so the view with this id must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ActivityChatRoomMemberSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView imgvSearch,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgvSearch = imgvSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are not taken from any container.
   */
  @NonNull
  public static ActivityChatRoomMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; that is left to the check below, so the return
    // value is always the layout root.
    View root = inflater.inflate(R.layout.activity_chat_room_member_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomMemberSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from et_search to tv_cancel. Any null breaks out, so a missing
    // view is reported before later ones are searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgv_search;
      ImageView imgvSearch = rootView.findViewById(id);
      if (imgvSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is cast to the custom RefreshLayout; a different class with this id would throw
      // ClassCastException.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root must also be a ConstraintLayout for the cast.
      return new ActivityChatRoomMemberSearchBinding((ConstraintLayout) rootView, etSearch,
          imgvSearch, recyclerView, refreshLayout, toolbar, tvCancel);
    }
    // id still holds the failed lookup, so the message names, for example, id/recyclerView when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
