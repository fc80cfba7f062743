/*
 * Wraps a layout that holds an EditText, a FrameLayout and an ImageView, exposing them as final
 * fields next to the ConstraintLayout root. inflate builds the view tree and bind resolves the
 * three children by id, stopping at the first one that is absent. The binding is made only through
 * bind, so a caller either gets every field non-null or an exception naming the missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutInputEditext2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCommend;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivSend;

  private LayoutInputEditext2Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCommend, @NonNull FrameLayout flInput, @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.edtCommend = edtCommend;
    this.flInput = flInput;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputEditext2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputEditext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater only borrows the parent for layout params;
    // addView below does the attaching. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_input_editext2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputEditext2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks run edtCommend, flInput, ivSend, so a layout lacking both flInput and ivSend
    // reports flInput.
    missingId: {
      EditText edtCommend = rootView.findViewById(R.id.edtCommend);
      if (edtCommend == null) {
        id = R.id.edtCommend;
        break missingId;
      }

      FrameLayout flInput = rootView.findViewById(R.id.flInput);
      if (flInput == null) {
        id = R.id.flInput;
        break missingId;
      }

      ImageView ivSend = rootView.findViewById(R.id.ivSend);
      if (ivSend == null) {
        id = R.id.ivSend;
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root view to be a
      // ConstraintLayout.
      return new LayoutInputEditext2Binding((ConstraintLayout) rootView, edtCommend, flInput,
          ivSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
