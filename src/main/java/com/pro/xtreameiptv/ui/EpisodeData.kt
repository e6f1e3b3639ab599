/*
 * Holds one episode's title, id and container extension, defaulting to mp4.
 */
package com.pro.xtreameiptv.ui

data class EpisodeData(val title: String, val id: String, val containerExtension: String = "mp4")
