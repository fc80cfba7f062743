/*
 * Binds the one view of the no-more-comment footer layout, referenced by the ID deivder, beneath a
 * ConstraintLayout root. inflate creates the root unattached, adds it to parent only when asked,
 * and passes it to bind, which throws naming deivder if it is absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutRecyclerDynamicNoMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type under the deivder ID is accepted without a cast
   * failure.
   */
  @NonNull
  public final View deivder;

  private LayoutRecyclerDynamicNoMoreCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View deivder) {
    this.rootView = rootView;
    this.deivder = deivder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerDynamicNoMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerDynamicNoMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_recycler_dynamic_no_more_comment, parent, false);
    // A null parent combined with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerDynamicNoMoreCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deivder;
      View deivder = rootView.findViewById(id);
      if (deivder == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition of bind; any other root type throws
      // ClassCastException.
      return new LayoutRecyclerDynamicNoMoreCommentBinding((ConstraintLayout) rootView, deivder);
    }
    // With one lookup, id can only be R.id.deivder at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
