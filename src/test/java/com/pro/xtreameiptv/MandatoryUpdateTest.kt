/*
 * A Robolectric test that rewrites the update data to mark the update mandatory before
 * MainActivity starts. It then checks that the update dialog shows with no Remind Me Later option.
 */
package com.pro.xtreameiptv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp")
class MandatoryUpdateTest {
    init {
        System.setProperty("update.check.url", StandIns.updateUrl)
        // The replace only hits the exact text with one space after the colon. With any other
        // spacing the file stays non-mandatory, and the check below would fail.
        StandIns.updateFile.writeText(File("stubs/update.json").readText().replace("\"mandatory\": false", "\"mandatory\": true"))
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun restoreUpdateData() {
        File("stubs/update.json").copyTo(StandIns.updateFile, overwrite = true)
        System.clearProperty("update.check.url")
    }

    @Test
    fun aMandatoryUpdateOffersNoWayToDismissIt() {
        rule.waitForText("Faster channel switching", 30)
        // Back and outside clicks are off for a mandatory update, and there is no "Remind Me Later".
        org.junit.Assert.assertTrue(rule.onAllNodes(androidx.compose.ui.test.hasText("Remind Me Later")).fetchSemanticsNodes().isEmpty())
        // The dialog node is still present, which shows the dialog is showing and has not been
        // dismissed.
        rule.onAllNodes(androidx.compose.ui.test.isDialog()).fetchSemanticsNodes().isNotEmpty().let(org.junit.Assert::assertTrue)
    }
}
