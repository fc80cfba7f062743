package com.rendalia.tianmi.tools.resdownload.entry

/** The resource packs the app downloads after install; the name is the asset's functionType. */
enum class ResType { SO_FACE_UNITY, MP4_MATCH_VIEW, PL_LIBS }
