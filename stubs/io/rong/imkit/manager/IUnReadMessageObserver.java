// Stand-in for RongCloud IMKit's IUnReadMessageObserver (hears the unread message count change).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
