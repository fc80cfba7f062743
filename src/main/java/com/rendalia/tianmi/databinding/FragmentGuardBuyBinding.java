/*
 * Inflates the guard buy layout and keeps references to its root, a top container, an image, a
 * Material TabLayout, a text view and a ViewPager. Both inflate overloads end in bind, which finds
 * each of the five children by id and throws on the first one missing. Otherwise bind stores them
 * through the private constructor, so callers read them from public final fields.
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
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentGuardBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardBuyTop;

  @NonNull
  public final ImageView imgGuardRankWenHao;

  /**
   * TabLayout is the Material components class, and the view with this id must be that type or a
   * subclass.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView txtGuardRankEarn;

  @NonNull
  public final ViewPager viewPager;

  private FragmentGuardBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardBuyTop, @NonNull ImageView imgGuardRankWenHao,
      @NonNull TabLayout tab, @NonNull TextView txtGuardRankEarn, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conGuardBuyTop = conGuardBuyTop;
    this.imgGuardRankWenHao = imgGuardRankWenHao;
    this.tab = tab;
    this.txtGuardRankEarn = txtGuardRankEarn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuardBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuardBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is a separate addView step. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guard_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuardBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup keeps the failing id available after a break.
    missingId: {
      id = R.id.conGuardBuyTop;
      ConstraintLayout conGuardBuyTop = rootView.findViewById(id);
      if (conGuardBuyTop == null) {
        break missingId;
      }

      id = R.id.img_guard_rank_wen_hao;
      ImageView imgGuardRankWenHao = rootView.findViewById(id);
      if (imgGuardRankWenHao == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.txt_guard_rank_earn;
      TextView txtGuardRankEarn = rootView.findViewById(id);
      if (txtGuardRankEarn == null) {
        break missingId;
      }

      // The viewPager id also appears in other layouts. Because the search is confined to
      // rootView's subtree, this still finds this layout's pager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentGuardBuyBinding((ConstraintLayout) rootView, conGuardBuyTop,
          imgGuardRankWenHao, tab, txtGuardRankEarn, viewPager);
    }
    // A missing tab view yields "Missing required view with ID: <package>:id/tab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
