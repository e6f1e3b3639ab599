/*
 * A key function that ignores its category and always returns null.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.Category

internal object CategoryGridNullKey : Function1<Category, Nothing?> {
    override fun invoke(category: Category): Nothing? = null
}
