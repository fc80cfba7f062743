/*
 * Callbacks an adapter implements to remove an item or move it between positions.
 */
package com.rendalia.tianmi.widgets.recyclerview;

public interface ItemHelperAdapter {
        void onItemDismiss(int position);
        void onItemMove(int fromPosition, int toPosition);
}
