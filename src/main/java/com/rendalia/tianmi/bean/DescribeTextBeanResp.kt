/*
 * Fixes BaseResponseBean's type argument to DescribeTextBean, adding no members of its own.
 */
package com.rendalia.tianmi.bean

import com.rendalia.tianmi.basic.BaseResponseBean

class DescribeTextBeanResp : BaseResponseBean<DescribeTextBean>()
