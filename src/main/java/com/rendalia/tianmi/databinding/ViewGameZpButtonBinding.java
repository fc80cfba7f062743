/*
 * Exposes the image, subText and text children of R.layout.view_game_zp_button as typed fields.
 * inflate places the layout into a given parent and binds that parent. bind builds the instance
 * only after all three ids resolve, and otherwise throws naming the first id that did not resolve.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_game_zp_button. */
public final class ViewGameZpButtonBinding implements ViewBinding {
  /**
   * Holds whatever view bind searched; when built through inflate this is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View image;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private ViewGameZpButtonBinding(@NonNull View rootView, @NonNull View image, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameZpButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Inflating with a non-null root attaches the layout's views directly under parent, so the
    // parent is what gets bound.
    inflater.inflate(R.layout.view_game_zp_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameZpButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; the labeled break leaves id set to
    // that missing id.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewGameZpButtonBinding(rootView, image, subText, text);
    }
    // For example, a root holding image and text but no subText reaches here with id equal to
    // R.id.subText, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
