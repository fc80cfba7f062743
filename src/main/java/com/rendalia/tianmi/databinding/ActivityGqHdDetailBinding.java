/*
 * Binds the activity_gq_hd_detail layout and resolves its fourteen required children. These are
 * image views, frame layouts, a SwipeRefreshLayout, an AppToolbar, an HDGQDetailTopLayout and
 * several plain Views. The inflate overloads create the tree and hand it to bind, which is also
 * the entry point for a tree that is already inflated. Lookups run in field order, and the first
 * id not found ends the search with a NullPointerException carrying that id's resource name. A
 * returned binding never has a null field, and its fields are final, so it keeps pointing at the
 * same views for its whole life.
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
import com.rendalia.tianmi.main.hd.guoqing.widgets.HDGQDetailTopLayout;

/** Binding for activity_gq_hd_detail. */
public final class ActivityGqHdDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the same object bind received, after
   * casting it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView boyTabLayout;

  /**
   * contentBg, girlTabLayout and ruleView are typed as View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View contentBg;

  @NonNull
  public final View girlTabLayout;

  @NonNull
  public final ImageView girlTabLeft;

  @NonNull
  public final ImageView girlTabRight;

  @NonNull
  public final FrameLayout rankLayout;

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

  @NonNull
  public final ImageView toCpList;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final HDGQDetailTopLayout topLayout;

  private ActivityGqHdDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView boyTabLayout, @NonNull View contentBg, @NonNull View girlTabLayout, @NonNull ImageView girlTabLeft, @NonNull ImageView girlTabRight, @NonNull FrameLayout rankLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout rewardLayout, @NonNull ImageView ruleContent, @NonNull ImageView ruleTitle, @NonNull View ruleView, @NonNull ImageView toCpList, @NonNull AppToolbar toolbar, @NonNull HDGQDetailTopLayout topLayout) {
    this.rootView = rootView;
    this.boyTabLayout = boyTabLayout;
    this.contentBg = contentBg;
    this.girlTabLayout = girlTabLayout;
    this.girlTabLeft = girlTabLeft;
    this.girlTabRight = girlTabRight;
    this.rankLayout = rankLayout;
    this.refreshLayout = refreshLayout;
    this.rewardLayout = rewardLayout;
    this.ruleContent = ruleContent;
    this.ruleTitle = ruleTitle;
    this.ruleView = ruleView;
    this.toCpList = toCpList;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGqHdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The caller must place getRoot into
    // a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGqHdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. If it were, the inflater would return parent
    // instead of the layout root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_gq_hd_detail, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGqHdDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets each of the fourteen checks exit with a single break instead of deep
    // nesting. id tracks the current lookup, so the failure path knows which check broke.
    missingId: {
      id = R.id.boyTabLayout;
      ImageView boyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (boyTabLayout == null) {
        break missingId;
      }

      id = R.id.contentBg;
      View contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.girlTabLayout;
      View girlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (girlTabLayout == null) {
        break missingId;
      }

      id = R.id.girlTabLeft;
      ImageView girlTabLeft = ViewBindings.findChildViewById(rootView, id);
      if (girlTabLeft == null) {
        break missingId;
      }

      id = R.id.girlTabRight;
      ImageView girlTabRight = ViewBindings.findChildViewById(rootView, id);
      if (girlTabRight == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      FrameLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast to SwipeRefreshLayout happens at this assignment. A view with this id but another
      // class throws ClassCastException instead of being reported as missing.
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

      id = R.id.toCpList;
      ImageView toCpList = ViewBindings.findChildViewById(rootView, id);
      if (toCpList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      HDGQDetailTopLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Neighbouring parameters
      // often share a type, such as the runs of ImageView, so a swap would still compile and bind
      // the wrong views.
      return new ActivityGqHdDetailBinding((ConstraintLayout) rootView, boyTabLayout, contentBg, girlTabLayout, girlTabLeft, girlTabRight, rankLayout, refreshLayout, rewardLayout, ruleContent, ruleTitle, ruleView, toCpList, toolbar, topLayout);
    }
    // getResourceName returns the package:type/entry form. For a missing toolbar, the message ends
    // with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
