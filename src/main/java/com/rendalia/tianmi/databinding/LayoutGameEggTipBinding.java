package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for layout_game_egg_tip. */
public final class LayoutGameEggTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutGameEggTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameEggTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_game_egg_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameEggTipBinding bind(@NonNull View rootView) {
    return new LayoutGameEggTipBinding(rootView);
  }
}
