// Stand-in for RongCloud IMKit's BaseAdapter (a list adapter over mList that makes rows with newView/bindView).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    protected Context mContext;
    protected ArrayList<T> mList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public void add(T item) { mList.add(item); }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) mList.remove(position);
    }

    public void removeAll() { mList.clear(); }

    @Override
    public int getCount() { return mList.size(); }

    @Override
    public T getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(mContext, position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

    protected abstract View newView(Context context, int position, ViewGroup group);

    protected abstract void bindView(View v, int position, T data);
}
