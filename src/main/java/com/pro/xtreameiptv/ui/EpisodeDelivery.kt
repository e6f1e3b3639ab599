/*
 * Wraps a callback and an episode list; deliver passes the list to it.
 */
package com.pro.xtreameiptv.ui

class EpisodeDelivery(
        private val callback: (List<EpisodeData>) -> Unit,
        private val data: List<EpisodeData>
) {
    suspend fun deliver() {
        callback.invoke(data)
    }
}
