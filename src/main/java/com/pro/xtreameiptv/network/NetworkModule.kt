package com.pro.xtreameiptv.network

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the panel API clients and the HTTP client that Coil loads images with.
 */
object NetworkModule {

    /**
     * Stays null until initialize runs. Without it, the image client has no disk cache.
     */
    private var cacheDir: File? = null

    /** Gives the clients a disk cache under the app's cache folder; call before first use. */
    fun initialize(context: Context) {
        cacheDir = context.applicationContext.cacheDir
    }

    /**
     * The image client is built from this one with newBuilder, so it shares these timeouts: 15 s
     * to connect, 30 s per read.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * This is lazy, so initialize must run before the first access. A later initialize no longer
     * adds the 50 MiB (52,428,800-byte) cache.
     */
    val imageOkHttpClient: OkHttpClient by lazy {
        okHttpClient.newBuilder()
            .apply { cacheDir?.let { cache(Cache(File(it, "http_image_cache"), 50L * 1024 * 1024)) } }
            .build()
    }

    /** Retrofit needs a base URL with a scheme and a trailing "/"; a bare host gets both. */
    fun create(baseUrl: String): XtreamApi {
        var base = baseUrl.trim()
        if (!base.startsWith("http")) base = "http://$base"
        if (!base.endsWith("/")) base += "/"
        return Retrofit.Builder()
            .baseUrl(base)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(XtreamApi::class.java)
    }
}
