/*
 * Binds the heartWave child of R.layout.widget_heart_moment_view as a plain View. inflate inflates
 * into a required parent and binds the parent, and bind throws naming the id if heartWave is
 * absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for widget_heart_moment_view. */
public final class WidgetHeartMomentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View heartWave;

  private WidgetHeartMomentViewBinding(@NonNull View rootView, @NonNull View heartWave) {
    this.rootView = rootView;
    this.heartWave = heartWave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHeartMomentViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // The non-null root attaches the inflated views to parent, so parent is searched and becomes
    // the binding's root.
    inflater.inflate(R.layout.widget_heart_moment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHeartMomentViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure here can only report R.id.heartWave.
    missingId: {
      id = R.id.heartWave;
      View heartWave = ViewBindings.findChildViewById(rootView, id);
      if (heartWave == null) {
        break missingId;
      }

      return new WidgetHeartMomentViewBinding(rootView, heartWave);
    }
    // Looks up the resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
