/*
 * Binds the activity_chat_room_member_send_gift layout to nine required views, among them two
 * TextViews, two plain Views, a TabLayout and a ViewPager. bind resolves each id under the given
 * root in field order and throws a NullPointerException naming the first that is missing. Only a
 * complete set reaches the private constructor. inflate inflates the resource and hands its root
 * to bind, so both entry points enforce the same checks.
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
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChatRoomMemberSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as a plain View, as is devider, so these two lookups accept any view class.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final View devider;

  @NonNull
  public final ImageView imgvSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind and never hold unchecked nulls.
   */
  private ActivityChatRoomMemberSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull View btnDivider, @NonNull View devider,
      @NonNull ImageView imgvSearch, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnDivider = btnDivider;
    this.devider = devider;
    this.imgvSearch = imgvSearch;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as ConstraintLayout, the class bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_chat_room_member_send_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomMemberSendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the exception code.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = rootView.findViewById(id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      // Looked up by an integer literal instead of an R.id field, but checked and reported like
      // the rest.
      id = 2131297504;
      ImageView imgvSearch = rootView.findViewById(id);
      if (imgvSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine views resolved. The cast requires the layout's top element to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityChatRoomMemberSendGiftBinding((ConstraintLayout) rootView, btnConfirm,
          btnDivider, devider, imgvSearch, tabLayout, toolbar, tvClose, tvTitle, viewPager);
    }
    // If, for example, btn_divider is absent but btnConfirm exists, id equals R.id.btn_divider and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
