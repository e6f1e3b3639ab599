package com.pro.xtreameiptv

import java.io.File
import java.net.ServerSocket
import org.robolectric.shadows.ShadowLooper

/**
 * Starts stubs/standins.py (the panel and update-server stand-ins) once per test JVM, on free
 * loopback ports. The update stand-in answers [updateFile], which tests may rewrite.
 */
object StandIns {
    val updateFile: File = File.createTempFile("update", ".json").apply { deleteOnExit() }
    /**
     * Lazy, so the script starts once per JVM, on the first read of panelHost or updateUrl. The
     * checked-in stubs/update.json is copied first, so tests that rewrite updateFile never change
     * it.
     */
    private val ports: Pair<Int, Int> by lazy {
        File("stubs/update.json").copyTo(updateFile, overwrite = true)
        val process = ProcessBuilder(
            "python3", "stubs/standins.py", "--panel", "0", "--update", "0", "--update-data", updateFile.path
        ).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // Port 0 lets the script pick free ports, and its first output line reports both. stderr
        // is merged, so a start error becomes that line and shows in the message below.
        val line = process.inputStream.bufferedReader().readLine()
        val match = Regex("panel=(\\d+) update=(\\d+)").find(line ?: "") ?: error("stand-ins did not start: $line")
        match.groupValues[1].toInt() to match.groupValues[2].toInt()
    }

    /** The panel's base URL, as a user types it (no trailing slash). */
    val panelHost: String get() = "http://127.0.0.1:${ports.first}"
    val updateUrl: String get() = "http://127.0.0.1:${ports.second}/updates/"
    const val USER = "demo"
    const val PASS = "demo123"

    /** A loopback port that nothing listens on. */
    fun deadHost(): String = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"

    /** Runs the main looper until [done] holds, for at most [seconds]. */
    fun waitFor(seconds: Int = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        // done is checked before any idling, so a condition that already holds returns at once.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}

/** Lets the stand-ins' answers reach the main thread and the screen until [text] shows. */
fun androidx.compose.ui.test.junit4.ComposeContentTestRule.waitForText(text: String, seconds: Int = 20) = StandIns.waitFor(seconds) {
    waitForIdle()
    onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
}
