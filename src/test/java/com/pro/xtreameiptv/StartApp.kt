package com.pro.xtreameiptv

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric (the README's start command): launches MainActivity with the
 * stand-ins running, logs in when -Dpanel.user and -Dpanel.pass are given, and writes what the
 * screen shows to target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp")
class StartApp {
    init {
        System.setProperty("update.check.url", StandIns.updateUrl)
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val user = System.getProperty("panel.user")
        val pass = System.getProperty("panel.pass")
        // The condition idles once and returns true, so this only flushes pending work before the
        // fields are looked up.
        StandIns.waitFor(30) { rule.waitForIdle(); true }
        if (user != null && pass != null) {
            rule.onNodeWithText("Server URL or M3U link").performTextInput(System.getProperty("panel.host", StandIns.panelHost))
            rule.onNodeWithText("Username").performTextInput(user)
            rule.onNodeWithText("Password").performTextInput(pass)
            rule.onNodeWithText("LOGIN").performScrollTo().performClick()
            // The login counts as done once no node shows "LOGIN". If that has not happened within
            // 30 s, waitFor throws "timed out".
            StandIns.waitFor(30) { rule.waitForIdle(); rule.onAllNodes(hasText("LOGIN")).fetchSemanticsNodes().isEmpty() }
        }
        // A fixed 3000 ms settle time, during which waitFor keeps idling the looper and sleeping
        // 20 ms per round. Its 10 s limit is well above the 3 s it waits.
        val settle = System.currentTimeMillis() + 3000
        StandIns.waitFor(10) { rule.waitForIdle(); System.currentTimeMillis() > settle }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // maxDepth = Int.MAX_VALUE prints every level of the semantics tree, not a truncated dump.
        File("target/screen.txt").writeText(rule.onAllNodes(isRoot()).printToString(maxDepth = Int.MAX_VALUE))
        println("screen: target/screen.png, target/screen.txt")
    }
}
