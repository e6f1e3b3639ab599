/*
 * Declares the Retrofit calls to an Xtream-style player_api.php endpoint, written as Kotlin
 * suspend functions seen from Java, so each takes a trailing Continuation and returns Object.
 * Every call sends the account username and password as query parameters. A fixed action parameter
 * in the @GET path chooses which list comes back, and the ByCategory variants add a category_id
 * filter. Results are decoded into the model types named in each Continuation.
 */
package com.pro.xtreameiptv.network;

import com.pro.xtreameiptv.model.Category;
import com.pro.xtreameiptv.model.LiveStream;
import com.pro.xtreameiptv.model.SeriesStream;
import com.pro.xtreameiptv.model.UserInfoResponse;
import com.pro.xtreameiptv.model.VodStream;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation, and the base URL it was given is resolved against
 * player_api.php. Kotlin callers just call the suspend functions.
 */
public interface XtreamApi {

    /**
     * No action parameter here: the credentials alone are sent, and the reply is decoded as
     * UserInfoResponse.
     */
    @GET("player_api.php")
    Object getUserInfo(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super UserInfoResponse> continuation
    );

    @GET("player_api.php?action=get_vod_categories")
    Object getVodCategories(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<Category>> continuation
    );

    @GET("player_api.php?action=get_vod_streams")
    Object getVodStreams(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<VodStream>> continuation
    );

    /**
     * Same action as getVodStreams. Retrofit adds category_id after the fixed action parameter to
     * ask for one category's streams.
     */
    @GET("player_api.php?action=get_vod_streams")
    Object getVodStreamsByCategory(
        @Query("username") String username,
        @Query("password") String password,
        @Query("category_id") String categoryId,
        Continuation<? super List<VodStream>> continuation
    );

    @GET("player_api.php?action=get_series_categories")
    Object getSeriesCategories(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<Category>> continuation
    );

    @GET("player_api.php?action=get_series")
    Object getSeries(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<SeriesStream>> continuation
    );

    /**
     * The series and live ByCategory variants follow the same pattern: the fixed action plus a
     * category_id query.
     */
    @GET("player_api.php?action=get_series")
    Object getSeriesByCategory(
        @Query("username") String username,
        @Query("password") String password,
        @Query("category_id") String categoryId,
        Continuation<? super List<SeriesStream>> continuation
    );

    @GET("player_api.php?action=get_live_categories")
    Object getLiveCategories(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<Category>> continuation
    );

    @GET("player_api.php?action=get_live_streams")
    Object getLiveStreams(
        @Query("username") String username,
        @Query("password") String password,
        Continuation<? super List<LiveStream>> continuation
    );

    @GET("player_api.php?action=get_live_streams")
    Object getLiveStreamsByCategory(
        @Query("username") String username,
        @Query("password") String password,
        @Query("category_id") String categoryId,
        Continuation<? super List<LiveStream>> continuation
    );
}
