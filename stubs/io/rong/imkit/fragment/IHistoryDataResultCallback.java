// Stand-in for RongCloud IMKit's IHistoryDataResultCallback (answer of a conversation list query).
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
