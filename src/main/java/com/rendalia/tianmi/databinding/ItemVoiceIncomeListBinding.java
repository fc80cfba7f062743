/*
 * Binds the item_voice_income_list layout, a ConstraintLayout root holding a nested
 * ConstraintLayout and three TextViews, each exposed as a final field. inflate builds the tree and
 * hands it to bind. bind resolves the four ids in the order they are declared and builds the
 * binding only if all are present. Otherwise it throws with the name of the first id it could not
 * find.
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

public final class ItemVoiceIncomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemOrder1v1LogUser;

  @NonNull
  public final TextView txtOrder1v1LogListAnswerTime;

  @NonNull
  public final TextView txtOrder1v1LogListCallTime;

  @NonNull
  public final TextView txtOrder1v1LogUserNickname;

  /**
   * Only bind calls this, after checking all four views for null.
   */
  private ItemVoiceIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemOrder1v1LogUser,
      @NonNull TextView txtOrder1v1LogListAnswerTime,
      @NonNull TextView txtOrder1v1LogListCallTime, @NonNull TextView txtOrder1v1LogUserNickname) {
    this.rootView = rootView;
    this.itemOrder1v1LogUser = itemOrder1v1LogUser;
    this.txtOrder1v1LogListAnswerTime = txtOrder1v1LogListAnswerTime;
    this.txtOrder1v1LogListCallTime = txtOrder1v1LogListCallTime;
    this.txtOrder1v1LogUserNickname = txtOrder1v1LogUserNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_voice_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceIncomeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; if txtOrder1v1LogListCallTime is absent, id is left holding that
    // id and txtOrder1v1LogUserNickname is never searched.
    missingId: {
      id = R.id.itemOrder1v1LogUser;
      ConstraintLayout itemOrder1v1LogUser = rootView.findViewById(id);
      if (itemOrder1v1LogUser == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListAnswerTime;
      TextView txtOrder1v1LogListAnswerTime = rootView.findViewById(id);
      if (txtOrder1v1LogListAnswerTime == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListCallTime;
      TextView txtOrder1v1LogListCallTime = rootView.findViewById(id);
      if (txtOrder1v1LogListCallTime == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogUserNickname;
      TextView txtOrder1v1LogUserNickname = rootView.findViewById(id);
      if (txtOrder1v1LogUserNickname == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown here after the lookups.
      return new ItemVoiceIncomeListBinding((ConstraintLayout) rootView, itemOrder1v1LogUser,
          txtOrder1v1LogListAnswerTime, txtOrder1v1LogListCallTime, txtOrder1v1LogUserNickname);
    }
    // Turns the saved integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
