/*
 * Binds the fragment_equipment layout, rooted at a ConstraintLayout, to an ImageView, a TextView,
 * a RecyclerView and a RefreshLayout. Either inflate overload builds the tree and hands it to
 * bind, which looks up the four ids in field order and throws a NullPointerException naming the
 * first absent one; the root is cast, so it must be a ConstraintLayout.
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

public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyIcon and emptyText are required just like the list views: bind fails if either id is
   * absent from the layout.
   */
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerEquipment;

  @NonNull
  public final RefreshLayout refreshLayout;

  private FragmentEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerEquipment, @NonNull RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.recyclerEquipment = recyclerEquipment;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflater returns the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_equipment;
      RecyclerView recyclerEquipment = rootView.findViewById(id);
      if (recyclerEquipment == null) {
        break missingId;
      }

      // refresh_layout is also the id used in fragment_dynamic_latest_list; the lookup is scoped
      // to this rootView, so each layout's own view is found.
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentEquipmentBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
          recyclerEquipment, refreshLayout);
    }
    // Example: with recycler_equipment absent, empty_icon and empty_text are found, id stays at
    // R.id.recycler_equipment and the message ends with id/recycler_equipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
