/*
 * Builds the Retrofit client for the Airtable REST API and declares its table reads. Each method
 * fetches one page of a base's table. The NextPage and More variants pass the offset from the
 * previous reply, and the search variants add a filterByFormula query. The companion's invoke adds
 * an OkHttp interceptor that puts the key and a sort on every request, so callers pass only paths
 * and paging values.
 */
package com.bririlix.khasra.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

const val BASE_URL = "https://api.airtable.com/v0/"

interface AirtableApiService {

    @GET("{baseId}/{table}")
    fun getTableAsync(
        @Path("baseId") baseId: String,
        @Path("table") table: String,
        @Query("pageSize") pageSize: Int,
    ): Deferred<AirtableApiRepsonse>

    @GET("{baseId}/{table}")
    fun getTableNextPageAsync(
        @Path("baseId") baseId: String,
        @Path("table") table: String,
        @Query("pageSize") pageSize: Int,
        @Query("offset") offset: String,
    ): Deferred<AirtableApiRepsonse>

    @GET("{baseId}/{table}")
    fun searchTableAsync(
        @Path("baseId") baseId: String,
        @Path("table") table: String,
        @Query("filterByFormula") search: String,
        @Query("pageSize") pageSize: Int,
    ): Deferred<AirtableApiRepsonse>

    @GET("{baseId}/{table}")
    fun searchTableMoreAsync(
        @Path("baseId") baseId: String,
        @Path("table") table: String,
        @Query("filterByFormula") search: String,
        @Query("pageSize") pageSize: Int,
        @Query("offset") offset: String,
    ): Deferred<AirtableApiRepsonse>

    companion object {
        // Called as AirtableApiService(key). The key is captured by the interceptor and appended
        // to each request's URL.
        operator fun invoke(apiKey: String): AirtableApiService {
            val interceptor = Interceptor {
                val url = it.request()
                    .url
                    .newBuilder()
                    .addQueryParameter("api_key", apiKey)
                    .addQueryParameter("sort[0][field]","SL")
                    .addQueryParameter("sort[0][direction]","desc")
                    .build()

                // The incoming request is rebuilt around the new URL and keeps its method, headers
                // and body.
                it.proceed(it.request().newBuilder().url(url).build())
            }
            val client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
            return Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("airtable.url") ?: BASE_URL)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AirtableApiService::class.java)

        }
    }
}
