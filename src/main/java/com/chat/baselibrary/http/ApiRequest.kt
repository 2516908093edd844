/*
 * Every Retrofit instance shares one lazily built OkHttpClient. getRetrofit caches the last
 * Retrofit it built, and request creates its service from that cache on each call, so a change of
 * AppConfig.baseUrl applies from the next request on. request rethrows coroutine cancellation and
 * wraps every other Throwable. apiService routes a block whose R is an ApiResult through request.
 */
package com.chat.baselibrary.http

import com.chat.baselibrary.base.AppConfig
import com.chat.baselibrary.json.JsonUtils
import kotlinx.coroutines.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager

/**
 * Builds the services of ApiService on AppConfig.baseUrl and runs one request, turning a thrown
 * failure into ApiResult.OtherError. The Retrofit instance is rebuilt when the base URL changes.
 */
object ApiRequest {
    val instance get() = this

    private val client: OkHttpClient by lazy {
        val ssl = SslUtils()
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .sslSocketFactory(ssl.createSslSocketFactory(), ssl.createTrustManagers()[0] as X509TrustManager)
            .hostnameVerifier(ssl.createHostnameVerifier())
            .build()
    }

    private var retrofit: Retrofit? = null

    fun getOkHttpClient(): OkHttpClient = client

    /**
     * Keeps two threads from each building and storing an instance at once.
     */
    @Synchronized
    fun getRetrofit(): Retrofit? {
        val current = retrofit
        // Reused only while its base URL text equals AppConfig.baseUrl; otherwise the new instance
        // replaces the cached one.
        if (current != null && current.baseUrl().toString() == AppConfig.baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(JsonUtils.moshi))
            .build()
            .also { retrofit = it }
    }

    suspend fun <S, T> request(cls: Class<S>, block: suspend S.(S) -> ApiResult<T>): ApiResult<T> =
        try {
            val service = getRetrofit()!!.create(cls)
            service.block(service)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiResult.OtherError(e)
        }

    /**
     * The block's value is passed through request as ApiResult<Any?> and request's result is
     * handed back as R.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <S, R> apiService(cls: Class<S>, block: suspend S.(S) -> R): R =
        request(cls) { block(it) as ApiResult<Any?> } as R
}
