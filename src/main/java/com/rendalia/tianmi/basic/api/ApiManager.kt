/*
 * Provides one process-wide Retrofit ApiService. Holder creates the single ApiManager, and api()
 * builds the service lazily on first use. It uses Constants.api as the base URL, RxJava2 call
 * adapters and Gson conversion. The OkHttp client has 10-second timeouts, the logging and
 * request/response interceptors, and a 50 MB disk cache under the external cache directory.
 */
package com.rendalia.tianmi.basic.api

import com.rendalia.tianmi.basic.Constants
import com.rendalia.tianmi.tools.others.appContext

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiManager private constructor() {

    private val apiService: ApiService by lazy {
        getRetrofit().create(ApiService::class.java)
    }

    private fun getRetrofit(): Retrofit {
        val client = newClient()
        return Retrofit.Builder()
                .baseUrl(Constants.api)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    private object Holder {
        val instance = ApiManager()
    }


    companion object {
        @JvmStatic
        fun get() = Holder.instance
    }


    fun api(): ApiService = apiService

    private fun newClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The setting applied last wins. If the try block completes, retries end up disabled at
        // the later call. If it throws before that call, retry stays enabled.
        builder.retryOnConnectionFailure(true)
        try {
            val cacheDirectory = File(appContext.externalCacheDir, "HttpCache")
            // 50 * 1024 * 1024 = 52,428,800 bytes, widened to Long for Cache.
            val cacheSize = 50 * 1024 * 1024 //50mb缓存的大小
            val cache: Cache = Cache(cacheDirectory, cacheSize.toLong())
            builder.connectTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.readTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.writeTimeout(10000L, TimeUnit.MILLISECONDS)
            builder.retryOnConnectionFailure(false)
            // Application interceptors run in the order added, so LogInterceptor sees the request
            // before ReqRespInterceptor handles it, and the response after ReqRespInterceptor
            // returns it.
            builder.addInterceptor(LogInterceptor())
            builder.addInterceptor(ReqRespInterceptor())
            builder.cache(cache) //设置缓存
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder.build()
    }
}
