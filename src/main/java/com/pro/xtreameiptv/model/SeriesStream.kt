/*
 * Holds one series entry from a panel series list, with Gson mapping its snake_case keys; every
 * field is nullable and defaults to null, so a key missing from the reply stays null.
 */
package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

data class SeriesStream(
    @SerializedName("series_id") val seriesId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("plot") val plot: String? = null,
    @SerializedName("genre") val genre: String? = null,
    /** Epoch seconds, as a string. */
    @SerializedName("last_modified") val lastModified: String? = null,
    @SerializedName("rating") val rating: String? = null
)
