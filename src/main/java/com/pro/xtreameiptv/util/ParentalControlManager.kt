/*
 * Decides whether categories and streams are hidden behind a PIN, combining keyword matching on
 * names, a persisted set of manually locked category ids and in-memory session unlocks. The PIN,
 * the on/off switch, the hide-adult flag and the manual locks live in a private SharedPreferences
 * file. Session unlocks are plain sets plus a flag on this object, and they last until relockAll
 * or process death. isStreamLocked checks stream-level state first and then falls through to
 * isCategoryLocked, so both share the same enabled and session-wide checks. None of the unlock
 * methods checks a PIN itself; verifyPin is a separate call.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Manages parental control: per-category locking with PIN protection.
 */
object ParentalControlManager {

    private const val PREFS_NAME = "loop_parental_control_prefs"
    private const val KEY_PIN = "parental_pin"
    private const val KEY_LOCKED_CATEGORIES = "locked_categories"
    private const val KEY_HIDE_ADULT = "hide_adult_completely"
    private const val KEY_ENABLED = "parental_enabled"
    private const val DEFAULT_PIN = "0000"

    // In-memory set of unlocked categories (cleared when app closes)
    private val sessionUnlockedCategories = mutableSetOf<String>()
    /**
     * Holds stream ids unlocked one at a time by unlockStreamForSession, and only isStreamLocked
     * consults it.
     */
    private val sessionUnlockedStreams = mutableSetOf<String>()

    /**
     * isAdult matches these against a lowercased, separator-normalized name, which works because
     * every entry is lowercase.
     */
    private val ADULT_KEYWORDS = listOf(
        "adult", "xxx", "porn", "18+", "+18", "for adult", "for adults", "erotic", "erotica", 
        "sex", "mature", "nsfw", "hentai", "fetish", "sensual", "babe", "hot girl",
        "red light", "brazzers", "playboy", "hustler", "penthouse", "vivid", "dorcel",
        "evilangel", "naughty", "privat", "passion", "lust", "taboo", "uncensored",
        "strip", "glamour", "playgirl", "babes", "dating", "night club", "sexy",
        "hardcore", "softcore", "escort", "webcam", "anal", "cams", "cam",
        "milf", "teen", "dick", "tits", "boobs", "pussy", "blowjob", "bang",
        "cock", "amateur", "lesbian", "shemale", "trans", "fetish"
    )

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getPin(context: Context): String {
        // Falls back to DEFAULT_PIN until setPin has saved a value, so a fresh install accepts
        // that default.
        return getPrefs(context).getString(KEY_PIN, DEFAULT_PIN) ?: DEFAULT_PIN
    }

    fun setPin(context: Context, pin: String): Boolean {
        // Only length is checked: any string of four or more characters is stored, and a shorter
        // one returns false with nothing written.
        return if (pin.length >= 4) {
            getPrefs(context).edit().putString(KEY_PIN, pin).apply()
            true
        } else false
    }

    fun verifyPin(context: Context, pin: String): Boolean {
        // Both sides are trimmed, so a PIN typed as " 1234 " still matches a stored "1234".
        return pin.trim() == getPin(context).trim()
    }

    fun isEnabled(context: Context): Boolean =
        getPrefs(context).getBoolean(KEY_ENABLED, true)

    fun setEnabled(context: Context, enabled: Boolean) {
        getPrefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply()
        // Turning control off also sets the session-wide unlock, so enabling it again still leaves
        // everything unlocked until relockAll runs.
        if (!enabled) unlockAllAdultForSession()
    }

    fun shouldHideAdult(context: Context): Boolean =
        getPrefs(context).getBoolean(KEY_HIDE_ADULT, false)

    fun setHideAdult(context: Context, hide: Boolean) {
        getPrefs(context).edit().putBoolean(KEY_HIDE_ADULT, hide).apply()
    }

    fun isAdult(name: String?): Boolean {
        if (name.isNullOrBlank()) return false
        val n = name.lowercase()
        // Replace common separators with spaces for whole-word matching; "+" stays, for "18+" and
        // "+18"
        val normalized = n.replace("_", " ")
                         .replace("-", " ")
                         .replace("[", " ")
                         .replace("]", " ")
                         .replace("(", " ")
                         .replace(")", " ")
                         .replace(".", " ")

        // A short keyword (three characters or fewer) must equal one space-separated token, while
        // a longer one must appear bounded by spaces in the padded string, which also lets
        // multi-word phrases match; for example "Movies (Adult)" normalizes to "movies  adult ",
        // and " movies  adult  " contains " adult ".
        return ADULT_KEYWORDS.any { keyword ->
            if (keyword.length <= 3) {
                // For short keywords like "sex", "xxx", "cam", use whole word matching
                // to avoid matching "Essex", "Saxe-Coburg", "Cambridge" etc.
                normalized.split(" ").any { it == keyword }
            } else {
                // Longer keywords and phrases match whole words too, so "Bangladesh" or "Transport"
                // is not taken for "bang" or "trans"
                " $normalized ".contains(" $keyword ")
            }
        }
    }

