/*
 * Orders VOD streams newest first by added parsed as a Long. Missing or non-numeric values count
 * as 0, after any positive value.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.VodStream

class VodAddedDescendingComparator : Comparator<VodStream> {
    override fun compare(
        o1: VodStream,
        o2: VodStream
    ) = compareValues(o2.added?.let { it.toLongOrNull() } ?: 0L, o1.added?.let { it.toLongOrNull() } ?: 0L)
}
