/*
 * Binds the five child views of the fragment_live_invite_dialog layout into final fields. These
 * include a material TabLayout and a ViewPager. Both inflate overloads inflate the layout and
 * delegate to bind, which resolves each id in turn. It gives up on the first null and otherwise
 * passes all views to the private constructor.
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
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveInviteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final TextView privateInvite;

  @NonNull
  public final TabLayout tab;

  /**
   * A plain View, so bind only checks that something with the underline id exists.
   */
  @NonNull
  public final View underline;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLiveInviteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottom, @NonNull TextView privateInvite, @NonNull TabLayout tab,
      @NonNull View underline, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.privateInvite = privateInvite;
    this.tab = tab;
    this.underline = underline;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not forwarded to the inflater, so the returned view is always the layout root;
    // parent affects only its layout params.
    View root = inflater.inflate(R.layout.fragment_live_invite_dialog, parent, false);
    // A true flag with a null parent throws at addView, and this attach happens before bind can
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInviteDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned just before each lookup, so the value left after a break belongs to the
    // view that was missing.
    missingId: {
      id = R.id.bottom;
      TextView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.privateInvite;
      TextView privateInvite = rootView.findViewById(id);
      if (privateInvite == null) {
        break missingId;
      }

      id = R.id.tab;
      // TabLayout comes from the material components library; the view with the tab id must be of
      // that class or a subclass, or the cast throws ClassCastException.
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups passed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than the missing-view
      // error.
      return new FragmentLiveInviteDialogBinding((ConstraintLayout) rootView, bottom, privateInvite,
          tab, underline, viewPager);
    }
    // getResourceName yields the package:type/entry name of the id that failed, and the message is
    // built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
