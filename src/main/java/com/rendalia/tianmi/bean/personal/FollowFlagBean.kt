package com.rendalia.tianmi.bean.personal

/**
 * 是否是第一次点击关注按钮  1是  0否
 */
class FollowFlagBean {
    var firstFollow: Int = 0
        /**
         * Private setter means only this class can change firstFollow; outside code can only read
         * it.
         */
        private set
}
