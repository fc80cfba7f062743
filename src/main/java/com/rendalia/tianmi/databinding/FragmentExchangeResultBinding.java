/*
 * Inflates the exchange result layout and holds direct references to its root and six child views.
 * Both inflate overloads end in bind, which finds each child by id and passes them to the private
 * constructor, so any instance holds every view non-null. Callers keep one instance and read its
 * public final fields instead of repeating lookups.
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

public final class FragmentExchangeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLatter;

  @NonNull
  public final TextView btnTurntable;

  @NonNull
  public final ConstraintLayout contentLack;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  private FragmentExchangeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLatter, @NonNull TextView btnTurntable,
      @NonNull ConstraintLayout contentLack, @NonNull TextView tvMsg, @NonNull TextView tvSuccess,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLatter = btnLatter;
    this.btnTurntable = btnTurntable;
    this.contentLack = contentLack;
    this.tvMsg = tvMsg;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left false and done by addView below instead, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a null result breaks out of the block, id
    // still names the missing view. Only the first absent id in this order is reported.
    missingId: {
      id = R.id.btn_latter;
      TextView btnLatter = rootView.findViewById(id);
      if (btnLatter == null) {
        break missingId;
      }

      id = R.id.btn_turntable;
      TextView btnTurntable = rootView.findViewById(id);
      if (btnTurntable == null) {
        break missingId;
      }

      id = R.id.content_lack;
      ConstraintLayout contentLack = rootView.findViewById(id);
      if (contentLack == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // This id is read from the io.rong.imkit R class, not the app's own R. findViewById matches
      // only on the integer value within rootView's subtree.
      id = io.rong.imkit.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentExchangeResultBinding((ConstraintLayout) rootView, btnLatter,
          btnTurntable, contentLack, tvMsg, tvSuccess, tvTitle);
    }
    // getResourceName turns the int into a "package:type/entry" name, so a missing tv_msg gives
    // "Missing required view with ID: <package>:id/tv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