    /**
     * Applies the same keyword test as isAdult to category names.
     */
    fun isAdultCategory(name: String?): Boolean = isAdult(name)

    fun getLockedCategories(context: Context): Set<String> {
        // Returns the stored set itself or an empty set, and the writers below copy it before
        // changing it.
        return getPrefs(context).getStringSet(KEY_LOCKED_CATEGORIES, emptySet()) ?: emptySet()
    }

    fun isCategoryCustomLocked(context: Context, categoryId: String?): Boolean {
        if (categoryId.isNullOrEmpty()) return false
        return getLockedCategories(context).contains(categoryId)
    }

    fun setCategoryLocked(context: Context, categoryId: String, locked: Boolean) {
        // Copies into a new mutable set before editing, because a set returned by
        // SharedPreferences must not be modified in place and writing back the same instance may
        // not persist.
        val current = getLockedCategories(context).toMutableSet()
        if (locked) current.add(categoryId) else current.remove(categoryId)
        getPrefs(context).edit().putStringSet(KEY_LOCKED_CATEGORIES, current).apply()
    }

    fun toggleCategoryLock(context: Context, categoryId: String) {
        val current = getLockedCategories(context).toMutableSet()
        // Flips membership in one read-modify-write, so a locked id becomes unlocked and an
        // unlocked one becomes locked.
        if (current.contains(categoryId)) current.remove(categoryId) else current.add(categoryId)
        getPrefs(context).edit().putStringSet(KEY_LOCKED_CATEGORIES, current).apply()
    }

    fun unlockCategoryForSession(categoryId: String?, categoryName: String?) {
        // Both the id and the name are recorded because the lock checks match either one; empty
        // values are skipped, so an empty string never becomes a match.
        if (!categoryId.isNullOrEmpty()) {
            sessionUnlockedCategories.add(categoryId)
        }
        if (!categoryName.isNullOrEmpty()) {
            sessionUnlockedCategories.add(categoryName)
        }
    }

    fun unlockCategory(context: Context, categoryId: String) {
        setCategoryLocked(context, categoryId, false)
    }

    fun lockCategory(context: Context, categoryId: String) {
        setCategoryLocked(context, categoryId, true)
    }

    fun isCategoryLocked(context: Context, categoryId: String?, categoryName: String?): Boolean {
        if (!isEnabled(context)) return false
        // The session-wide unlock overrides every rule below, including keyword matches.
        if (isSessionAdultUnlocked) return false

        // A null id becomes an empty string, which never matches a session unlock because empty
        // values are never added.
        val id = categoryId ?: ""
        // Temporarily unlocked for this session? Check by both ID and name
        if (sessionUnlockedCategories.contains(id) || sessionUnlockedCategories.contains(categoryName ?: "")) return false

        // ANY category with an "adult" indicator in its name is locked
        if (isAdultCategory(categoryName)) return true

        // Manually locked (string IDs).
        val locked = getPrefs(context).getStringSet(KEY_LOCKED_CATEGORIES, emptySet()) ?: emptySet()
        
        // Check if ID is in manual lock list
        if ((id.isNotEmpty() && locked.contains(id)) || (categoryName != null && locked.contains(categoryName.lowercase()))) return true

        return false
    }

    /**
     * Set by unlockAllAdultForSession and by setEnabled(false), and cleared only by relockAll;
     * while it is true, no category or stream is reported locked.
     */
    private var isSessionAdultUnlocked = false

    fun unlockStreamForSession(streamId: String?) {
        if (!streamId.isNullOrEmpty()) {
            sessionUnlockedStreams.add(streamId)
        }
    }

    fun unlockAllAdultForSession() {
        isSessionAdultUnlocked = true
    }

    fun isStreamLocked(context: Context, categoryId: String?, categoryName: String?, streamName: String?, streamId: String? = null): Boolean {
        if (!isEnabled(context)) return false
        if (isSessionAdultUnlocked) return false
        // Stream unlocks are matched by id only, so a call without streamId cannot use them.
        if (!streamId.isNullOrEmpty() && sessionUnlockedStreams.contains(streamId)) return false
        
        val catId = categoryId ?: ""
        // Repeats the category session check before the stream-name test, so an unlocked category
        // also opens streams whose own names match a keyword.
        if (sessionUnlockedCategories.contains(catId) || sessionUnlockedCategories.contains(categoryName ?: "")) return false

        // If the stream itself has an adult keyword
        if (isAdult(streamName)) return true
        
        // Once the stream and session state have not decided the result, the category rules settle
        // it, and the enabled and session checks run again there.
        return isCategoryLocked(context, categoryId, categoryName)
    }

    /**
     * After this, only the persisted settings and keyword matches decide locks again.
     */
    fun relockAll() {
        sessionUnlockedCategories.clear()
        sessionUnlockedStreams.clear()
        isSessionAdultUnlocked = false
    }
}
