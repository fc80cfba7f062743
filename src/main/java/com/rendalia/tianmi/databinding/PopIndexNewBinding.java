/*
 * Attaches the pop_index_new layout to a parent the caller supplies and binds its text view and
 * three image views. Unlike the detached bindings, inflate adds the inflated children to parent
 * and then binds parent itself, so getRoot() returns that parent rather than a view created here.
 * bind can also be called on any view that already contains all four ids.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class PopIndexNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView popBottom;

  @NonNull
  public final ImageView popLeft;

  @NonNull
  public final ImageView popTop;

  private PopIndexNewBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView popBottom, @NonNull ImageView popLeft, @NonNull ImageView popTop) {
    this.rootView = rootView;
    this.content = content;
    this.popBottom = popBottom;
    this.popLeft = popLeft;
    this.popTop = popTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIndexNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", because the layout is
    // inflated into parent and parent then becomes the bound root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null; its return value is
    // not kept, since parent is what gets bound.
    inflater.inflate(R.layout.pop_index_new, parent);
    return bind(parent);
  }

  @NonNull
  public static PopIndexNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go content, pop_bottom, pop_left, pop_top; id keeps the one that failed so the error
    // below can name it.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pop_bottom;
      ImageView popBottom = rootView.findViewById(id);
      if (popBottom == null) {
        break missingId;
      }

      id = R.id.pop_left;
      ImageView popLeft = rootView.findViewById(id);
      if (popLeft == null) {
        break missingId;
      }

      id = R.id.pop_top;
      ImageView popTop = rootView.findViewById(id);
      if (popTop == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type passed as parent
      // works.
      return new PopIndexNewBinding(rootView, content, popBottom, popLeft, popTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
