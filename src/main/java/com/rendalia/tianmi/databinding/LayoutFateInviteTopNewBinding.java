/*
 * Binds the two custom views of the layout_fate_invite_top_new resource, a FateInvAutoOrderView
 * and a FateInviteTopNewView, for callers that add this layout into an existing parent. inflate
 * attaches the views to parent and binds against it; bind throws if either id is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.fateinvite.topnew.FateInvAutoOrderView;
import com.rendalia.tianmi.main.fateinvite.topnew.FateInviteTopNewView;

import java.util.Objects;

public final class LayoutFateInviteTopNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FateInvAutoOrderView fateAutoView;

  @NonNull
  public final FateInviteTopNewView fateInviteView;

  private LayoutFateInviteTopNewBinding(@NonNull View rootView,
      @NonNull FateInvAutoOrderView fateAutoView, @NonNull FateInviteTopNewView fateInviteView) {
    this.rootView = rootView;
    this.fateAutoView = fateAutoView;
    this.fateInviteView = fateInviteView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFateInviteTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_fate_invite_top_new, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFateInviteTopNewBinding bind(@NonNull View rootView) {
    int id;
    // fateAutoView is checked first, so if both ids are absent the message names fateAutoView.
    missingId: {
      id = R.id.fateAutoView;
      FateInvAutoOrderView fateAutoView = ViewBindings.findChildViewById(rootView, id);
      if (fateAutoView == null) {
        break missingId;
      }

      id = R.id.fateInviteView;
      FateInviteTopNewView fateInviteView = ViewBindings.findChildViewById(rootView, id);
      if (fateInviteView == null) {
        break missingId;
      }

      // Both views exist here; the root stored is the view passed in, which after inflate is the
      // parent.
      return new LayoutFateInviteTopNewBinding(rootView, fateAutoView, fateInviteView);
    }
    // Converts the last id tried into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
