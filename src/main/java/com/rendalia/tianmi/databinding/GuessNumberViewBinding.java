/*
 * Binds the guess_number_view layout, which is inflated straight into a caller-supplied parent
 * that then serves as the binding's root. inflate attaches the layout and passes parent to bind,
 * which requires recyclerView1 and recyclerView2 to exist under it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for guess_number_view. */
public final class GuessNumberViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  private GuessNumberViewBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessNumberViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is mandatory; null fails immediately with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.guess_number_view, parent);
    // Binds parent rather than the inflated layout, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static GuessNumberViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // Checked only after recyclerView1 is found, so when both are absent the error names
      // recyclerView1.
      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // There is no cast on the root, so any View type is accepted as root here.
      return new GuessNumberViewBinding(rootView, recyclerView1, recyclerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
