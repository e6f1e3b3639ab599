package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

/**
 * For display, a blank name with streamId 42 becomes "Channel 42". If streamId is also null, the
 * result is just "Channel", because the trim drops the trailing space.
 */
data class LiveStream(
    @SerializedName("stream_id") val streamId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("stream_icon") val streamIcon: String? = null
) {
    /** The name as shown in lists: trimmed, and never empty. */
    val displayName: String
        get() = name?.trim().orEmpty().ifEmpty { "Channel ${streamId ?: ""}".trim() }
}
