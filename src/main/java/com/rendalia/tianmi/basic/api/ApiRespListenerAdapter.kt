package com.rendalia.tianmi.basic.api

import androidx.lifecycle.Lifecycle
import com.jiandanlangman.requester.ErrorCode
import com.jiandanlangman.requester.Requester
import com.jiandanlangman.requester.Response
import com.rendalia.tianmi.basic.BaseResponseBean
import java.io.IOException

/**
 * Hands a requester response to an ApiRespListener: the whole envelope to invoke, then the data to
 * onSuccess when the request went through with code 0, else a ServerException (the server's code
 * and message) or an IOException (no answer) to onFailure. Nothing is delivered once disposed or
 * once the lifecycle is destroyed. The adapter itself is the request's tag. It takes envelopes whose
 * payload type is nullable too (RespX : BaseResponseBean<X?>).
 */
class ApiRespListenerAdapter<T>(private val lifecycle: Lifecycle?, private val listener: ApiRespListener<T>) : RequesterRespListener<BaseResponseBean<T?>> {

    private var disposed = false

    override val tag: Any? get() = this

    init {
        listener.attach(this)
    }

    fun dispose() {
        disposed = true
        Requester.cancelAll(tag)
    }

    fun isDisposed() = disposed

    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Response<BaseResponseBean<T?>>) {
        if (disposed || lifecycle?.currentState == Lifecycle.State.DESTROYED) return
        val bean = response.parsedData
        listener.invoke(bean as BaseResponseBean<T>)
        when {
            response.requestErrorCode == ErrorCode.NO_ERROR && bean.code == 0 -> listener.onSuccess(bean.data as T)
            response.requestErrorCode == ErrorCode.NO_ERROR -> listener.onFailure(ServerException(bean.code, bean.message))
            else -> listener.onFailure(IOException("request failed: ${response.requestErrorCode}"))
        }
    }
}
