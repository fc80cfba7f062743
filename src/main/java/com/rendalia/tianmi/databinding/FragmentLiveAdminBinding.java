/*
 * Binds the fragment_live_admin layout: its root ConstraintLayout, exposed both as the private
 * root and as adminDecor, plus the ban TextView. bind needs only one lookup, so it checks ban
 * directly and throws NullPointerException naming R.id.ban when it is absent.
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

import com.rendalia.tianmi.R;

public final class FragmentLiveAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the root itself rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout adminDecor;

  @NonNull
  public final TextView ban;

  private FragmentLiveAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adminDecor, @NonNull TextView ban) {
    this.rootView = rootView;
    this.adminDecor = adminDecor;
    this.ban = ban;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAdminBinding bind(@NonNull View rootView) {
    // No lookup and no null check here: the root is used as is, and the cast throws
    // ClassCastException if it is not a ConstraintLayout.
    ConstraintLayout adminDecor = (ConstraintLayout) rootView;

    TextView ban = rootView.findViewById(R.id.ban);
    if (ban == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ban);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passes the root twice, once for getRoot and once as adminDecor.
    return new FragmentLiveAdminBinding((ConstraintLayout) rootView, adminDecor, ban);
  }
}
