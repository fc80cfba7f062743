package com.rendalia.tianmi.bean.studio.info

/** A room's fan brands: the owner's own brand first, then one page of the fans' brands. */
data class FansBrandListDto(
    val fansBrandDto: FansBrandOwnerDto? = null,
    val brandDtos: List<FansBrandOwnerDto>? = null
)
