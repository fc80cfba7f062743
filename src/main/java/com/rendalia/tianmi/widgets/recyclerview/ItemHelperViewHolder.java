/*
 * Callbacks a view holder implements when its item becomes selected or cleared.
 */
package com.rendalia.tianmi.widgets.recyclerview;

public interface ItemHelperViewHolder {
        void onItemSelected();
        void onItemClear();
}
