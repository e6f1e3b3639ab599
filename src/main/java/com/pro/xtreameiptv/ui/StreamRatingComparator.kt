/*
 * Orders pairs by rating, highest first, with null ratings last.
 */
package com.pro.xtreameiptv.ui

import com.pro.xtreameiptv.model.SeriesStream

class StreamRatingComparator : Comparator<Pair<*, Float?>> {
    override fun compare(b: Pair<*, Float?>, a: Pair<*, Float?>): Int =
        compareValues(a.second, b.second)
}
