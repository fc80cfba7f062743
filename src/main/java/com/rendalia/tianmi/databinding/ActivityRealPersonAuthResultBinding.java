/*
 * Binds the activity_real_person_auth_result layout, exposing its ConstraintLayout root and seven
 * children: two TextViews, two ImageViews and three plain Views. Both inflate overloads inflate
 * detached and pass the root to bind. bind looks every child up by ID and only constructs the
 * binding once all seven are found.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_real_person_auth_result. */
public final class ActivityRealPersonAuthResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView authPicture;

  @NonNull
  public final TextView authResult;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View btnCamera;

  @NonNull
  public final View ivBack;

  @NonNull
  public final View reauthButton;

  private ActivityRealPersonAuthResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull ImageView authPicture, @NonNull TextView authResult, @NonNull ImageView avatar, @NonNull View btnCamera, @NonNull View ivBack, @NonNull View reauthButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.authPicture = authPicture;
    this.authResult = authResult;
    this.avatar = avatar;
    this.btnCamera = btnCamera;
    this.ivBack = ivBack;
    this.reauthButton = reauthButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealPersonAuthResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Attaching, when requested, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_person_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealPersonAuthResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Each step sets id first, so a break leaves
    // the missing view's ID behind.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.authPicture;
      ImageView authPicture = ViewBindings.findChildViewById(rootView, id);
      if (authPicture == null) {
        break missingId;
      }

      id = R.id.authResult;
      TextView authResult = ViewBindings.findChildViewById(rootView, id);
      if (authResult == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Looked up under the layout ID btn_camera and stored as btnCamera; the XML ID keeps the
      // underscore.
      id = R.id.btn_camera;
      View btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.ivBack;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.reauthButton;
      View reauthButton = ViewBindings.findChildViewById(rootView, id);
      if (reauthButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // The root cast needs the layout's top view to be a ConstraintLayout.
      return new ActivityRealPersonAuthResultBinding((ConstraintLayout) rootView, actionButton, authPicture, authResult, avatar, btnCamera, ivBack, reauthButton);
    }
    // If everything through avatar resolves but btn_camera does not, id is R.id.btn_camera here
    // and the exception message ends with that resource name. ivBack and reauthButton are not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
