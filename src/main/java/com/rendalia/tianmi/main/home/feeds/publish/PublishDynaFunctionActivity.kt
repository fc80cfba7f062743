package com.rendalia.tianmi.main.home.feeds.publish

import com.rendalia.tianmi.main.dynamic.DynamicPublishActivity

/**
 * The publish screen that the picker and the drafts open (startPic, startHis, startVideo): the
 * posts' publish screen, main.dynamic.DynamicPublishActivity.
 */
typealias PublishDynaFunctionActivity = DynamicPublishActivity
