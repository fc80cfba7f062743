package com.rendalia.tianmi.bean

data class UserHobbyListInfo(
        val hobbyType: Int?,   //兴趣类型:0-------运动 1--美食 2--音乐 3--读书 4--旅游 5----电影
        val id: Int?,
        var hobbyList: List<UserHobbyInfo>?
) {
        /**
         * Codes for hobbyType, 0 to 5 with no gaps, matching the field comment above.
         */
        companion object {
                const val HOBBY_SPORT = 0//运动
                const val HOBBY_FOOD = 1//美食
                const val HOBBY_MUSIC = 2//音乐
                const val HOBBY_BOOK = 3//读书
                const val HOBBY_TRAVEL = 4//旅游
                const val HOBBY_MOVIE = 5//电影
        }
}
