/*
 * Checks that XtreamTheme's background follows the choice made in ThemeManager: LoopBackground at
 * the start and after "Dark", and another colour after "Light". The captured background is
 * rewritten on every composition of the content, so waitForIdle after each applyTheme lets the
 * recomposition land before the assertion.
 */
package com.pro.xtreameiptv.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.pro.xtreameiptv.ui.ThemeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XtreamThemeTest {
    @get:Rule val rule = createComposeRule()

    @Test
    fun theThemeFollowsTheChoiceMadeInThemeManager() {
        val themeManager = ThemeManager(ApplicationProvider.getApplicationContext())
        var background = Color.Unspecified
        rule.setContent { XtreamTheme { background = MaterialTheme.colorScheme.background } }
        rule.waitForIdle()
        assertEquals(LoopBackground, background)

        themeManager.applyTheme("Light")
        rule.waitForIdle()
        assertNotEquals(LoopBackground, background)
        themeManager.applyTheme("Dark")
        rule.waitForIdle()
        assertEquals(LoopBackground, background)
    }
}
