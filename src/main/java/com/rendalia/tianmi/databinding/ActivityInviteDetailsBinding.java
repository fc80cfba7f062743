/*
 * Holds typed references to the twelve views of the activity_invite_details layout, so callers
 * reach them without repeated lookups. inflate builds the view tree from that layout resource and
 * passes its root to bind, and bind can also be called directly on a tree built elsewhere. bind
 * resolves the views by ID in a fixed order and fails on the first one that is absent, so every
 * instance that exists holds all twelve references.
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

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.home.tools.ScrollableCustomViewPager;

public final class ActivityInviteDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final ImageView tab1Bg;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final ImageView tab2Bg;

  @NonNull
  public final View tabBg;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtIncomeTodayVal;

  @NonNull
  public final TextView txtInviteTodayVal;

  @NonNull
  public final View vTopWhiteBg;

  /**
   * Declared as the app's ScrollableCustomViewPager, so the element carrying R.id.viewPager must
   * be that class or a subclass, or the assignment in bind throws ClassCastException rather than
   * yielding null.
   */
  @NonNull
  public final ScrollableCustomViewPager viewPager;

  private ActivityInviteDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tab1, @NonNull ImageView tab1Bg, @NonNull TextView tab2,
      @NonNull ImageView tab2Bg, @NonNull View tabBg, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvTitle, @NonNull TextView txtIncomeTodayVal,
      @NonNull TextView txtInviteTodayVal, @NonNull View vTopWhiteBg,
      @NonNull ScrollableCustomViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tab1 = tab1;
    this.tab1Bg = tab1Bg;
    this.tab2 = tab2;
    this.tab2Bg = tab2Bg;
    this.tabBg = tabBg;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtIncomeTodayVal = txtIncomeTodayVal;
    this.txtInviteTodayVal = txtInviteTodayVal;
    this.vTopWhiteBg = vTopWhiteBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and attaching is done by hand below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_invite_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching; a null result breaks out of this block
    // with id still naming that view, and the lookups after it are skipped. Example: if tab1 is
    // absent, iv_back succeeds, id becomes R.id.tab1, the break skips the return, and the
    // exception names tab1.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = rootView.findViewById(R.id.tab1);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1Bg;
      ImageView tab1Bg = rootView.findViewById(R.id.tab1Bg);
      if (tab1Bg == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = rootView.findViewById(R.id.tab2);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2Bg;
      ImageView tab2Bg = rootView.findViewById(R.id.tab2Bg);
      if (tab2Bg == null) {
        break missingId;
      }

      id = R.id.tabBg;
      View tabBg = rootView.findViewById(R.id.tabBg);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_income_today_val;
      TextView txtIncomeTodayVal = rootView.findViewById(R.id.txt_income_today_val);
      if (txtIncomeTodayVal == null) {
        break missingId;
      }

      id = R.id.txt_invite_today_val;
      TextView txtInviteTodayVal = rootView.findViewById(R.id.txt_invite_today_val);
      if (txtInviteTodayVal == null) {
        break missingId;
      }

      id = R.id.vTopWhiteBg;
      View vTopWhiteBg = rootView.findViewById(R.id.vTopWhiteBg);
      if (vTopWhiteBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ScrollableCustomViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new ActivityInviteDetailsBinding((ConstraintLayout) rootView, ivBack, tab1, tab1Bg,
          tab2, tab2Bg, tabBg, toolbar, tvTitle, txtIncomeTodayVal, txtInviteTodayVal, vTopWhiteBg,
          viewPager);
    }
    // Turns the numeric ID into its resource name in package:type/entry form, so the message shows
    // which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
