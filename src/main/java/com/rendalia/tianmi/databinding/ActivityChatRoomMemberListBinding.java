/*
 * Binds the activity_chat_room_member_list layout to seven required views, including a TabLayout,
 * a ViewPager and a ConstraintLayout stored as toolbar. bind looks them up in field order. If one
 * is missing it throws a NullPointerException naming it; otherwise it passes all of them, with the
 * root, to the private constructor. inflate only inflates the resource and calls bind.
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

public final class ActivityChatRoomMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so its lookup accepts a view of any class.
   */
  @NonNull
  public final View devider;

  @NonNull
  public final ImageView imgvSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared as ConstraintLayout, so the view with this id must be one for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityChatRoomMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View devider, @NonNull ImageView imgvSearch, @NonNull ImageView ivBack,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.devider = devider;
    this.imgvSearch = imgvSearch;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind always receives the inflated root, and attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_room_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomMemberListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the exception, with id left at
    // that lookup's value.
    missingId: {
      id = R.id.devider;
      View devider = rootView.findViewById(id);
      if (devider == null) {
        break missingId;
      }

      // This lookup uses an integer literal rather than an R.id field. It is checked for null and
      // reported the same way as the others.
      id = 2131297504;
      ImageView imgvSearch = rootView.findViewById(id);
      if (imgvSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ActivityChatRoomMemberListBinding((ConstraintLayout) rootView, devider, imgvSearch,
          ivBack, tabLayout, toolbar, tvTitle, viewPager);
    }
    // If, for example, iv_back is missing but devider and the literal-id view exist, the message
    // names iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
