/*
 * Binds fragment_t1v1_receiver_quick_match, giving callers fourteen typed, non-null view
 * references plus the ConstraintLayout root. inflate creates the tree from the layout resource and
 * hands it to bind. bind checks each ID in a fixed order, leaves through one labeled exit at the
 * first miss, and otherwise builds the binding through the private constructor. The object only
 * stores final references, so it stays tied to the tree it was bound to.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for fragment_t1v1_receiver_quick_match. */
public final class FragmentT1v1ReceiverQuickMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most fields are plain View, so only the TextView and RecyclerView fields expose their specific
   * methods without a cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View beauty;

  @NonNull
  public final View beautyImage;

  @NonNull
  public final View beautyText;

  /**
   * desc1 to desc3 are separate TextViews bound under separate IDs. They are not gathered into an
   * array, so code touching all three must name each one.
   */
  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final View fitsSys;

  /**
   * Typed as TextView, so its text can be set directly.
   */
  @NonNull
  public final TextView match;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tip;

  /**
   * Typed as android.view.View. windowImage and windowText are plain View as well, so image or
   * text methods on them need a cast.
   */
  @NonNull
  public final View window;

  @NonNull
  public final View windowImage;

  @NonNull
  public final View windowText;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private FragmentT1v1ReceiverQuickMatchBinding(@NonNull ConstraintLayout rootView, @NonNull View back, @NonNull View beauty, @NonNull View beautyImage, @NonNull View beautyText, @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3, @NonNull View fitsSys, @NonNull TextView match, @NonNull RecyclerView recyclerView, @NonNull View tip, @NonNull View window, @NonNull View windowImage, @NonNull View windowText) {
    this.rootView = rootView;
    this.back = back;
    this.beauty = beauty;
    this.beautyImage = beautyImage;
    this.beautyText = beautyText;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.fitsSys = fitsSys;
    this.match = match;
    this.recyclerView = recyclerView;
    this.tip = tip;
    this.window = window;
    this.windowImage = windowImage;
    this.windowText = windowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentT1v1ReceiverQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentT1v1ReceiverQuickMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToRoot stays false so the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_t1v1_receiver_quick_match, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout. Passing true for
      // attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these IDs beneath it. It returns a complete binding or throws,
   * never a partial one.
   */
  @NonNull
  public static FragmentT1v1ReceiverQuickMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was not
      // found. With back present and beauty missing, the error reports beauty and nothing after it
      // is checked.
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beauty;
      View beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.beautyImage;
      View beautyImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyImage == null) {
        break missingId;
      }

      id = R.id.beautyText;
      View beautyText = ViewBindings.findChildViewById(rootView, id);
      if (beautyText == null) {
        break missingId;
      }

      id = R.id.desc1;
      // The lookup result is cast to the declared type, so a view with this ID of a class other
      // than TextView raises ClassCastException rather than the missing-ID error.
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.match;
      TextView match = ViewBindings.findChildViewById(rootView, id);
      if (match == null) {
        break missingId;
      }

      // This is the same R.id value used in fragment_rank_cell. Each bind searches only beneath
      // the root it is given, so the value resolves within this layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.window;
      View window = ViewBindings.findChildViewById(rootView, id);
      if (window == null) {
        break missingId;
      }

      id = R.id.windowImage;
      View windowImage = ViewBindings.findChildViewById(rootView, id);
      if (windowImage == null) {
        break missingId;
      }

      id = R.id.windowText;
      View windowText = ViewBindings.findChildViewById(rootView, id);
      // Final lookup; getting past it means all fourteen children exist.
      if (windowText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type surfaces only once all
      // children have been found.
      return new FragmentT1v1ReceiverQuickMatchBinding((ConstraintLayout) rootView, back, beauty, beautyImage, beautyText, desc1, desc2, desc3, fitsSys, match, recyclerView, tip, window, windowImage, windowText);
    }
    // Only a break reaches here. The resource name of the failing ID, for example one ending in
    // id/window, tells the reader which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure propagates out of bind, and out of inflate when called through it,
    // to the caller unless caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
