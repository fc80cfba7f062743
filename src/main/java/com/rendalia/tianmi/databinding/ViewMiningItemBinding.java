/*
 * Binds nine children of R.layout.view_mining_item into public fields. These include a
 * MiningFakeBuyLayout from the mining widgets package along with image, text and plain views.
 * inflate inflates the layout under a required parent and binds the parent. bind searches that
 * root for each id in declaration order and constructs the binding only once all nine are present.
 * Callers can therefore use any field without a null check. A missing child produces a
 * NullPointerException naming the first absent id.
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
import com.rendalia.tianmi.main.game.mining.widgets.MiningFakeBuyLayout;
import java.util.Objects;

/** Binding for view_mining_item. */
public final class ViewMiningItemBinding implements ViewBinding {
  /**
   * The view searched for children; built through inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView animP;

  @NonNull
  public final TextView buyValue;

  /**
   * bind assigns the found view to this type, so the layout must declare a MiningFakeBuyLayout
   * under R.id.fakeBuyAnimLayout or a ClassCastException occurs.
   */
  @NonNull
  public final MiningFakeBuyLayout fakeBuyAnimLayout;

  @NonNull
  public final ImageView image;

  /**
   * Only View is required here, so any view class under R.id.state is accepted.
   */
  @NonNull
  public final View state;

  @NonNull
  public final View submit;

  @NonNull
  public final View submitImage;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ViewMiningItemBinding(@NonNull View rootView, @NonNull ImageView animP, @NonNull TextView buyValue, @NonNull MiningFakeBuyLayout fakeBuyAnimLayout, @NonNull ImageView image, @NonNull View state, @NonNull View submit, @NonNull View submitImage, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.animP = animP;
    this.buyValue = buyValue;
    this.fakeBuyAnimLayout = fakeBuyAnimLayout;
    this.image = image;
    this.state = state;
    this.submit = submit;
    this.submitImage = submitImage;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiningItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused immediately with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, inflate attaches the layout's views to it, and parent is what
    // bind receives.
    inflater.inflate(R.layout.view_mining_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMiningItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block with id set to that view's id; the remaining
    // lookups are not attempted.
    missingId: {
      id = R.id.animP;
      ImageView animP = ViewBindings.findChildViewById(rootView, id);
      if (animP == null) {
        break missingId;
      }

      id = R.id.buyValue;
      TextView buyValue = ViewBindings.findChildViewById(rootView, id);
      if (buyValue == null) {
        break missingId;
      }

      id = R.id.fakeBuyAnimLayout;
      // The generic lookup casts its result to MiningFakeBuyLayout on assignment.
      MiningFakeBuyLayout fakeBuyAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (fakeBuyAnimLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.state;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitImage;
      View submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // All nine lookups returned non-null, so every @NonNull field is satisfied.
      return new ViewMiningItemBinding(rootView, animP, buyValue, fakeBuyAnimLayout, image, state, submit, submitImage, text1, text2);
    }
    // Example: if animP through submit are found but submitImage is not, id is R.id.submitImage
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
