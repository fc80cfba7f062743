package com.rendalia.tianmi.bean.fateinvite

import com.google.gson.annotations.SerializedName

/**
 * Keys are fixed by SerializedName. The status codes and selectExpireTime mean the same as in
 * CallInviteOrderInfoBean.
 */
data class CreateInviteOrderBean(
    @SerializedName("cancelFreezeTime")
    val cancelFreezeTime: Int, // 拒接冻结时间 单位:秒
    @SerializedName("orderId")
    val orderId: Int, // 视频邀约订单ID
    @SerializedName("orderStatus")
    val orderStatus: Int, // 订单状态 1-选择通话价格阶段 2-挑选用户阶段 3-定向加速中 4-定向失败-已取消（退款） 5-定向成功-待接单 6-对方拒绝了这次邀请-已取消（退款） 7-对方超时未确认-已取消（退款） 8-对方确认通话失败-已取消（退款） 9-通话中  10-通话完成-待评价 11-通话中异常结束-结算 12-已评价-已提交 13-无对方评价-已提交
    @SerializedName("selectExpireTime")
    val selectExpireTime: Long // 挑选用户失效时间
)
