package com.rendalia.tianmi.main.home.feeds.redux.viewholders

import android.view.View

//动态详情
open class DynaDetailFunctionVH(
        override val containerView: View,
        callback: (String, Any?) -> Unit

) : DynaDetailRecommendFunctionVH(containerView, callback)
