/*
 * Binds the activity_nationalday_home layout to twelve required child views, including an
 * AppToolbar, a SwipeRefreshLayout, two FrameLayouts and a run of ImageViews. A binding is created
 * through inflate, which builds the tree from the layout resource, or directly through bind for a
 * tree that already exists. inflate always ends in bind. bind checks the ids in field order and
 * throws a NullPointerException at the first missing one, so it never returns a partly filled
 * binding. All fields are final and are set once in the private constructor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

/** Binding for activity_nationalday_home. */
public final class ActivityNationaldayHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appBar;

  @NonNull
  public final FrameLayout cpLayout;

  /**
   * itemLayout and ruleView are declared as plain View, so subtype calls need a cast by the
   * caller.
   */
  @NonNull
  public final View itemLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rewardLayout;

  @NonNull
  public final ImageView ruleContent;

  @NonNull
  public final ImageView ruleTitle;

  @NonNull
  public final View ruleView;

  /**
   * tab1, tab2, tabLayout and topBackground are all ImageView, so swapping them in the constructor
   * call would still compile.
   */
  @NonNull
  public final ImageView tab1;

  @NonNull
  public final ImageView tab2;

  @NonNull
  public final ImageView tabLayout;

  @NonNull
  public final ImageView topBackground;

  private ActivityNationaldayHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppToolbar appBar, @NonNull FrameLayout cpLayout, @NonNull View itemLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout rewardLayout, @NonNull ImageView ruleContent, @NonNull ImageView ruleTitle, @NonNull View ruleView, @NonNull ImageView tab1, @NonNull ImageView tab2, @NonNull ImageView tabLayout, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cpLayout = cpLayout;
    this.itemLayout = itemLayout;
    this.refreshLayout = refreshLayout;
    this.rewardLayout = rewardLayout;
    this.ruleContent = ruleContent;
    this.ruleTitle = ruleTitle;
    this.ruleView = ruleView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNationaldayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here; otherwise addView would be
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNationaldayHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root. With attaching on
    // it would return parent, and bind would then treat parent as the root.
    View root = inflater.inflate(R.layout.activity_nationalday_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNationaldayHomeBinding bind(@NonNull View rootView) {
    int id;
    // After any break, id holds the lookup that failed. For example, if cpLayout is absent, appBar
    // has already passed, id equals R.id.cpLayout, and the message names cpLayout.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches beneath rootView, and the generic result is cast to AppToolbar
      // at this assignment. A different view class under this id therefore throws
      // ClassCastException.
      AppToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cpLayout;
      FrameLayout cpLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      FrameLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.ruleContent;
      ImageView ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      ImageView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.ruleView;
      View ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.tab1;
      ImageView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ImageView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ImageView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topBackground;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityNationaldayHomeBinding((ConstraintLayout) rootView, appBar, cpLayout, itemLayout, refreshLayout, rewardLayout, ruleContent, ruleTitle, ruleView, tab1, tab2, tabLayout, topBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
