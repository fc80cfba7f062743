/*
 * Passes ApiResult values through unchanged once DefaultErrorHandle accepts them. An exception
 * thrown inside map ends the stream with onError.
 */
package com.rendalia.tianmi.basic.api

import com.rendalia.tianmi.bean.api.ApiResult

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ApiResultComposeTransformer<T: ApiResult<*>>: ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.map {
            DefaultErrorHandle.handle(it)
            it
        }
    }
}
