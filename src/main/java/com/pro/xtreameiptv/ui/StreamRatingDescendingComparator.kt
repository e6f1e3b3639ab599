/*
 * Orders pairs by their Float second value, highest first, and ignores the first value.
 */
package com.pro.xtreameiptv.ui

class StreamRatingDescendingComparator : Comparator<Pair<*, Float>> {
    override fun compare(
        o1: Pair<*, Float>,
        o2: Pair<*, Float>
    ) = compareValues(o2.second, o1.second)
}
