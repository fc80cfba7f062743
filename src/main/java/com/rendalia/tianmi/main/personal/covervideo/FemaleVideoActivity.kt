package com.rendalia.tianmi.main.personal.covervideo

/** 封面视频页面(我的页面、H5 editCoverVideo)即 CoverVideoActivity */
typealias FemaleVideoActivity = com.rendalia.tianmi.main.convervideo.CoverVideoActivity
