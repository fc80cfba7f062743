/*
 * Binds the buttonCount and buttonText TextViews and the buttonView View of the egg_button_view
 * layout. Unlike a binding with its own root, inflate places the layout's views into the given
 * parent and binds parent itself, so getRoot returns that parent and the root is typed only as
 * View.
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

/** Binding for egg_button_view. */
public final class EggButtonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView buttonCount;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final View buttonView;

  private EggButtonViewBinding(@NonNull View rootView, @NonNull TextView buttonCount, @NonNull TextView buttonText, @NonNull View buttonView) {
    this.rootView = rootView;
    this.buttonCount = buttonCount;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: requireNonNull throws a NullPointerException with message parent when it
   * is null. inflate(int, ViewGroup) attaches the inflated views to parent, and bind then searches
   * parent for them.
   */
  @NonNull
  public static EggButtonViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.egg_button_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EggButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go buttonCount, buttonText, buttonView; the first missing one is named in the
    // exception.
    missingId: {
      id = R.id.buttonCount;
      TextView buttonCount = ViewBindings.findChildViewById(rootView, id);
      if (buttonCount == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buttonView;
      View buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new EggButtonViewBinding(rootView, buttonCount, buttonText, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
