/*
 * Gives typed access to the seven views of the activity_mall layout. inflate builds the tree from
 * that resource and passes its root to bind, which finds each view by ID in a fixed order and
 * throws NullPointerException naming the first one missing. The fields are final and set once, so
 * an instance always points at the same views.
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

public final class ActivityMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentPointOwn;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final ImageView imgvEquipmentEntrence;

  /**
   * Material TabLayout; the element with ID tab_layout must be that class or a subclass, or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointLabel;

  /**
   * AndroidX ViewPager, under the same class rule as the tab layout.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentPointOwn, @NonNull ImageView imgvBack,
      @NonNull ImageView imgvEquipmentEntrence, @NonNull TabLayout tabLayout,
      @NonNull TextView tvPoint, @NonNull TextView tvPointLabel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.contentPointOwn = contentPointOwn;
    this.imgvBack = imgvBack;
    this.imgvEquipmentEntrence = imgvEquipmentEntrence;
    this.tabLayout = tabLayout;
    this.tvPoint = tvPoint;
    this.tvPointLabel = tvPointLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's root; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_mall, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still naming it. Example: if tv_point is absent, the first
    // four lookups succeed, id becomes R.id.tv_point, and tv_point_label and view_pager are never
    // searched.
    missingId: {
      id = R.id.content_point_own;
      ConstraintLayout contentPointOwn = rootView.findViewById(R.id.content_point_own);
      if (contentPointOwn == null) {
        break missingId;
      }

      id = R.id.imgv_back;
      ImageView imgvBack = rootView.findViewById(R.id.imgv_back);
      if (imgvBack == null) {
        break missingId;
      }

      id = R.id.imgv_equipment_entrence;
      ImageView imgvEquipmentEntrence = rootView.findViewById(R.id.imgv_equipment_entrence);
      if (imgvEquipmentEntrence == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_label;
      TextView tvPointLabel = rootView.findViewById(R.id.tv_point_label);
      if (tvPointLabel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityMallBinding((ConstraintLayout) rootView, contentPointOwn, imgvBack,
          imgvEquipmentEntrence, tabLayout, tvPoint, tvPointLabel, viewPager);
    }
    // Resolves the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
