/*
 * Gives typed access to four children of R.layout.view_mining_buy_button: two image views, a plain
 * view and a text view. inflate puts the layout into a required parent and binds that parent. bind
 * resolves each id in order and builds the binding only when all four resolve. Otherwise it throws
 * with the first missing id's resource name.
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

/** Binding for view_mining_buy_button. */
public final class ViewMiningBuyButtonBinding implements ViewBinding {
  /**
   * The view whose children were looked up; after inflate it is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buyImage;

  /**
   * Typed as plain View, so the layout may use any view class under R.id.buyImageFlag.
   */
  @NonNull
  public final View buyImageFlag;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView state;

  private ViewMiningBuyButtonBinding(@NonNull View rootView, @NonNull ImageView buyImage, @NonNull View buyImageFlag, @NonNull TextView buyText, @NonNull ImageView state) {
    this.rootView = rootView;
    this.buyImage = buyImage;
    this.buyImageFlag = buyImageFlag;
    this.buyText = buyText;
    this.state = state;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningBuyButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes inflate attach the views into parent, which is then searched by bind.
    inflater.inflate(R.layout.view_mining_buy_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningBuyButtonBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block with id left at the failed id.
    missingId: {
      id = R.id.buyImage;
      ImageView buyImage = ViewBindings.findChildViewById(rootView, id);
      if (buyImage == null) {
        break missingId;
      }

      id = R.id.buyImageFlag;
      View buyImageFlag = ViewBindings.findChildViewById(rootView, id);
      if (buyImageFlag == null) {
        break missingId;
      }

      id = R.id.buyText;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Only reached when buyImage, buyImageFlag, buyText and state were all found.
      return new ViewMiningBuyButtonBinding(rootView, buyImage, buyImageFlag, buyText, state);
    }
    // Example: if only state is absent, id is R.id.state and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
