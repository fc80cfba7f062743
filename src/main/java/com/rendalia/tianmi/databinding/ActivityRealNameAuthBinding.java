/*
 * Binds the activity_real_name_auth layout: besides the ConstraintLayout root it exposes twelve
 * child views, three of them EditText fields, two TextViews and the rest plain Views. inflate
 * inflates the layout without attaching, optionally adds it to a parent, then hands the root to
 * bind. bind resolves every child by ID in a fixed order and builds the instance only when all
 * twelve are present; otherwise it throws, naming the first one missing.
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

/** Binding for activity_real_name_auth. */
public final class ActivityRealNameAuthBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View container;

  @NonNull
  public final EditText editGroup;

  @NonNull
  public final EditText editIDCard;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final View groupLine;

  @NonNull
  public final View groupText;

  @NonNull
  public final View layGroup;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final View logout;

  @NonNull
  public final View toolbar;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * for null there.
   */
  private ActivityRealNameAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View back, @NonNull TextView confirm, @NonNull View container, @NonNull EditText editGroup, @NonNull EditText editIDCard, @NonNull EditText editNickname, @NonNull View groupLine, @NonNull View groupText, @NonNull View layGroup, @NonNull TextView leftCount, @NonNull View logout, @NonNull View toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.container = container;
    this.editGroup = editGroup;
    this.editIDCard = editIDCard;
    this.editNickname = editNickname;
    this.groupLine = groupLine;
    this.groupText = groupText;
    this.layGroup = layGroup;
    this.leftCount = leftCount;
    this.logout = logout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to place
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is what bind
    // needs. parent must be non-null whenever attachToParent is true, or the addView below fails.
    View root = inflater.inflate(R.layout.activity_real_name_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editGroup;
      EditText editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.editIDCard;
      EditText editIDCard = ViewBindings.findChildViewById(rootView, id);
      if (editIDCard == null) {
        break missingId;
      }

      id = R.id.editNickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.groupLine;
      View groupLine = ViewBindings.findChildViewById(rootView, id);
      if (groupLine == null) {
        break missingId;
      }

      id = R.id.groupText;
      View groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.layGroup;
      View layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      id = R.id.leftCount;
      TextView leftCount = ViewBindings.findChildViewById(rootView, id);
      if (leftCount == null) {
        break missingId;
      }

      id = R.id.logout;
      View logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. Binding any other view
      // throws ClassCastException even when all twelve children exist.
      return new ActivityRealNameAuthBinding((ConstraintLayout) rootView, back, confirm, container, editGroup, editIDCard, editNickname, groupLine, groupText, layGroup, leftCount, logout, toolbar);
    }
    // Turns the numeric ID into its resource name for the message. For example, if back through
    // groupText resolve but layGroup does not, the exception names layGroup and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
