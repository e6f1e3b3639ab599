package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a panel category list. "all" and "fav" are synthetic ids added by
 * CategoryViewModel.
 */
data class Category(
    @SerializedName("category_id") val categoryId: String? = null,
    @SerializedName("category_name") val categoryName: String? = null
)
