/*
 * Holds the views of activity_auth_status: four rows, ali, bank, realName and realPerson, each
 * paired with a status TextView. inflate() creates the layout, and bind() checks each row and then
 * its status in that order, building the binding only when all eight exist. A missing one ends the
 * lookups and becomes an exception that names it.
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

/** Binding for activity_auth_status. */
public final class ActivityAuthStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row is a plain View while its status is a TextView, so only the status fields carry text
   * methods.
   */
  @NonNull
  public final View ali;

  @NonNull
  public final TextView aliStatus;

  @NonNull
  public final View bank;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final View realName;

  @NonNull
  public final TextView realNameStatus;

  @NonNull
  public final View realPerson;

  @NonNull
  public final TextView realPersonStatus;

  /**
   * Private; only bind() calls it, after every argument has been found.
   */
  private ActivityAuthStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View ali, @NonNull TextView aliStatus, @NonNull View bank, @NonNull TextView bankStatus, @NonNull View realName, @NonNull TextView realNameStatus, @NonNull View realPerson, @NonNull TextView realPersonStatus) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliStatus = aliStatus;
    this.bank = bank;
    this.bankStatus = bankStatus;
    this.realName = realName;
    this.realNameStatus = realNameStatus;
    this.realPerson = realPerson;
    this.realPersonStatus = realPersonStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the new root is what bind() receives; addView below
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_auth_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.ali;
      View ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.aliStatus;
      // The view under aliStatus must be a TextView, or the implicit cast of this generic lookup
      // throws ClassCastException instead of breaking.
      TextView aliStatus = ViewBindings.findChildViewById(rootView, id);
      if (aliStatus == null) {
        break missingId;
      }

      id = R.id.bank;
      View bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankStatus;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.realName;
      View realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.realNameStatus;
      TextView realNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (realNameStatus == null) {
        break missingId;
      }

      id = R.id.realPerson;
      View realPerson = ViewBindings.findChildViewById(rootView, id);
      if (realPerson == null) {
        break missingId;
      }

      id = R.id.realPersonStatus;
      TextView realPersonStatus = ViewBindings.findChildViewById(rootView, id);
      if (realPersonStatus == null) {
        break missingId;
      }

      // Built only after all eight lookups succeeded, with the root cast to ConstraintLayout.
      return new ActivityAuthStatusBinding((ConstraintLayout) rootView, ali, aliStatus, bank, bankStatus, realName, realNameStatus, realPerson, realPersonStatus);
    }
    // Example: if bank exists but bankStatus does not, id is R.id.bankStatus here, the message
    // names it, and realName, realNameStatus, realPerson and realPersonStatus are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
