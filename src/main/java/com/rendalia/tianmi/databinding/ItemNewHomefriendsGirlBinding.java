/*
 * Binds the home-friends girl item layout. inflate builds R.layout.item_new_homefriends_girl, and
 * bind looks up nine children by id. Three of them (item, vFriendsOnLine, vFriendsOnLineBg) are
 * typed only as View. All nine are required: bind throws and names the first missing id, and only
 * a fully found set reaches the private constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemNewHomefriendsGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgFriendsHead;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. A caller needing a
   * subtype must cast it.
   */
  @NonNull
  public final View item;

  @NonNull
  public final TextView txtFriendsAge;

  @NonNull
  public final TextView txtFriendsDesc;

  @NonNull
  public final TextView txtFriendsJob;

  @NonNull
  public final TextView txtFriendsNickname;

  @NonNull
  public final TextView txtFriendsOnLine;

  @NonNull
  public final View vFriendsOnLine;

  @NonNull
  public final View vFriendsOnLineBg;

  /**
   * Only bind calls this, after all nine views are found.
   */
  private ItemNewHomefriendsGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgFriendsHead, @NonNull View item,
      @NonNull TextView txtFriendsAge, @NonNull TextView txtFriendsDesc,
      @NonNull TextView txtFriendsJob, @NonNull TextView txtFriendsNickname,
      @NonNull TextView txtFriendsOnLine, @NonNull View vFriendsOnLine,
      @NonNull View vFriendsOnLineBg) {
    this.rootView = rootView;
    this.imgFriendsHead = imgFriendsHead;
    this.item = item;
    this.txtFriendsAge = txtFriendsAge;
    this.txtFriendsDesc = txtFriendsDesc;
    this.txtFriendsJob = txtFriendsJob;
    this.txtFriendsNickname = txtFriendsNickname;
    this.txtFriendsOnLine = txtFriendsOnLine;
    this.vFriendsOnLine = vFriendsOnLine;
    this.vFriendsOnLineBg = vFriendsOnLineBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomefriendsGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomefriendsGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching follows when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_new_homefriends_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomefriendsGirlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in field order, imgFriendsHead through vFriendsOnLineBg. If txtFriendsJob
    // and vFriendsOnLine are both missing, the search stops at txtFriendsJob, the fifth, and only
    // that id appears in the message.
    missingId: {
      id = R.id.imgFriendsHead;
      RoundedImageView imgFriendsHead = rootView.findViewById(id);
      if (imgFriendsHead == null) {
        break missingId;
      }

      id = R.id.item;
      View item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.txtFriendsAge;
      TextView txtFriendsAge = rootView.findViewById(id);
      if (txtFriendsAge == null) {
        break missingId;
      }

      id = R.id.txtFriendsDesc;
      TextView txtFriendsDesc = rootView.findViewById(id);
      if (txtFriendsDesc == null) {
        break missingId;
      }

      id = R.id.txtFriendsJob;
      TextView txtFriendsJob = rootView.findViewById(id);
      if (txtFriendsJob == null) {
        break missingId;
      }

      id = R.id.txtFriendsNickname;
      TextView txtFriendsNickname = rootView.findViewById(id);
      if (txtFriendsNickname == null) {
        break missingId;
      }

      id = R.id.txtFriendsOnLine;
      TextView txtFriendsOnLine = rootView.findViewById(id);
      if (txtFriendsOnLine == null) {
        break missingId;
      }

      id = R.id.vFriendsOnLine;
      View vFriendsOnLine = rootView.findViewById(id);
      if (vFriendsOnLine == null) {
        break missingId;
      }

      id = R.id.vFriendsOnLineBg;
      View vFriendsOnLineBg = rootView.findViewById(id);
      if (vFriendsOnLineBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemNewHomefriendsGirlBinding((ConstraintLayout) rootView, imgFriendsHead, item,
          txtFriendsAge, txtFriendsDesc, txtFriendsJob, txtFriendsNickname, txtFriendsOnLine,
          vFriendsOnLine, vFriendsOnLineBg);
    }
    // Resolves the id where the search stopped into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
