/*
 * Wraps the view tree of the activity_chat_room_member_send_gift_search layout: a ConstraintLayout
 * root plus eight required child views, held as public final fields. Both inflate overloads end in
 * bind, and callers with an existing tree can call bind directly. bind looks up the children by id
 * in a fixed order and builds the object only once all eight are found. Otherwise it throws,
 * naming the first id in that order that was missing.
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

public final class ActivityChatRoomMemberSendGiftSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgvSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null
   * reference for every field.
   */
  private ActivityChatRoomMemberSendGiftSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View btnDivider, @NonNull EditText etSearch,
      @NonNull ImageView imgvSearch, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDivider = btnDivider;
    this.etSearch = etSearch;
    this.imgvSearch = imgvSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no parent-derived
    // layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the layout's own root comes back rather than
    // the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_chat_room_member_send_gift_search, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. The block otherwise
    // ends in a return, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = rootView.findViewById(id);
      if (btnDivider == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityChatRoomMemberSendGiftSearchBinding((ConstraintLayout) rootView,
          btnConfirm, btnDivider, etSearch, imgvSearch, recyclerView, refreshLayout, toolbar,
          tvCancel);
    }
    // Example: if btn_confirm and btn_divider are found but et_search is not, id still holds
    // R.id.et_search, so the message ends with the resource name for id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
