/*
 * Binds user_sign_in_layout by adding its views into a caller-supplied parent instead of creating
 * a standalone root. inflate requires the parent, inflates the layout into it, then binds the
 * parent itself, so getRoot returns that same ViewGroup. bind then finds recyclerView,
 * signDayCountTv, signSendTv and userSignViewLayout beneath the root and throws for the first that
 * is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for user_sign_in_layout. */
public final class UserSignInLayoutBinding implements ViewBinding {
  /**
   * Plain View because the root is whatever container was bound, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView signDayCountTv;

  @NonNull
  public final TextView signSendTv;

  /**
   * Held as View, so any widget type under this id is accepted.
   */
  @NonNull
  public final View userSignViewLayout;

  private UserSignInLayoutBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull TextView signDayCountTv, @NonNull TextView signSendTv, @NonNull View userSignViewLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.signDayCountTv = signDayCountTv;
    this.signSendTv = signSendTv;
    this.userSignViewLayout = userSignViewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked first so a null parent fails with the message parent, before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // No overload here creates the views detached.
    inflater.inflate(R.layout.user_sign_in_layout, parent);
    // Binding the parent rather than the inflate result is what makes the caller's container the
    // root.
    return bind(parent);
  }

  @NonNull
  public static UserSignInLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If signSendTv and userSignViewLayout were both absent, id would
    // hold signSendTv's id at the break, and only that view would be named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signDayCountTv;
      TextView signDayCountTv = ViewBindings.findChildViewById(rootView, id);
      if (signDayCountTv == null) {
        break missingId;
      }

      id = R.id.signSendTv;
      TextView signSendTv = ViewBindings.findChildViewById(rootView, id);
      if (signSendTv == null) {
        break missingId;
      }

      id = R.id.userSignViewLayout;
      View userSignViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSignViewLayout == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View that contains the four ids.
      return new UserSignInLayoutBinding(rootView, recyclerView, signDayCountTv, signSendTv, userSignViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
