/*
 * Binds the home-friends boy item layout. inflate builds R.layout.item_new_homefriends_boy and
 * passes the root to bind. bind finds eight children by id, one of them a FlexboxLayout, and
 * stores them in final public fields. A binding exists only when all eight were found; otherwise
 * bind throws and names the first missing id. The same bind path serves rows inflated elsewhere,
 * provided their root is a ConstraintLayout.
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

import com.rendalia.tianmi.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemNewHomefriendsBoyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatupButton;

  /**
   * Typed as FlexboxLayout, so the view bind finds under flexbox_layout must be of that class. A
   * different class fails the assignment with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imgFriendsBoyHead;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final TextView provinceCity;

  @NonNull
  public final TextView txtFriendsBoyName;

  @NonNull
  public final TextView txtFriendsBoyOnLine;

  @NonNull
  public final TextView userAge;

  /**
   * Reached only from bind, with all eight lookups already non-null.
   */
  private ItemNewHomefriendsBoyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatupButton, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView imgFriendsBoyHead, @NonNull TextView jobValue,
      @NonNull TextView provinceCity, @NonNull TextView txtFriendsBoyName,
      @NonNull TextView txtFriendsBoyOnLine, @NonNull TextView userAge) {
    this.rootView = rootView;
    this.chatupButton = chatupButton;
    this.flexboxLayout = flexboxLayout;
    this.imgFriendsBoyHead = imgFriendsBoyHead;
    this.jobValue = jobValue;
    this.provinceCity = provinceCity;
    this.txtFriendsBoyName = txtFriendsBoyName;
    this.txtFriendsBoyOnLine = txtFriendsBoyOnLine;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomefriendsBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomefriendsBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching follows only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_homefriends_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomefriendsBoyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, chatupButton first and user_age last. Several ids are snake case
    // (flexbox_layout, job_value, province_city, user_age) while the fields are camel case, so a
    // layout id rename must match the R.id names used here, not the field names.
    missingId: {
      id = R.id.chatupButton;
      TextView chatupButton = rootView.findViewById(id);
      if (chatupButton == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = rootView.findViewById(id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imgFriendsBoyHead;
      ImageView imgFriendsBoyHead = rootView.findViewById(id);
      if (imgFriendsBoyHead == null) {
        break missingId;
      }

      id = R.id.job_value;
      TextView jobValue = rootView.findViewById(id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.province_city;
      TextView provinceCity = rootView.findViewById(id);
      if (provinceCity == null) {
        break missingId;
      }

      id = R.id.txtFriendsBoyName;
      TextView txtFriendsBoyName = rootView.findViewById(id);
      if (txtFriendsBoyName == null) {
        break missingId;
      }

      id = R.id.txtFriendsBoyOnLine;
      TextView txtFriendsBoyOnLine = rootView.findViewById(id);
      if (txtFriendsBoyOnLine == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = rootView.findViewById(id);
      if (userAge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemNewHomefriendsBoyBinding((ConstraintLayout) rootView, chatupButton,
          flexboxLayout, imgFriendsBoyHead, jobValue, provinceCity, txtFriendsBoyName,
          txtFriendsBoyOnLine, userAge);
    }
    // Builds the message from the resource name of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
