/*
 * Binds the recyclerView, topTip and topTipImage children of R.layout.view_hd_gq_reward to typed
 * fields. inflate inflates into a required parent and binds the parent. bind resolves the three
 * ids in order, returning a binding only if all exist and otherwise throwing with the first
 * missing id's name.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_hd_gq_reward. */
public final class ViewHdGqRewardBinding implements ViewBinding {
  /**
   * The view searched by bind; via inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final ImageView topTipImage;

  private ViewHdGqRewardBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull TextView topTip, @NonNull ImageView topTipImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topTip = topTip;
    this.topTipImage = topTipImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHdGqRewardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when no parent is supplied.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views under parent because the root is non-null, so parent is then
    // bound.
    inflater.inflate(R.layout.view_hd_gq_reward, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHdGqRewardBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out here, leaving id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.recyclerView;
      // The found view is cast to RecyclerView on assignment, so the layout must use that type for
      // this id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.topTipImage;
      ImageView topTipImage = ViewBindings.findChildViewById(rootView, id);
      if (topTipImage == null) {
        break missingId;
      }

      return new ViewHdGqRewardBinding(rootView, recyclerView, topTip, topTipImage);
    }
    // If recyclerView is found but topTip is not, id is R.id.topTip and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
