/*
 * Wraps the inflated member-operation dialog layout and exposes its five text entries (block,
 * cancel, kick, mute, report) and four divider views as non-null final fields. Either inflate
 * method inflates the layout resource and hands the root to bind. bind resolves every child by id
 * and only then calls the private constructor, so no instance exists with a view missing. A
 * missing id ends in a NullPointerException that names it, and the root must be a ConstraintLayout
 * because bind casts it.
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

public final class FragmentLiveMemberOperationDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which is the view a caller attaches or sets as
   * dialog content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView kick;

  @NonNull
  public final TextView mute;

  @NonNull
  public final TextView report;

  @NonNull
  public final View vLineFour;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineThree;

  @NonNull
  public final View vLineTwo;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private FragmentLiveMemberOperationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView block, @NonNull TextView cancel, @NonNull TextView kick,
      @NonNull TextView mute, @NonNull TextView report, @NonNull View vLineFour,
      @NonNull View vLineOne, @NonNull View vLineThree, @NonNull View vLineTwo) {
    this.rootView = rootView;
    this.block = block;
    this.cancel = cancel;
    this.kick = kick;
    this.mute = mute;
    this.report = report;
    this.vLineFour = vLineFour;
    this.vLineOne = vLineOne;
    this.vLineThree = vLineThree;
    this.vLineTwo = vLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveMemberOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveMemberOperationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that fit the parent
    // while the add is deferred; a true attachToParent needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_live_member_operation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveMemberOperationDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found; for example, if block is present but cancel is absent, the message carries the
    // resource name of R.id.cancel.
    missingId: {
      id = R.id.block;
      TextView block = rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.kick;
      TextView kick = rootView.findViewById(id);
      if (kick == null) {
        break missingId;
      }

      id = R.id.mute;
      TextView mute = rootView.findViewById(id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.vLineFour;
      View vLineFour = rootView.findViewById(id);
      if (vLineFour == null) {
        break missingId;
      }

      id = R.id.vLineOne;
      View vLineOne = rootView.findViewById(id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.vLineThree;
      View vLineThree = rootView.findViewById(id);
      if (vLineThree == null) {
        break missingId;
      }

      id = R.id.vLineTwo;
      View vLineTwo = rootView.findViewById(id);
      if (vLineTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLiveMemberOperationDialogBinding((ConstraintLayout) rootView, block,
          cancel, kick, mute, report, vLineFour, vLineOne, vLineThree, vLineTwo);
    }
    // Reached only through a break, because the block returns once all lookups succeed;
    // getResourceName supplies the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
