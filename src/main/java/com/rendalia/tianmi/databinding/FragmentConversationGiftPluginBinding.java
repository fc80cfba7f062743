/*
 * Binds the layout R.layout.fragment_conversation_gift_plugin, whose ConstraintLayout root holds a
 * content container, a TabLayout and a ViewPager. inflate builds the tree and passes its root to
 * bind. bind finds the three children in the order realContent, tabLayout, viewPager and throws on
 * the first one missing. getRoot returns the top view.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentConversationGiftPluginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout realContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentConversationGiftPluginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout realContent, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.realContent = realContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationGiftPluginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationGiftPluginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params and leaves attaching to addView, so bind always
    // gets the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_conversation_gift_plugin, parent, false);
    // Precondition: a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationGiftPluginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves id naming the absent view. For example, if only viewPager is missing, the
    // first two lookups pass and the exception reports viewPager.
    missingId: {
      id = R.id.realContent;
      ConstraintLayout realContent = rootView.findViewById(id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentConversationGiftPluginBinding((ConstraintLayout) rootView, realContent,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
