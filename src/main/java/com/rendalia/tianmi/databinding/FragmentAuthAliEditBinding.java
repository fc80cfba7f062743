/*
 * Binds fragment_auth_ali_edit: under a ConstraintLayout root it exposes two EditText inputs,
 * account and phone, along with three TextViews and three plain Views. bind checks the eight
 * children in declaration order and builds the binding only when all are found, so the fields are
 * final, non-null and set once.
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

/** Binding for fragment_auth_ali_edit. */
public final class FragmentAuthAliEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView alipayName;

  /**
   * Kept as a plain View, so any view class that carries this ID passes the lookup.
   */
  @NonNull
  public final View commitButton;

  @NonNull
  public final TextView commitCount;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final TextView idCard;

  @NonNull
  public final EditText phone;

  @NonNull
  public final View realNameButton;

  /**
   * Private so that no binding can exist with a reference unset; bind is the only caller.
   */
  private FragmentAuthAliEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText account, @NonNull TextView alipayName, @NonNull View commitButton, @NonNull TextView commitCount, @NonNull View fitsSys, @NonNull TextView idCard, @NonNull EditText phone, @NonNull View realNameButton) {
    this.rootView = rootView;
    this.account = account;
    this.alipayName = alipayName;
    this.commitButton = commitButton;
    this.commitCount = commitCount;
    this.fitsSys = fitsSys;
    this.idCard = idCard;
    this.phone = phone;
    this.realNameButton = realNameButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAliEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent and nothing attached, so the root's layout_* attributes get no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAliEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent with attachToRoot false, so the layout params match parent while inflate still
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_auth_ali_edit, parent, false);
    if (attachToParent) {
      // Throws on a null parent, so callers that set the flag must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAliEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run account, alipayName, commitButton, commitCount, fitsSys, idCard, phone,
    // realNameButton. If commitCount is absent, id stays R.id.commitCount and the last four are
    // never searched.
    missingId: {
      id = R.id.account;
      // An existing view with this ID that is not an EditText fails the generic cast here with
      // ClassCastException.
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.alipayName;
      TextView alipayName = ViewBindings.findChildViewById(rootView, id);
      if (alipayName == null) {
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

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.realNameButton;
      View realNameButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      return new FragmentAuthAliEditBinding((ConstraintLayout) rootView, account, alipayName, commitButton, commitCount, fitsSys, idCard, phone, realNameButton);
    }
    // Builds the message from the ID's resource name; in the case above, the name ends in
    // id/commitCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
