/*
 * Binds fragment_auth_bank_edit: two EditTexts, bankCardId and cardOfBank, three TextViews and
 * four plain Views under a ConstraintLayout root. bind finds the nine children in field order and
 * only then builds the binding, so every field is final and non-null. Any absent child ends the
 * search and raises a NullPointerException naming it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for fragment_auth_bank_edit. */
public final class FragmentAuthBankEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bankCardId;

  @NonNull
  public final TextView bankCardName;

  @NonNull
  public final EditText cardOfBank;

  @NonNull
  public final View commitButton;

  @NonNull
  public final TextView commitCount;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final TextView idCard;

  /**
   * A plain View, so the lookup requires no particular class for the child with this ID.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final View realNameButton;

  /**
   * Private; the arguments arrive already checked by bind, in field order.
   */
  private FragmentAuthBankEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bankCardId, @NonNull TextView bankCardName, @NonNull EditText cardOfBank, @NonNull View commitButton, @NonNull TextView commitCount, @NonNull View fitsSys, @NonNull TextView idCard, @NonNull View loading, @NonNull View realNameButton) {
    this.rootView = rootView;
    this.bankCardId = bankCardId;
    this.bankCardName = bankCardName;
    this.cardOfBank = cardOfBank;
    this.commitButton = commitButton;
    this.commitCount = commitCount;
    this.fitsSys = fitsSys;
    this.idCard = idCard;
    this.loading = loading;
    this.realNameButton = realNameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBankEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no layout params from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBankEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent only drives
    // the layout params.
    View root = inflater.inflate(R.layout.fragment_auth_bank_edit, parent, false);
    if (attachToParent) {
      // parent must not be null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBankEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break reports the right child. With bankCardId
    // through fitsSys found but idCard missing, id is R.id.idCard and loading and realNameButton
    // are skipped.
    missingId: {
      id = R.id.bankCardId;
      EditText bankCardId = ViewBindings.findChildViewById(rootView, id);
      if (bankCardId == null) {
        break missingId;
      }

      id = R.id.bankCardName;
      TextView bankCardName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardName == null) {
        break missingId;
      }

      id = R.id.cardOfBank;
      // If a view with this ID exists but is not an EditText, the assignment from the generic
      // lookup throws ClassCastException.
      EditText cardOfBank = ViewBindings.findChildViewById(rootView, id);
      if (cardOfBank == null) {
        break missingId;
      }

      id = R.id.commitButton;
      View commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.commitCount;
      TextView commitCount = ViewBindings.findChildViewById(rootView, id);
      if (commitCount == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.idCard;
      TextView idCard = ViewBindings.findChildViewById(rootView, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.realNameButton;
      View realNameButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout.
      return new FragmentAuthBankEditBinding((ConstraintLayout) rootView, bankCardId, bankCardName, cardOfBank, commitButton, commitCount, fitsSys, idCard, loading, realNameButton);
    }
    // Reached only after a break, with id set to the missing child's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
