/*
 * Orders series newest first by lastModified, read as a number. A missing or non-numeric value
 * counts as 0.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.SeriesStream

class SeriesLastModifiedComparator : Comparator<SeriesStream> {
    override fun compare(a: SeriesStream, b: SeriesStream): Int {
        val timeB = b.lastModified?.toLongOrNull() ?: 0L
        val timeA = a.lastModified?.toLongOrNull() ?: 0L
        return timeB.compareTo(timeA)
    }
}
