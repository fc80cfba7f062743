package com.rendalia.tianmi.bean.hd.love

data class LoveZpInfo(
    /**
     * 礼物转盘背景图片 url
     */
    val zpUrl: String, //"/image/2022062916391729365.jpg",
    /**
     * 角度说明描述
     */
    val zpDesc: String, //"内容02",
    /**
     * 角度信息列表 :
     */
    val angleList: List<AngleDataBean>
) {
    /**
     * Each coreAngle value stands for two angles 180 degrees apart, so the six values cover twelve
     * positions at 30-degree steps.
     */
    data class AngleDataBean(
        /**
         * 对应角度指标
         *1 ：对应 0 度、180度
         *2 ：对应 60度、240度
         *3 ：对应 120度、300度
         *4 ：对应 30度、210度
         *5 ：对应 90度、270度
         *6 ：对应 150度、330度
         */
        val coreAngle: Int, //1
        /**
         * 对应奖励 awardId id
         * 奖励的 id
         * 爱心：-1
         * 鲜花：-2
         * 专属称号：-11
         * 互动大厅头像框：-12
         * 个人资料卡背景：-13
         */
        val awardId: Int //-1
    )
}
