/*
 * Binds the report dialog layout, whose root is a FrameLayout holding a cancel text, a divider and
 * a FlexboxLayout named menus. Both inflate methods build the view tree and pass it to bind. bind
 * looks up the three children in the order cancel, divider, menus and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentLiveMemberReportDialog2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View divider;

  /**
   * Typed as FlexboxLayout, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout menus;

  private FragmentLiveMemberReportDialog2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView cancel, @NonNull View divider, @NonNull FlexboxLayout menus) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.menus = menus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMemberReportDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMemberReportDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so bind always receives the layout's
    // own root rather than the parent; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_member_report_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMemberReportDialog2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If cancel is found but divider is not, id still holds R.id.divider at the break, so the
    // error names divider and menus is never searched.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menus;
      FlexboxLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FrameLayout.
      return new FragmentLiveMemberReportDialog2Binding((FrameLayout) rootView, cancel, divider,
          menus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
