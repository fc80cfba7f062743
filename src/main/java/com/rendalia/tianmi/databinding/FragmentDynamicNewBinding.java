/*
 * Binds four required views of the fragment_dynamic_new layout, including a TabLayout and a
 * ViewPager, to typed fields. inflate creates the layout and passes its root to bind. bind
 * resolves fitsSys, startPublish, tab and viewPager in that order and throws a
 * NullPointerException naming the first one missing. getRoot returns the top ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rendalia.tianmi.R;

/** Binding for fragment_dynamic_new. */
public final class FragmentDynamicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fitsSys;

  /**
   * A nested ConstraintLayout, distinct from rootView. bind fails with a ClassCastException if the
   * view under this id is another ViewGroup type.
   */
  @NonNull
  public final ConstraintLayout startPublish;

  /**
   * tab and viewPager are only looked up here. This holder does not connect them to each other.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDynamicNewBinding(@NonNull ConstraintLayout rootView, @NonNull View fitsSys, @NonNull ConstraintLayout startPublish, @NonNull TabLayout tab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.startPublish = startPublish;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.startPublish;
      ConstraintLayout startPublish = ViewBindings.findChildViewById(rootView, id);
      if (startPublish == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDynamicNewBinding((ConstraintLayout) rootView, fitsSys, startPublish, tab, viewPager);
    }
    // Reached only through a break, so id is the lookup that failed. For example, with
    // startPublish missing after fitsSys is found, the message names startPublish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
