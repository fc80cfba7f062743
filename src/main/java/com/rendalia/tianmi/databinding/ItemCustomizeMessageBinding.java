/*
 * Wraps the item_customize_message layout, a LinearLayout root holding the rc_content text view,
 * in a binding object. Both inflate overloads inflate detached and then run bind, which resolves
 * the single child or throws.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemCustomizeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcContent;

  private ItemCustomizeMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcContent) {
    this.rootView = rootView;
    this.rcContent = rcContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomizeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since adding happens through the explicit
    // addView below rather than inside inflate.
    View root = inflater.inflate(R.layout.item_customize_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_content;
      TextView rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      // The cast runs only after rc_content is found, so a root that is not a LinearLayout fails
      // with ClassCastException, not with the missing-view message.
      return new ItemCustomizeMessageBinding((LinearLayout) rootView, rcContent);
    }
    // The message carries the resource name of rc_content, the only id that can be missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
