package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_gq_girl_rank_item. */
public final class ViewGqGirlRankItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewGqGirlRankItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGqGirlRankItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_gq_girl_rank_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGqGirlRankItemBinding bind(@NonNull View rootView) {
    return new ViewGqGirlRankItemBinding(rootView);
  }
}
