/*
 * Builds one shared Retrofit instance for the API at BASE_URL, on an OkHttp client with fixed
 * timeouts, no proxy and retry on connection failure. Each request runs through three interceptors
 * in the order they are added: a token header when logged in, body-level logging, then a
 * query-string rewrite with token and coordinates. Responses are parsed by
 * CustomizeGsonConverterFactory, and Rx calls subscribe on the io scheduler. The create helpers
 * both read the lazily built mRetrofit, so the first getter to run builds the instance both
 * return.
 */
package com.jallabex.lib_base.http

import com.jallabex.lib_base.App
import com.jallabex.lib_base.base.UserManager
import io.reactivex.schedulers.Schedulers
import java.net.Proxy
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object RequestService {

    val BASE_URL = System.getProperty("api.url") ?: "https://app.example/api/"
    /**
     * Null until the first call to getRetrofit or getRetrofit2, then reused.
     */
    private var mRetrofit: Retrofit? = null

    /**
     * Seconds, applied in getClient.
     */
    private val READ_TIMEOUT = 60L
    private val WRITE_TIMEOUT = 60L
    private val CONNECT_TIMEOUT = 30L


    private fun getClient(): OkHttpClient {
        //解码的拦截器
        //解码拦截器的日志监听
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
            try {
                val text = URLDecoder.decode(message, "utf-8")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        // BODY logs headers plus full request and response bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
            .proxy(Proxy.NO_PROXY)
            .retryOnConnectionFailure(true)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor {
                val oldRequest = it.request()
                val newRequestBuilder = oldRequest.newBuilder()
                // The token header is added only while logged in; otherwise the request is
                // forwarded unchanged.
                if (UserManager.IS_LOGIN) {
                    newRequestBuilder.header("token",
                        UserManager.user.login_token)
                }
                val newRequest = newRequestBuilder.build()
                val httpUrl = newRequest.url().newBuilder()
                    .addQueryParameter("login_token", UserManager.user.login_token)
                    .addQueryParameter("lat", App.latitude.toString())
                    .addQueryParameter("lng", App.longitude.toString())
                    .build()
                it.proceed(newRequest)
            }
            .addInterceptor(loggingInterceptor)
            .addInterceptor {
                // This interceptor runs after the header and logging interceptors, so it sees
                // their request.
                val request = it.request()
                val token = UserManager.user.login_token

                //添加新的参数
                if (UserManager.IS_LOGIN) {
                    // Existing login_token values are removed first so they are replaced, not
                    // duplicated: "?login_token=a" becomes "?login_token=<current>&lat=..&lng=..".
                    val modifiedUrl = request.url()
                        .newBuilder()
                        .removeAllQueryParameters("login_token")
                        .addQueryParameter("login_token", token)
                        .addQueryParameter("lat", App.latitude.toString())
                        .addQueryParameter("lng", App.longitude.toString())
                        .build()

                    it.proceed(request.newBuilder().url(modifiedUrl).build())
                } else {
                    // When logged out, the URL passes through with no token or coordinates.
                    val modifiedUrl = request.url().newBuilder().build()
                    it.proceed(request.newBuilder().url(modifiedUrl).build())
                }
            }
        return builder.build()
    }

    fun getRetrofit(): Retrofit {
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .validateEagerly(true)
                .addConverterFactory(CustomizeGsonConverterFactory.create())
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .client(getClient())
                .build()
        }
        // Non-null here, because the branch above assigns it whenever it was null.
        return mRetrofit!!
    }

    /**
     * Same configuration and same backing field as getRetrofit, so both return one instance.
     */
    fun getRetrofit2(): Retrofit {
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .validateEagerly(true)
                .addConverterFactory(CustomizeGsonConverterFactory.create())
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .client(getClient())
                .build()
        }
        return mRetrofit!!
    }

    /**
     * Reified T resolves T::class.java at the call site, so create<SomeApi>() returns a Retrofit
     * proxy for that interface.
     */
    inline fun <reified T> create(): T {
        return getRetrofit().create(T::class.java)
    }

    inline fun <reified T> create2(): T {
        return getRetrofit2().create(T::class.java)
    }
}
