/*
 * Defines the contract for posting: the view holds its presenter and shows topics, and the
 * presenter loads topics for a LifecycleOwner.
 */
package com.rendalia.tianmi.main.home.feeds.publish

import androidx.lifecycle.LifecycleOwner
import com.rendalia.tianmi.bean.circle.Topic

/**
 * 发表动态
 */
public class EditDynamicContact {
    public interface View {
        var mPresenter: EditDynamicContact.Presenter?
        public fun showTopicList(topicList: MutableList<Topic>)
    }

    public interface Presenter {
        public fun getTopicList(owner: LifecycleOwner)
    }

}
