/*
 * Binds the item_live_mute_and_kickout layout to its ConstraintLayout root and three children: an
 * operation button text, a rounded head image and a nickname. inflate creates the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child by id and
 * builds an instance only if all three are found; otherwise it throws, naming the first missing
 * id.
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

public final class ItemLiveMuteAndKickoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOper;

  @NonNull
  public final RoundedImageView imgLiveHead;

  @NonNull
  public final TextView nickname;

  private ItemLiveMuteAndKickoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLiveMuteAndKickoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMuteAndKickoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, and false keeps the returned view as the root
    // for bind.
    View root = inflater.inflate(R.layout.item_live_mute_and_kickout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMuteAndKickoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // If btn_oper is found but img_live_head is not, id still equals R.id.img_live_head at the
    // break, so the message names it and nickname is skipped.
    missingId: {
      id = R.id.btn_oper;
      TextView btnOper = rootView.findViewById(id);
      if (btnOper == null) {
        break missingId;
      }

      id = R.id.img_live_head;
      // Assigning the result to RoundedImageView throws ClassCastException if a view of another
      // class carries this id.
      RoundedImageView imgLiveHead = rootView.findViewById(id);
      if (imgLiveHead == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new ItemLiveMuteAndKickoutBinding((ConstraintLayout) rootView, btnOper, imgLiveHead,
          nickname);
    }
    // getResourceName gives the id's full resource name, so the message shows a name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
