/*
 * Binds the item_income_list layout to typed view references. inflate builds the view tree and
 * hands it to bind. bind looks up the seven required children by id, then passes the root and
 * those children to the private constructor, which stores them in final fields. Because the
 * constructor runs only after every lookup returns non-null, a binding never holds a null view,
 * and a missing child ends in a NullPointerException instead. Nothing is changed after
 * construction.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemIncomeListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind casts it to ConstraintLayout, so
   * a root of any other type fails with ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemIncomeListTopLeft;

  @NonNull
  public final ConstraintLayout conItemIncomeListTopRight;

  @NonNull
  public final ImageView imgItemIncomeListTopRightEnter;

  @NonNull
  public final TextView txtItemIncomeListTopLeftTitle;

  @NonNull
  public final TextView txtItemIncomeListTopLeftVal;

  @NonNull
  public final TextView txtItemIncomeListTopRightTitle;

  @NonNull
  public final TextView txtItemIncomeListTopRightVal;

  private ItemIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemIncomeListTopLeft,
      @NonNull ConstraintLayout conItemIncomeListTopRight,
      @NonNull ImageView imgItemIncomeListTopRightEnter,
      @NonNull TextView txtItemIncomeListTopLeftTitle,
      @NonNull TextView txtItemIncomeListTopLeftVal,
      @NonNull TextView txtItemIncomeListTopRightTitle,
      @NonNull TextView txtItemIncomeListTopRightVal) {
    this.rootView = rootView;
    this.conItemIncomeListTopLeft = conItemIncomeListTopLeft;
    this.conItemIncomeListTopRight = conItemIncomeListTopRight;
    this.imgItemIncomeListTopRightEnter = imgItemIncomeListTopRightEnter;
    this.txtItemIncomeListTopLeftTitle = txtItemIncomeListTopLeftTitle;
    this.txtItemIncomeListTopLeftVal = txtItemIncomeListTopLeftVal;
    this.txtItemIncomeListTopRightTitle = txtItemIncomeListTopRightTitle;
    this.txtItemIncomeListTopRightVal = txtItemIncomeListTopRightVal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout attributes are not turned into layout params, and
   * nothing is attached.
   */
  @NonNull
  public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated by that container; attach
    // is always false here. Attaching is done by addView below, so the same root reaches bind
    // either way. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if
    // txtItemIncomeListTopLeftVal is absent, the four lookups before it succeed, id ends as
    // R.id.txtItemIncomeListTopLeftVal, and the last two are never tried.
    missingId: {
      id = R.id.conItemIncomeListTopLeft;
      // findViewById searches the root and its descendants. Assigning to a typed local casts the
      // result, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      ConstraintLayout conItemIncomeListTopLeft = rootView.findViewById(id);
      if (conItemIncomeListTopLeft == null) {
        break missingId;
      }

      id = R.id.conItemIncomeListTopRight;
      ConstraintLayout conItemIncomeListTopRight = rootView.findViewById(id);
      if (conItemIncomeListTopRight == null) {
        break missingId;
      }

      id = R.id.imgItemIncomeListTopRightEnter;
      ImageView imgItemIncomeListTopRightEnter = rootView.findViewById(id);
      if (imgItemIncomeListTopRightEnter == null) {
        break missingId;
      }

      id = R.id.txtItemIncomeListTopLeftTitle;
      TextView txtItemIncomeListTopLeftTitle = rootView.findViewById(id);
      if (txtItemIncomeListTopLeftTitle == null) {
        break missingId;
      }

      id = R.id.txtItemIncomeListTopLeftVal;
      TextView txtItemIncomeListTopLeftVal = rootView.findViewById(id);
      if (txtItemIncomeListTopLeftVal == null) {
        break missingId;
      }

      id = R.id.txtItemIncomeListTopRightTitle;
      TextView txtItemIncomeListTopRightTitle = rootView.findViewById(id);
      if (txtItemIncomeListTopRightTitle == null) {
        break missingId;
      }

      id = R.id.txtItemIncomeListTopRightVal;
      TextView txtItemIncomeListTopRightVal = rootView.findViewById(id);
      if (txtItemIncomeListTopRightVal == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new ItemIncomeListBinding((ConstraintLayout) rootView, conItemIncomeListTopLeft,
          conItemIncomeListTopRight, imgItemIncomeListTopRightEnter, txtItemIncomeListTopLeftTitle,
          txtItemIncomeListTopLeftVal, txtItemIncomeListTopRightTitle, txtItemIncomeListTopRightVal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
