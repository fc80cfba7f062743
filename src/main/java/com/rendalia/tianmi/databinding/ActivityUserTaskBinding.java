/*
 * Binds the activity_user_task layout's tab strip, tip text, toolbar and ViewPager to typed fields
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind. bind
 * resolves tabLayout, tipView, toolbar and viewpager in sequence and builds the instance only when
 * every lookup succeeds; the first failure throws with that id's resource name.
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
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityUserTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Lowercase viewpager mirrors the XML id; it is the androidx ViewPager, not ViewPager2.
   */
  @NonNull
  public final ViewPager viewpager;

  private ActivityUserTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TextView tipView, @NonNull AppToolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tipView = tipView;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no XML layout params apply to the root and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_task, parent, false);
    // A true flag requires a non-null parent; inflation kept attach false, so this add is the only
    // attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached after all four lookups; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityUserTaskBinding((ConstraintLayout) rootView, tabLayout, tipView, toolbar,
          viewpager);
    }
    // Example: a layout missing only toolbar passes tabLayout and tipView, breaks with id at
    // toolbar, and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
