/*
 * BaseResponseBean subclass whose payload is a list of HomeFriendsBean.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class RespListHomeFriendsBean : BaseResponseBean<List<HomeFriendsBean>>()
