/*
 * Binds the views of the fragment_guard_rank_list layout into typed fields: the root
 * ConstraintLayout, the conGuardRankTop container, the imgGuardRankWenHao image, a RecyclerView,
 * the app's RefreshLayout and the TextViews txtGuardRankBuy and txtGuardRankEarn. Callers get an
 * instance either from inflate, which hands the inflated root to bind, or from bind directly. The
 * private constructor is used only by bind, after all six lookups succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentGuardRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardRankTop;

  @NonNull
  public final ImageView imgGuardRankWenHao;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView txtGuardRankBuy;

  @NonNull
  public final TextView txtGuardRankEarn;

  private FragmentGuardRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardRankTop, @NonNull ImageView imgGuardRankWenHao,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView txtGuardRankBuy, @NonNull TextView txtGuardRankEarn) {
    this.rootView = rootView;
    this.conGuardRankTop = conGuardRankTop;
    this.imgGuardRankWenHao = imgGuardRankWenHao;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtGuardRankBuy = txtGuardRankBuy;
    this.txtGuardRankEarn = txtGuardRankEarn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guard_rank_list, parent, false);
    if (attachToParent) {
      // Attachment is done here instead of by the inflater, so inflate still returns the layout
      // root for bind; parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardRankListBinding bind(@NonNull View rootView) {
    // Shared by every lookup below; its last value is what the exception message reports.
    int id;
    missingId: {
      id = R.id.conGuardRankTop;
      ConstraintLayout conGuardRankTop = rootView.findViewById(id);
      if (conGuardRankTop == null) {
        break missingId;
      }

      id = R.id.imgGuardRankWenHao;
      ImageView imgGuardRankWenHao = rootView.findViewById(id);
      if (imgGuardRankWenHao == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtGuardRankBuy;
      TextView txtGuardRankBuy = rootView.findViewById(id);
      if (txtGuardRankBuy == null) {
        break missingId;
      }

      // Last lookup; a miss here means the five views before it were all found, and the message
      // will name txtGuardRankEarn.
      id = R.id.txtGuardRankEarn;
      TextView txtGuardRankEarn = rootView.findViewById(id);
      if (txtGuardRankEarn == null) {
        break missingId;
      }

      // The returned binding keeps the root cast to ConstraintLayout; a root of another class
      // fails the cast here.
      return new FragmentGuardRankListBinding((ConstraintLayout) rootView, conGuardRankTop,
          imgGuardRankWenHao, recyclerView, refreshLayout, txtGuardRankBuy, txtGuardRankEarn);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
