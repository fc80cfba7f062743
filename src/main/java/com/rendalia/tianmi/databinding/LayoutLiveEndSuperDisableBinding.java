/*
 * Gives typed access to the views of the layout_live_end_super_disable layout. Both inflate
 * methods inflate the layout and hand its root to bind, which looks up twelve child views by ID
 * and passes them, with the root, to the private constructor. Callers that already hold the
 * inflated tree can call bind directly. Every field is final and set once in the constructor, so a
 * binding keeps pointing at the same views for its whole life. getRoot returns the root
 * ConstraintLayout for the caller to add to a hierarchy or set as content.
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

public final class LayoutLiveEndSuperDisableBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; it is typed ConstraintLayout
   * because bind casts the root to that type before building the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseSuper;

  @NonNull
  public final ConstraintLayout laySuperEndDesc;

  @NonNull
  public final View superViewBg;

  @NonNull
  public final TextView tvLiveEndDesc;

  @NonNull
  public final TextView tvLiveEndDescA;

  @NonNull
  public final TextView tvLiveEndDescB;

  @NonNull
  public final TextView tvLiveEndDescC;

  @NonNull
  public final TextView tvLiveEndDescD;

  @NonNull
  public final TextView tvLiveEndSuper;

  @NonNull
  public final TextView tvLiveEndTip;

  @NonNull
  public final TextView tvTimeSuper;

  @NonNull
  public final View viewEndLine;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is null.
   */
  private LayoutLiveEndSuperDisableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseSuper, @NonNull ConstraintLayout laySuperEndDesc,
      @NonNull View superViewBg, @NonNull TextView tvLiveEndDesc, @NonNull TextView tvLiveEndDescA,
      @NonNull TextView tvLiveEndDescB, @NonNull TextView tvLiveEndDescC,
      @NonNull TextView tvLiveEndDescD, @NonNull TextView tvLiveEndSuper,
      @NonNull TextView tvLiveEndTip, @NonNull TextView tvTimeSuper, @NonNull View viewEndLine) {
    this.rootView = rootView;
    this.imgCloseSuper = imgCloseSuper;
    this.laySuperEndDesc = laySuperEndDesc;
    this.superViewBg = superViewBg;
    this.tvLiveEndDesc = tvLiveEndDesc;
    this.tvLiveEndDescA = tvLiveEndDescA;
    this.tvLiveEndDescB = tvLiveEndDescB;
    this.tvLiveEndDescC = tvLiveEndDescC;
    this.tvLiveEndDescD = tvLiveEndDescD;
    this.tvLiveEndSuper = tvLiveEndSuper;
    this.tvLiveEndTip = tvLiveEndTip;
    this.tvTimeSuper = tvTimeSuper;
    this.viewEndLine = viewEndLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveEndSuperDisableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveEndSuperDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so parent only supplies layout parameters
    // and the returned view is the layout root rather than the parent; attaching happens in
    // addView below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_live_end_super_disable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveEndSuperDisableBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id first and breaks out on a null result, and the block returns only if all
    // twelve views are found. For example, if imgCloseSuper and laySuperEndDesc are found but
    // superViewBg is not, id stays R.id.superViewBg and the exception names that ID. Because
    // lookups run in this fixed order, only the first missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.imgCloseSuper;
      ImageView imgCloseSuper = rootView.findViewById(id);
      if (imgCloseSuper == null) {
        break missingId;
      }

      id = R.id.laySuperEndDesc;
      ConstraintLayout laySuperEndDesc = rootView.findViewById(id);
      if (laySuperEndDesc == null) {
        break missingId;
      }

      id = R.id.superViewBg;
      View superViewBg = rootView.findViewById(id);
      if (superViewBg == null) {
        break missingId;
      }

      id = R.id.tvLiveEndDesc;
      TextView tvLiveEndDesc = rootView.findViewById(id);
      if (tvLiveEndDesc == null) {
        break missingId;
      }

      id = R.id.tvLiveEndDescA;
      TextView tvLiveEndDescA = rootView.findViewById(id);
      if (tvLiveEndDescA == null) {
        break missingId;
      }

      id = R.id.tvLiveEndDescB;
      TextView tvLiveEndDescB = rootView.findViewById(id);
      if (tvLiveEndDescB == null) {
        break missingId;
      }

      id = R.id.tvLiveEndDescC;
      TextView tvLiveEndDescC = rootView.findViewById(id);
      if (tvLiveEndDescC == null) {
        break missingId;
      }

      id = R.id.tvLiveEndDescD;
      TextView tvLiveEndDescD = rootView.findViewById(id);
      if (tvLiveEndDescD == null) {
        break missingId;
      }

      id = R.id.tvLiveEndSuper;
      TextView tvLiveEndSuper = rootView.findViewById(id);
      if (tvLiveEndSuper == null) {
        break missingId;
      }

      id = R.id.tvLiveEndTip;
      TextView tvLiveEndTip = rootView.findViewById(id);
      if (tvLiveEndTip == null) {
        break missingId;
      }

      id = R.id.tvTimeSuper;
      TextView tvTimeSuper = rootView.findViewById(id);
      if (tvTimeSuper == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = rootView.findViewById(id);
      if (viewEndLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new LayoutLiveEndSuperDisableBinding((ConstraintLayout) rootView, imgCloseSuper,
          laySuperEndDesc, superViewBg, tvLiveEndDesc, tvLiveEndDescA, tvLiveEndDescB,
          tvLiveEndDescC, tvLiveEndDescD, tvLiveEndSuper, tvLiveEndTip, tvTimeSuper, viewEndLine);
    }
    // getResourceName turns the int ID into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
