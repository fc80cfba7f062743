/*
 * Holds typed references to the views of layout_best_friend_zp: a RecyclerView, a submit view with
 * its text, and six BestFriendZPView instances. inflate inflates the layout into a required parent
 * and then calls bind on that parent, so the parent itself becomes the binding's root. bind looks
 * up every child by ID in a fixed order. It either builds the binding with all nine child
 * references or throws, naming the first ID it did not find. Fields are final and set once in the
 * private constructor, so a binding never changes after it is created.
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
import com.rendalia.tianmi.main.closefriend.rank.BestFriendZPView;
import java.util.Objects;

/** Binding for layout_best_friend_zp. */
public final class LayoutBestFriendZpBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate this is the caller's parent, not a
   * new view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View submit;

  @NonNull
  public final TextView submitText2;

  /**
   * view1 to view6 are filled from IDs of the same names; each must resolve to a BestFriendZPView,
   * or the assignment in bind fails with a ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final BestFriendZPView view1;

  @NonNull
  public final BestFriendZPView view2;

  @NonNull
  public final BestFriendZPView view3;

  @NonNull
  public final BestFriendZPView view4;

  @NonNull
  public final BestFriendZPView view5;

  @NonNull
  public final BestFriendZPView view6;

  private LayoutBestFriendZpBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull View submit, @NonNull TextView submitText2, @NonNull BestFriendZPView view1, @NonNull BestFriendZPView view2, @NonNull BestFriendZPView view3, @NonNull BestFriendZPView view4, @NonNull BestFriendZPView view5, @NonNull BestFriendZPView view6) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.submitText2 = submitText2;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBestFriendZpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws NullPointerException with message parent before any inflation, since the content is
    // attached straight to parent and bind searches there.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent; the returned view is
    // ignored because bind works from parent.
    inflater.inflate(R.layout.layout_best_friend_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBestFriendZpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id still names
    // the view that was missing; if several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitText2;
      TextView submitText2 = ViewBindings.findChildViewById(rootView, id);
      if (submitText2 == null) {
        break missingId;
      }

      id = R.id.view1;
      BestFriendZPView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      BestFriendZPView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      BestFriendZPView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      BestFriendZPView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      BestFriendZPView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      BestFriendZPView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new LayoutBestFriendZpBinding(rootView, recyclerView, submit, submitText2, view1, view2, view3, view4, view5, view6);
    }
    // getResourceName turns the int ID into its readable resource name for the message; it can
    // itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
