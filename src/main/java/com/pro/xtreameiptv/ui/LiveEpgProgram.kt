/*
 * One program entry: a title, plus description, start and end text and timestamps that default to
 * empty or zero.
 */
package com.pro.xtreameiptv.ui

data class LiveEpgProgram(
    val title: String,
    val description: String = "",
    val start: String = "",
    val end: String = "",
    val startTimestamp: Long = 0L,
    val stopTimestamp: Long = 0L
)
