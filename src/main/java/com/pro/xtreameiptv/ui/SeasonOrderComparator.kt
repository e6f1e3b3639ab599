package com.pro.xtreameiptv.ui

import java.util.Comparator

// Orders season labels numerically; labels that are not numbers count as 1
internal class SeasonOrderComparator : Comparator<String> {
    /**
     * "10" sorts after "2" here, unlike plain string order.
     */
    override fun compare(a: String, b: String): Int {
        // Non-numeric labels tie with season 1, so their order relative to it comes from the
        // sort's stability.
        val aNum = a.toIntOrNull() ?: 1
        val bNum = b.toIntOrNull() ?: 1
        return aNum.compareTo(bNum)
    }
}
