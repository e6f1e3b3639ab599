/*
 * Holds one film entry from a panel VOD list, with Gson mapping its snake_case keys; every field
 * defaults to null, and added and rating are kept as strings.
 */
package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

data class VodStream(
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null,
    /** Epoch seconds, as a string. */
    @SerializedName("added") val added: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("container_extension") val containerExtension: String? = null
)
