// Helper of the RongCloud IMKit stand-ins: the app's id for a view name that the kit's layouts carry
// (the app finds these views by its own R ids), or View.NO_ID if the app has none.
package io.rong.imkit.utils;

import android.content.Context;
import android.view.View;

public final class ViewIds {
    private ViewIds() {
    }

    public static <V extends View> V named(V view, String name) {
        Context c = view.getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        view.setId(id == 0 ? View.NO_ID : id);
        return view;
    }
}
