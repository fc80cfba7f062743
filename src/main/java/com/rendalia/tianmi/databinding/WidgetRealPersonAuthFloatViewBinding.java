/*
 * Wraps the real-person auth float view so callers reach its status text through a typed field
 * instead of a lookup. inflate adds the layout's views straight into the given parent and then
 * binds that parent, so the parent becomes the binding's root. bind on its own can wrap any view
 * tree that already holds the status child.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for widget_real_person_auth_float_view. */
public final class WidgetRealPersonAuthFloatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView status;

  private WidgetRealPersonAuthFloatViewBinding(@NonNull View rootView, @NonNull TextView status) {
    this.rootView = rootView;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRealPersonAuthFloatViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why parent itself, not
    // the return value, is what gets bound.
    inflater.inflate(R.layout.widget_real_person_auth_float_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRealPersonAuthFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left only when the child is absent; the id still held then names the
    // missing view in the exception message.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new WidgetRealPersonAuthFloatViewBinding(rootView, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
