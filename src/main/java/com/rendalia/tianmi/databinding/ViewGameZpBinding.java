/*
 * Gives typed access to the six child views declared in R.layout.view_game_zp. inflate adds that
 * layout into a caller's parent and then binds the parent. bind can also be called on its own for
 * a view that already holds these children. bind looks each child up by id in a fixed order, and
 * the private constructor runs only when every lookup succeeds. So a built instance never has a
 * null field, and a missing child surfaces as one exception naming the first absent id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_game_zp. */
public final class ViewGameZpBinding implements ViewBinding {
  /**
   * The view the children were searched under; after inflate it is the caller's parent, not a view
   * created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView floatPrice;

  @NonNull
  public final TextView floatText;

  @NonNull
  public final View floatTip;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView state;

  @NonNull
  public final TextView text;

  private ViewGameZpBinding(@NonNull View rootView, @NonNull TextView floatPrice, @NonNull TextView floatText, @NonNull View floatTip, @NonNull ImageView image, @NonNull ImageView state, @NonNull TextView text) {
    this.rootView = rootView;
    this.floatPrice = floatPrice;
    this.floatText = floatText;
    this.floatTip = floatTip;
    this.image = image;
    this.state = state;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameZpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails here with the message "parent" instead of
    // somewhere inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the new views to parent, which is
    // why nothing is kept from it and parent itself is handed to bind.
    inflater.inflate(R.layout.view_game_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGameZpBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so later lookups are skipped and the error path knows which one to report.
    missingId: {
      id = R.id.floatPrice;
      TextView floatPrice = ViewBindings.findChildViewById(rootView, id);
      if (floatPrice == null) {
        break missingId;
      }

      id = R.id.floatText;
      TextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.floatTip;
      View floatTip = ViewBindings.findChildViewById(rootView, id);
      if (floatTip == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewGameZpBinding(rootView, floatPrice, floatText, floatTip, image, state, text);
    }
    // Example: if floatPrice and floatText are found but floatTip is not, id equals R.id.floatTip
    // here and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
