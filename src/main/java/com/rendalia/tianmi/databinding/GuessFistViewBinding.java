/*
 * Binds the guess_fist_view layout, which is inflated directly into a supplied parent rather than
 * kept under a detached root of its own. inflate attaches the layout to parent and then binds
 * parent itself, so getRoot returns that parent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for guess_fist_view. */
public final class GuessFistViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fistViw;

  private GuessFistViewBinding(@NonNull View rootView, @NonNull ImageView fistViw) {
    this.rootView = rootView;
    this.fistViw = fistViw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessFistViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // No parentless form exists; a null parent fails here with the message parent before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.guess_fist_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GuessFistViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fistViw;
      // Searches the whole parent, since bind received the parent as its root.
      ImageView fistViw = ViewBindings.findChildViewById(rootView, id);
      if (fistViw == null) {
        break missingId;
      }

      // rootView is kept as plain View because the parent's type is not fixed.
      return new GuessFistViewBinding(rootView, fistViw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
