/*
 * Binds the fate_inv_auto_order_view layout by inflating its content straight into a
 * caller-supplied parent and then treating that parent as the root. bind finds five required
 * children (the autoText text, the fateAutoLayout container, the fateViewClick view, the priceTv
 * text and the userHead image) and throws on the first one missing, so each public field of a
 * returned binding is non-null.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class FateInvAutoOrderViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed to inflate, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final ConstraintLayout fateAutoLayout;

  @NonNull
  public final View fateViewClick;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView userHead;

  private FateInvAutoOrderViewBinding(@NonNull View rootView, @NonNull TextView autoText,
      @NonNull ConstraintLayout fateAutoLayout, @NonNull View fateViewClick,
      @NonNull TextView priceTv, @NonNull ImageView userHead) {
    this.rootView = rootView;
    this.autoText = autoText;
    this.fateAutoLayout = fateAutoLayout;
    this.fateViewClick = fateViewClick;
    this.priceTv = priceTv;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FateInvAutoOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings here, a parent is mandatory; a null one fails at this line with a
    // NullPointerException whose message is parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, and each call adds another
    // copy of them; bind then searches parent itself rather than a separate layout root.
    inflater.inflate(R.layout.fate_inv_auto_order_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FateInvAutoOrderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.autoText;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.fateAutoLayout;
      ConstraintLayout fateAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fateAutoLayout == null) {
        break missingId;
      }

      id = R.id.fateViewClick;
      View fateViewClick = ViewBindings.findChildViewById(rootView, id);
      if (fateViewClick == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.userHead;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      return new FateInvAutoOrderViewBinding(rootView, autoText, fateAutoLayout, fateViewClick,
          priceTv, userHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
