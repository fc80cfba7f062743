/*
 * Unwraps an ApiResult to its data once DefaultErrorHandle has thrown for failed results.
 */
package com.rendalia.tianmi.basic.api

import com.rendalia.tianmi.bean.api.ApiResult

class ApiResultMapTransformer<T>: io.reactivex.functions.Function<ApiResult<T>, T>{

    override fun apply(responseModel: ApiResult<T>): T {
        DefaultErrorHandle.handle(responseModel)
        return responseModel.data
    }

}
