/*
 * Throws ServerException with code -999 for a null response, or with the response's errcode and
 * msg when errcode is not SUCCESS (0).
 */
package com.rendalia.tianmi.basic.api

import com.rendalia.tianmi.bean.api.ApiResult

object DefaultErrorHandle {
    fun handle(resp: ApiResult<*>?) {
        if (resp == null) {
            throw ServerException(-999, "resp null pointer")
        }else if(resp.errcode != HttpRequestCode.SUCCESS) {
            throw ServerException(resp.errcode, resp.msg)
        }
    }
}
