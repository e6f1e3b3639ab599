/*
 * A single shared function that ignores its argument and returns null.
 */
package com.pro.xtreameiptv.ui

import kotlin.jvm.internal.Lambda

object NullContentTypeLambda : Lambda<Nothing?>(1), (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
