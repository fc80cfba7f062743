/*
 * Binds the views of the item_1v1_order_online_list layout to typed fields. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up seven child views by ID:
 * three ConstraintLayout containers, one CustomHeadImageView and three TextViews. It builds the
 * binding only when all of them are present, and the root must be a ConstraintLayout because bind
 * casts it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.CustomHeadImageView;

/**
 * All fields are final and are filled once, from the views bind found, so a binding always points
 * at one fixed view tree.
 */
public final class Item1v1OrderOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conMakeFriendsListLeft;

  @NonNull
  public final ConstraintLayout conMakeFriendsListMiddle;

  @NonNull
  public final ConstraintLayout conMakeFriendsListRight;

  @NonNull
  public final CustomHeadImageView imgMakeFriendsListHead;

  @NonNull
  public final TextView txtMakeFriendsListDesc;

  @NonNull
  public final TextView txtMakeFriendsListDistance;

  @NonNull
  public final TextView txtMakeFriendsListName;

  private Item1v1OrderOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMakeFriendsListLeft,
      @NonNull ConstraintLayout conMakeFriendsListMiddle,
      @NonNull ConstraintLayout conMakeFriendsListRight,
      @NonNull CustomHeadImageView imgMakeFriendsListHead, @NonNull TextView txtMakeFriendsListDesc,
      @NonNull TextView txtMakeFriendsListDistance, @NonNull TextView txtMakeFriendsListName) {
    this.rootView = rootView;
    this.conMakeFriendsListLeft = conMakeFriendsListLeft;
    this.conMakeFriendsListMiddle = conMakeFriendsListMiddle;
    this.conMakeFriendsListRight = conMakeFriendsListRight;
    this.imgMakeFriendsListHead = imgMakeFriendsListHead;
    this.txtMakeFriendsListDesc = txtMakeFriendsListDesc;
    this.txtMakeFriendsListDistance = txtMakeFriendsListDistance;
    this.txtMakeFriendsListName = txtMakeFriendsListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no container layout params, and the caller is
   * responsible for adding getRoot to a view group.
   */
  @NonNull
  public static Item1v1OrderOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1v1OrderOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view and not the parent; parent is
    // still passed so the inflater can build fitting layout params.
    View root = inflater.inflate(R.layout.item_1v1_order_online_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1v1OrderOnlineListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each ID is recorded in id before its lookup, so whichever lookup returns null leaves its own
    // ID behind for the error below.
    missingId: {
      id = R.id.conMakeFriendsListLeft;
      ConstraintLayout conMakeFriendsListLeft = rootView.findViewById(R.id.conMakeFriendsListLeft);
      if (conMakeFriendsListLeft == null) {
        break missingId;
      }

      id = R.id.conMakeFriendsListMiddle;
      ConstraintLayout conMakeFriendsListMiddle = rootView.findViewById(R.id.conMakeFriendsListMiddle);
      if (conMakeFriendsListMiddle == null) {
        break missingId;
      }

      id = R.id.conMakeFriendsListRight;
      ConstraintLayout conMakeFriendsListRight = rootView.findViewById(R.id.conMakeFriendsListRight);
      if (conMakeFriendsListRight == null) {
        break missingId;
      }

      id = R.id.imgMakeFriendsListHead;
      // The generic findViewById result is cast to CustomHeadImageView on assignment. A view of
      // another class under this ID therefore throws ClassCastException here instead of being
      // reported as missing.
      CustomHeadImageView imgMakeFriendsListHead = rootView.findViewById(R.id.imgMakeFriendsListHead);
      if (imgMakeFriendsListHead == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListDesc;
      TextView txtMakeFriendsListDesc = rootView.findViewById(R.id.txtMakeFriendsListDesc);
      if (txtMakeFriendsListDesc == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListDistance;
      TextView txtMakeFriendsListDistance = rootView.findViewById(R.id.txtMakeFriendsListDistance);
      if (txtMakeFriendsListDistance == null) {
        break missingId;
      }

      id = R.id.txtMakeFriendsListName;
      TextView txtMakeFriendsListName = rootView.findViewById(R.id.txtMakeFriendsListName);
      if (txtMakeFriendsListName == null) {
        break missingId;
      }

      // The root cast succeeds only if bind was given a ConstraintLayout; any other root throws
      // ClassCastException even though all seven children were found.
      return new Item1v1OrderOnlineListBinding((ConstraintLayout) rootView, conMakeFriendsListLeft,
          conMakeFriendsListMiddle, conMakeFriendsListRight, imgMakeFriendsListHead,
          txtMakeFriendsListDesc, txtMakeFriendsListDistance, txtMakeFriendsListName);
    }
    // Say txtMakeFriendsListName is the only absent view: the six earlier lookups pass, id ends at
    // R.id.txtMakeFriendsListName, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
