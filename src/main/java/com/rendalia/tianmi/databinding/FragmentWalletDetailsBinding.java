/*
 * Binds the wallet details layout, a ConstraintLayout root containing a RecyclerView, a RadioGroup
 * and two CheckBoxes, to typed final fields. Both inflate overloads end in bind, which looks up
 * the four children in field order and constructs the binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first missing child.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailsListView;

  /**
   * A CheckBox, not a RadioButton, even though typeLayout is a RadioGroup; any relation between
   * the two is not handled here.
   */
  @NonNull
  public final CheckBox expenditure;

  @NonNull
  public final CheckBox income;

  @NonNull
  public final RadioGroup typeLayout;

  private FragmentWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailsListView, @NonNull CheckBox expenditure,
      @NonNull CheckBox income, @NonNull RadioGroup typeLayout) {
    this.rootView = rootView;
    this.detailsListView = detailsListView;
    this.expenditure = expenditure;
    this.income = income;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unparented and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the layout root itself reaches bind; a given parent
    // only supplies layout parameters before addView.
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups set id first, so a break reports the exact view not found; with both income and
    // typeLayout absent, income is named.
    missingId: {
      id = R.id.detailsListView;
      RecyclerView detailsListView = rootView.findViewById(R.id.detailsListView);
      if (detailsListView == null) {
        break missingId;
      }

      id = R.id.expenditure;
      CheckBox expenditure = rootView.findViewById(R.id.expenditure);
      if (expenditure == null) {
        break missingId;
      }

      id = R.id.income;
      CheckBox income = rootView.findViewById(R.id.income);
      if (income == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      RadioGroup typeLayout = rootView.findViewById(R.id.typeLayout);
      if (typeLayout == null) {
        break missingId;
      }

      return new FragmentWalletDetailsBinding((ConstraintLayout) rootView, detailsListView,
          expenditure, income, typeLayout);
    }
    // Resolves the recorded ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
