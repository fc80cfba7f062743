/*
 * Binds fragment_auth_bank_info, which uses many of the same IDs as the bank edit binding, but
 * here bankCardId and cardOfBank are TextViews rather than EditTexts. They sit alongside
 * bankCardName, idCard, commitButton and fitsSys under a ConstraintLayout root. bind finds the six
 * children in order and returns a binding only when all exist.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for fragment_auth_bank_info. */
public final class FragmentAuthBankInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankCardId;

  @NonNull
  public final TextView bankCardName;

  /**
   * Because the field is typed as TextView, an EditText carrying this ID would also pass the
   * lookup, since EditText extends TextView.
   */
  @NonNull
  public final TextView cardOfBank;

  @NonNull
  public final View commitButton;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final TextView idCard;

  /**
   * Private; bind supplies the six children after checking each one.
   */
  private FragmentAuthBankInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankCardId, @NonNull TextView bankCardName, @NonNull TextView cardOfBank, @NonNull View commitButton, @NonNull View fitsSys, @NonNull TextView idCard) {
    this.rootView = rootView;
    this.bankCardId = bankCardId;
    this.bankCardName = bankCardName;
    this.cardOfBank = cardOfBank;
    this.commitButton = commitButton;
    this.fitsSys = fitsSys;
    this.idCard = idCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBankInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBankInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root because attaching never happens inside the inflater.
    View root = inflater.inflate(R.layout.fragment_auth_bank_info, parent, false);
    if (attachToParent) {
      // Throws on a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBankInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order is bankCardId, bankCardName, cardOfBank, commitButton, fitsSys, idCard. A missing
    // cardOfBank leaves id as R.id.cardOfBank, and the three views after it are never searched.
    missingId: {
      id = R.id.bankCardId;
      TextView bankCardId = ViewBindings.findChildViewById(rootView, id);
      if (bankCardId == null) {
        break missingId;
      }

      id = R.id.bankCardName;
      TextView bankCardName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardName == null) {
        break missingId;
      }

      id = R.id.cardOfBank;
      TextView cardOfBank = ViewBindings.findChildViewById(rootView, id);
      if (cardOfBank == null) {
        break missingId;
      }

      id = R.id.commitButton;
      View commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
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

      // The root cast fails with ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentAuthBankInfoBinding((ConstraintLayout) rootView, bankCardId, bankCardName, cardOfBank, commitButton, fitsSys, idCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying the ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
