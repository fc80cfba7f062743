/*
 * Binds the activity_dynamic_ranks_gift layout: a ConstraintLayout root with six required
 * children, among them a ViewPager. inflate produces the tree and passes it to bind. bind checks
 * the children in field order and either returns a complete binding or throws, naming the first id
 * it could not find.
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

public final class ActivityDynamicRanksGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private and is reached only from bind, after all six lookups have returned
   * non-null views.
   */
  private ActivityDynamicRanksGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView flag, @NonNull ImageView question,
      @NonNull TextView tipView, @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.flag = flag;
    this.question = question;
    this.tipView = tipView;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicRanksGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicRanksGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind sees this layout's root. A non-null parent contributes only
    // layout params at this step.
    View root = inflater.inflate(R.layout.activity_dynamic_ranks_gift, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicRanksGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every null lookup jump straight to the shared throw while id still
    // names the view that failed.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.question;
      ImageView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is typed as ViewPager, so the element under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is any other class.
      return new ActivityDynamicRanksGiftBinding((ConstraintLayout) rootView, back, flag, question,
          tipView, title, viewPager);
    }
    // Example: if back and flag resolve but question does not, id is R.id.question at the break,
    // and the message ends with id/question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
