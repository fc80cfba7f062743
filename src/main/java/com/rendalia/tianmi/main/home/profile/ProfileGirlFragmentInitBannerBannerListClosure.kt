/*
 * Gson TypeToken subclass that captures the generic type List<BannerBean>, so banner lists can be
 * deserialized with their element type.
 */
package com.rendalia.tianmi.main.home.profile

import com.rendalia.tianmi.bean.personal.BannerBean
import com.google.gson.reflect.TypeToken

class ProfileGirlFragmentInitBannerBannerListClosure : TypeToken<List<BannerBean>>()
