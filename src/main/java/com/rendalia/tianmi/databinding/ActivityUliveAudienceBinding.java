/*
 * Binds the activity_ulive_audience layout's panelController view and ViewPager2 to fields, with a
 * CoordinatorLayout as root. inflate builds the tree and defers to bind, which resolves
 * panelController then viewPager and throws naming whichever is missing first.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rendalia.tianmi.R;

public final class ActivityUliveAudienceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so the element with this id may be of any view class.
   */
  @NonNull
  public final View panelController;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityUliveAudienceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View panelController, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.panelController = panelController;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUliveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUliveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so a non-null parent only lends layout params; addView below attaches
    // explicitly and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_ulive_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUliveAudienceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.panelController;
      View panelController = rootView.findViewById(id);
      if (panelController == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // This is the androidx ViewPager2; an element of a different class under this id throws
      // ClassCastException at this assignment.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityUliveAudienceBinding((CoordinatorLayout) rootView, panelController,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
