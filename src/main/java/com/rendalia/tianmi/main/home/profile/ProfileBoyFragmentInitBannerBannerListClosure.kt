/*
 * Gives Gson the full List<BannerBean> type, which erasure would otherwise hide at runtime.
 */
package com.rendalia.tianmi.main.home.profile

import com.rendalia.tianmi.bean.personal.BannerBean
import com.google.gson.reflect.TypeToken

class ProfileBoyFragmentInitBannerBannerListClosure : TypeToken<List<BannerBean>>()
