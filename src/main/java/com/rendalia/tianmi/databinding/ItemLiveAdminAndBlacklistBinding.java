/*
 * Binds the item_live_admin_and_blacklist layout, which has a button text, an avatar and a
 * nickname. inflate builds the tree, bind resolves the three children in order, and the private
 * constructor stores them with the root. Any missing child stops bind with a NullPointerException,
 * so every public field of a returned binding is non-null.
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

public final class ItemLiveAdminAndBlacklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOper;

  @NonNull
  public final RoundedImageView imgLiveHead;

  @NonNull
  public final TextView nickname;

  private ItemLiveAdminAndBlacklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOper, @NonNull RoundedImageView imgLiveHead,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.btnOper = btnOper;
    this.imgLiveHead = imgLiveHead;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAdminAndBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAdminAndBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_admin_and_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAdminAndBlacklistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids here use underscores while the fields are camelCase. An error for this lookup
      // names btn_oper, not btnOper.
      id = R.id.btn_oper;
      TextView btnOper = rootView.findViewById(id);
      if (btnOper == null) {
        break missingId;
      }

      id = R.id.img_live_head;
      RoundedImageView imgLiveHead = rootView.findViewById(id);
      if (imgLiveHead == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Reached only once btnOper, imgLiveHead and nickname are all found; the cast requires a
      // ConstraintLayout root.
      return new ItemLiveAdminAndBlacklistBinding((ConstraintLayout) rootView, btnOper, imgLiveHead,
          nickname);
    }
    // Reports the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
