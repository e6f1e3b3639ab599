/*
 * A content-type function that returns null for every item.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

object DefaultItemContentType : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
