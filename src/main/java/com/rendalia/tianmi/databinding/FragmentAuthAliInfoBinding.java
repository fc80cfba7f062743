/*
 * Binds fragment_auth_ali_info: a ConstraintLayout root with the TextViews alipayAccount,
 * bankCardName and idCard, plus the plain Views commitButton and fitsSys. None of the fields is an
 * EditText. bind finds them in that order and returns a fully set binding, or throws on the first
 * absent ID.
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

/** Binding for fragment_auth_ali_info. */
public final class FragmentAuthAliInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alipayAccount;

  @NonNull
  public final TextView bankCardName;

  @NonNull
  public final View commitButton;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final TextView idCard;

  /**
   * Only bind creates this, after all five lookups have returned non-null views.
   */
  private FragmentAuthAliInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alipayAccount, @NonNull TextView bankCardName, @NonNull View commitButton, @NonNull View fitsSys, @NonNull TextView idCard) {
    this.rootView = rootView;
    this.alipayAccount = alipayAccount;
    this.bankCardName = bankCardName;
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
  public static FragmentAuthAliInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAliInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root rather than parent, and the cast
    // in bind depends on that.
    View root = inflater.inflate(R.layout.fragment_auth_ali_info, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAliInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only failure path, and id holds whichever lookup failed.
    // For example, it is R.id.fitsSys when the first three are found and fitsSys is not, which
    // leaves idCard unsearched.
    missingId: {
      id = R.id.alipayAccount;
      TextView alipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (alipayAccount == null) {
        break missingId;
      }

      id = R.id.bankCardName;
      TextView bankCardName = ViewBindings.findChildViewById(rootView, id);
      if (bankCardName == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAuthAliInfoBinding((ConstraintLayout) rootView, alipayAccount, bankCardName, commitButton, fitsSys, idCard);
    }
    // The resource name, not the raw int, goes into the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
