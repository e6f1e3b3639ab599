/*
 * Covers ParentalControlManager's category and stream locks, adult-name detection and PIN rules,
 * and AppLanguageManager's lookups, fallback and category translation. Session unlocks are cleared
 * before each test and English is set after it, so one test's unlocks or language do not carry
 * into the next. The tests rely on defaults left in place: PIN "0000" and parental control
 * switched on.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParentalAndLanguageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before fun relock() = ParentalControlManager.relockAll()
    @After fun english() = AppLanguageManager.setLanguage(context, "en")

    @Test
    fun pinOpensALockedCategoryAndAWrongPinDoesNot() {
        ParentalControlManager.lockCategory(context, "12")
        assertTrue(ParentalControlManager.isCategoryLocked(context, "12", "Movies"))

        // A wrong PIN does not verify, and the category stays locked.
        assertFalse(ParentalControlManager.verifyPin(context, "1234"))
        assertTrue(ParentalControlManager.isCategoryLocked(context, "12", "Movies"))

        assertTrue(ParentalControlManager.verifyPin(context, "0000"))
        // After the default PIN verifies, a session unlock opens the category and the streams
        // inside it.
        ParentalControlManager.unlockCategoryForSession("12", "Movies")
        assertFalse(ParentalControlManager.isCategoryLocked(context, "12", "Movies"))
        assertFalse(ParentalControlManager.isStreamLocked(context, "12", "Movies", "Film", "7"))

        // relockAll ends session unlocks, while the stored lock on 12 stays.
        ParentalControlManager.relockAll()
        assertTrue(ParentalControlManager.isCategoryLocked(context, "12", "Movies"))
    }

    @Test
    fun adultNamesLockUntilControlIsTurnedOff() {
        // Adult names lock with no stored lock at all, and a stream is locked by its own name even
        // in an unlocked category such as News.
        assertTrue(ParentalControlManager.isCategoryLocked(context, "99", "XXX Night"))
        assertTrue(ParentalControlManager.isStreamLocked(context, "1", "News", "Adult Channel", "5"))
        // Short keywords match whole words only.
        assertFalse(ParentalControlManager.isAdult("Essex Cambridge News"))
        assertTrue(ParentalControlManager.isAdult("Movies 18+"))
        // Longer keywords match whole words too.
        assertFalse(ParentalControlManager.isAdult("Bangladesh Transport TV"))
        assertFalse(ParentalControlManager.isCategoryLocked(context, "1", "News"))

        // Turning control off removes name-based locks; it is turned on again so later tests keep
        // the default.
        ParentalControlManager.setEnabled(context, false)
        assertFalse(ParentalControlManager.isCategoryLocked(context, "99", "XXX Night"))
        ParentalControlManager.setEnabled(context, true)
    }

    @Test
    fun newPinNeedsFourCharactersAndThenReplacesTheDefault() {
        // "12" is shorter than four characters, so it is refused and the default still verifies.
        assertFalse(ParentalControlManager.setPin(context, "12"))
        assertTrue(ParentalControlManager.verifyPin(context, "0000"))
        assertTrue(ParentalControlManager.setPin(context, "4321"))
        assertFalse(ParentalControlManager.verifyPin(context, "0000"))
        // The leading space is accepted, so input is trimmed before the comparison.
        assertTrue(ParentalControlManager.verifyPin(context, " 4321"))
        // Restores the default PIN that other tests rely on.
        ParentalControlManager.setPin(context, "0000")
    }

    @Test
    fun languageSwitchChangesLabelsAndMissingKeysFallBackToEnglish() {
        val english = AppLanguageManager.t("favorites")
        AppLanguageManager.setLanguage(context, "id")
        assertFalse(english == AppLanguageManager.t("favorites"))
        // Indonesian has no "no_epg"; the English text stands in.
        assertEquals("No upcoming schedule available", AppLanguageManager.t("no_epg"))
        // An unknown key comes back as the key itself.
        assertEquals("no_such_key", AppLanguageManager.t("no_such_key"))

        // init reads the stored choice back as "id", so setLanguage persists it.
        AppLanguageManager.init(context)
        assertEquals("id", AppLanguageManager.currentLanguage)
        AppLanguageManager.setLanguage(context, "en")
        assertEquals(english, AppLanguageManager.t("favorites"))
    }

    @Test
    fun categoryNamesTranslateTheirFirstGenre() {
        AppLanguageManager.setLanguage(context, "es")
        // In Spanish the first genre word is translated, the rest stays, and the outer spaces are
        // trimmed.
        assertEquals("Acción Comedy", AppLanguageManager.translateCategory(" Action Comedy "))
        assertEquals(AppLanguageManager.t("favorites"), AppLanguageManager.translateCategory("fav"))
        // A name with no known genre is returned unchanged.
        assertEquals("Local TV", AppLanguageManager.translateCategory("Local TV"))
    }
}
