/*
 * Gives typed access to the giftCount, giftIcon and giftName children of
 * R.layout.view_zp_result_reward. inflate inflates the layout into a required parent and binds the
 * parent. bind constructs only when all three ids resolve, and otherwise throws naming the first
 * one that did not.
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

/** Binding for view_zp_result_reward. */
public final class ViewZpResultRewardBinding implements ViewBinding {
  /**
   * The view searched by bind; when built by inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  private ViewZpResultRewardBinding(@NonNull View rootView, @NonNull TextView giftCount, @NonNull ImageView giftIcon, @NonNull TextView giftName) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZpResultRewardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Refuses a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes inflate attach the views to parent, which is why parent is bound.
    inflater.inflate(R.layout.view_zp_result_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewZpResultRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run giftCount, giftIcon, giftName; the first null breaks out with id holding that
    // id.
    missingId: {
      id = R.id.giftCount;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // Only reached once all three children were found.
      return new ViewZpResultRewardBinding(rootView, giftCount, giftIcon, giftName);
    }
    // Example: giftCount present but giftIcon missing leaves id at R.id.giftIcon, and giftName is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
