/*
 * Orders EpisodeData by title via compareValues; any other argument type, including null, fails
 * the cast.
 */
package com.pro.xtreameiptv.ui

import java.util.Comparator

class EpisodeTitleComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as EpisodeData).title, (b as EpisodeData).title)
}
