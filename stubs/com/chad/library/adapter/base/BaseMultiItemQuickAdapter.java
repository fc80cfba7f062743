// Stand-in for BaseRecyclerViewAdapterHelper 2.x (JitPack only): an adapter whose items pick their layout by type.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type never added gives 0 here, where the library gives its TYPE_NOT_FOUND, -404.
        return layouts.get(viewType);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }
}
