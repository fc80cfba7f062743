/*
 * Binds the contentImage child of R.layout.view_nationalday_reward_layout as an ImageView. inflate
 * inflates into a required parent and binds the parent, and bind throws naming the id when that
 * child is not found.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_nationalday_reward_layout. */
public final class ViewNationaldayRewardLayoutBinding implements ViewBinding {
  /**
   * The view bind searched; through inflate it is the parent argument, so getRoot returns that
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView contentImage;

  private ViewNationaldayRewardLayoutBinding(@NonNull View rootView, @NonNull ImageView contentImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNationaldayRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views under parent because the root is non-null; parent is then bound.
    inflater.inflate(R.layout.view_nationalday_reward_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNationaldayRewardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means a failure here always reports R.id.contentImage.
      id = R.id.contentImage;
      // Assignment casts the found view to ImageView, so the layout must use an ImageView subtype
      // for this id.
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      return new ViewNationaldayRewardLayoutBinding(rootView, contentImage);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
