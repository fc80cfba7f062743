/*
 * Inflates layout_game_zp into a supplied parent and binds three GameZPButton fields, three
 * loading views and twelve GameZPView fields found beneath it. inflate attaches the layout's views
 * to parent and passes the parent to bind, so the parent becomes the root that getRoot returns.
 * bind looks up all eighteen ids in a fixed sequence and builds the binding only when every one is
 * present. The first absent id ends the search with a NullPointerException naming that id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;
import com.rendalia.tianmi.main.game.zp.widgets.GameZPButton;
import com.rendalia.tianmi.main.game.zp.widgets.GameZPView;

/** Binding for layout_game_zp. */
public final class LayoutGameZpBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a view produced from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GameZPButton button1;

  @NonNull
  public final GameZPButton button2;

  @NonNull
  public final GameZPButton button3;

  /**
   * Typed only as View, so callers get no widget-specific methods for the loading views without
   * casting.
   */
  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final View loading3;

  /**
   * Fields run in string order of their names, which places view10 to view12 between view1 and
   * view2. The constructor and bind follow that same sequence.
   */
  @NonNull
  public final GameZPView view1;

  @NonNull
  public final GameZPView view10;

  @NonNull
  public final GameZPView view11;

  @NonNull
  public final GameZPView view12;

  @NonNull
  public final GameZPView view2;

  @NonNull
  public final GameZPView view3;

  @NonNull
  public final GameZPView view4;

  @NonNull
  public final GameZPView view5;

  @NonNull
  public final GameZPView view6;

  @NonNull
  public final GameZPView view7;

  @NonNull
  public final GameZPView view8;

  @NonNull
  public final GameZPView view9;

  /**
   * Arguments are positional and most share a type, so swapping two GameZPView arguments would
   * still compile yet attach a field to the wrong widget.
   */
  private LayoutGameZpBinding(@NonNull View rootView, @NonNull GameZPButton button1, @NonNull GameZPButton button2, @NonNull GameZPButton button3, @NonNull View loading1, @NonNull View loading2, @NonNull View loading3, @NonNull GameZPView view1, @NonNull GameZPView view10, @NonNull GameZPView view11, @NonNull GameZPView view12, @NonNull GameZPView view2, @NonNull GameZPView view3, @NonNull GameZPView view4, @NonNull GameZPView view5, @NonNull GameZPView view6, @NonNull GameZPView view7, @NonNull GameZPView view8, @NonNull GameZPView view9) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameZpBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this two-argument inflate attaches the inflated views at once, so no
    // addView follows.
    inflater.inflate(R.layout.layout_game_zp, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameZpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which id
    // failed.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. A layout lacking both button2 and
      // view5 reports button2 only.
      id = R.id.button1;
      GameZPButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      GameZPButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      GameZPButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.loading1;
      View loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      View loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      View loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      // Because view10 to view12 are checked before view2, a layout missing view2 and view11
      // reports view11.
      id = R.id.view1;
      GameZPView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view10;
      GameZPView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      GameZPView view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      GameZPView view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view2;
      GameZPView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      GameZPView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      GameZPView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      GameZPView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      GameZPView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      GameZPView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      GameZPView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      GameZPView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new LayoutGameZpBinding(rootView, button1, button2, button3, loading1, loading2, loading3, view1, view10, view11, view12, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure
    // surfaces as NullPointerException, so callers must catch that type to recover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
