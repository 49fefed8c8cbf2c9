/*
 * Builds a Retrofit client for a remote quote endpoint and declares its one call. create() joins
 * an OkHttp client that logs requests, a Gson converter and an RxJava 3 call adapter. As a result,
 * random() returns a Single that runs the request when subscribed and emits one parsed Quote.
 */
package com.welvetia.twentyonedayschallenge.rest

import com.welvetia.twentyonedayschallenge.data.model.rest.Quote
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Headers

interface QuoteApiService {

    companion object {
        private const val BASE_URL = "https://api.quotable.io/"

        fun create(): QuoteApiService {
            val logger = HttpLoggingInterceptor()
            logger.level = HttpLoggingInterceptor.Level.BASIC

            val client = OkHttpClient.Builder()
                .addInterceptor(logger)
                .build()

            return Retrofit.Builder()
                .baseUrl(System.getProperty("quote.base.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(QuoteApiService::class.java)
        }
    }

    @Headers("Accept: application/json")
    @GET("random")
    fun random(): Single<Quote>
}
