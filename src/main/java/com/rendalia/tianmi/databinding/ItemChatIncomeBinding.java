/*
 * Binds the views of the item_chat_income layout to typed fields. Either inflate overload creates
 * the view tree and passes it to bind. bind finds four child views by ID: three TextViews and
 * tvIncome as a plain View. It builds the binding only if all four exist and the root is a
 * ConstraintLayout.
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

public final class ItemChatIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as View rather than TextView, so the layout may use any widget class for this ID.
   */
  @NonNull
  public final View tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Reachable only through bind after all four lookups returned views.
   */
  private ItemChatIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull View tvIncome, @NonNull TextView tvIncomeText, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so root is the inflated layout; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_chat_income, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatIncomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      View tvIncome = rootView.findViewById(R.id.tvIncome);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = rootView.findViewById(R.id.tv_income_text);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root given to bind is a ConstraintLayout.
      return new ItemChatIncomeBinding((ConstraintLayout) rootView, tvCount, tvIncome, tvIncomeText,
          tvStartTime);
    }
    // If tv_income_text is missing, tv_count and tvIncome are found first, id is left at
    // R.id.tv_income_text, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
