package com.rendalia.tianmi.main.see.voice.bag

import com.rendalia.tianmi.bean.studio.gift.GiftListBean
import com.google.gson.reflect.TypeToken

/**
 * 缓存灵语列表反序列化所用的类型
 */
class LiveGiftViewModelReqGiftListListClosure1x1 internal constructor() : TypeToken<List<GiftListBean>>()
