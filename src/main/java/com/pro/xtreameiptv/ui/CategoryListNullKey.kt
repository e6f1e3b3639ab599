package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category

/**
 * Maps every category to null; the return type Nothing? allows no other value.
 */
internal object CategoryListNullKey : Function1<Category, Nothing?> {
    override fun invoke(category: Category): Nothing? = null
}
