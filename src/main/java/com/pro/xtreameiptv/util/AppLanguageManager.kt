/*
 * Keeps the app's interface language as observable Compose state and turns text keys and provider
 * category names into strings of that language. init loads the saved language code from shared
 * preferences into the state, and setLanguage changes the state and writes it back. t and
 * translateCategory read the state again on every call, so their output follows the latest choice
 * without any cache to clear. Interface text comes from a per-language key table and category
 * names from a separate per-language genre table; both fall back to English when the current code
 * or a key has no entry. init should run before the first lookup, because until it does every
 * lookup uses the built-in English default.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import java.util.regex.Pattern

/**
 * The object holds the single language state, so every caller in the process shares one current
 * language; there is no per-screen, per-activity or per-context setting, and a change made
 * anywhere shows everywhere.
 */
object AppLanguageManager {

    /**
     * Name of the preference file. init and setLanguage both open it by this constant, so changing
     * the name means a choice saved under the old name is no longer found and the app starts in
     * English on the next launch.
     */
    private const val PREF_NAME = "app_language_prefs"
    /**
     * Key under which the chosen code is stored as a plain string. As with the file name, renaming
     * it leaves the old value unread, so existing installs silently fall back to the "en" default
     * in init.
     */
    private const val KEY_LANG = "selected_language_code"

    /**
     * Holds the active language code. Because it is Compose snapshot state, a composable that
     * reads it during composition, directly or through t, translateCategory or currentLanguage, is
     * recomposed when init or setLanguage assigns a new value. It starts as "en", so lookups made
     * before init produce English text rather than failing.
     */
    private val currentLanguageState = mutableStateOf("en")
    /**
     * Read-only view for callers. Writes go only through init and setLanguage, which keeps the
     * in-memory value and the stored preference in step; reading this getter inside a composable
     * also subscribes it to language changes.
     */
    val currentLanguage: String get() = currentLanguageState.value

    /**
     * Copies the persisted choice into the state; calling it again just reloads the same value.
     * The stored code is not checked against supportedLanguages, so a code with no table makes
     * both t and translateCategory use the English tables.
     */
    fun init(context: Context) {
        // setLanguage opens the same file with the same mode; within a process the platform hands
        // back one shared preferences instance per name, so a value set there is visible here.
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // getString is typed nullable, so the elvis keeps the result a non-null String. On a first
        // run with nothing saved, the "en" default is returned directly and the elvis branch is
        // not reached.
        val savedLang = prefs.getString(KEY_LANG, "en") ?: "en"
        // Assigning the state recomposes any UI already reading it, so calling init after screens
        // are on display switches them in place rather than needing a restart.
        currentLanguageState.value = savedLang
    }

    /**
     * Switches the language for the whole app and remembers it across restarts. The code is taken
     * as given: an unsupported or empty code is both used and stored, and every lookup then
     * resolves through the English fallbacks until a supported code is set.
     */
    fun setLanguage(context: Context, languageCode: String) {
        // The state changes before the write, so the UI updates at once and does not wait for the
        // preference to be saved.
        currentLanguageState.value = languageCode
        // Opens the same file and key that init reads, which is what lets the choice survive a
        // restart.
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an init later in the same process sees the new code even before the disk write ends;
        // a failed disk write is not reported to the caller.
        prefs.edit().putString(KEY_LANG, languageCode).apply()
    }

    /**
     * Looks up interface text for a key in the current language. Example: with "de" active,
     * t("movies") returns "FILME"; t("back") finds no German entry and returns the English "Back";
     * an unknown key such as "foo" is returned as "foo", so a typo in a key shows up on screen as
     * the key itself.
     */
    fun t(key: String): String {
        // Read once so both lookups in the chain use the same code even if setLanguage runs
        // meanwhile; the read also subscribes a calling composable to later changes.
        val langCode = currentLanguageState.value
        // A key missing from this language's table takes the English text; one missing there too
        // is shown as the key itself.
        return translations[langCode]?.get(key) ?: translations["en"]?.get(key) ?: key
    }

    /**
     * One selectable language. code is the value setLanguage stores and the key into both
     * translation maps, so it must match those map keys exactly, including case. displayName,
     * nativeName and flag are display data that no lookup in this object reads.
     */
    data class SupportedLanguage(
        val code: String,
        val displayName: String,
        val nativeName: String,
        val flag: String
    )

    /**
     * Twelve entries, and each code has a table in both translations and categoryTranslations. A
     * language added here without tables can still be selected, but all its interface text and
     * category names then show in English.
     */
    val supportedLanguages = listOf(
        SupportedLanguage("en", "English", "English", "🇬🇧"),
        SupportedLanguage("ur", "Urdu", "اردو", "🇵🇰"),
        SupportedLanguage("ar", "Arabic", "العربية", "🇸🇦"),
        SupportedLanguage("ms", "Malay", "Bahasa Melayu", "🇲🇾"),
        SupportedLanguage("es", "Spanish", "Español", "🇪🇸"),
        SupportedLanguage("de", "German", "Deutsch", "🇩🇪"),
        SupportedLanguage("fr", "French", "Français", "🇫🇷"),
        SupportedLanguage("pt", "Portuguese", "Português", "🇵🇹"),
        SupportedLanguage("ru", "Russian", "Русский", "🇷🇺"),
        SupportedLanguage("tr", "Turkish", "Türkçe", "🇹🇷"),
        SupportedLanguage("hi", "Hindi", "हिन्दी", "🇮🇳"),
        SupportedLanguage("id", "Indonesian", "Bahasa Indonesia", "🇮🇩")
    )

    /**
     * Interface text per language code, then per key. The English table contains every key found
     * in the other tables, so a key missing from a language always has an English text to fall
     * back to. A key added only to English shows in English under every other language, while a
     * key placed in some other table but not in English shows as the raw key wherever that
     * language is not active.
     */
    private val translations: Map<String, Map<String, String>> = mapOf(
        "en" to mapOf(
            "live_tv" to "LIVE TV",
            "movies" to "MOVIES",
            "series" to "SERIES",
            "downloads" to "DOWNLOADS",
            "sync" to "Sync",
            "change_playlist" to "Change Playlist",
            "settings" to "Settings",
            "playlists" to "Playlists",
            "all_channels" to "All Channels",
            "all_movies" to "All Movies",
            "all_series" to "All Series",
            "favorites" to "Favorites",
            "recently_added" to "Recently Added",
            "recently_played" to "Recently Played",
            "continue_watching" to "Continue Watching",
            "browse_categories" to "Browse Categories",
            "recently_added_movies" to "Recently Added Movies",
            "recently_added_series" to "Recently Added Series",
            "featured_live_tv" to "Featured Live TV",
            "view_all" to "View All",
            "search_hint" to "Search channels, movies, series...",
            "search_categories" to "Search categories...",
            "search_channels" to "Search channels...",
            "search_movies" to "Search movies...",
            "search_series" to "Search series...",
            "voice_search" to "Listening (Speak in English)...",
            "parental_control" to "Parental Control",
            "restricted_category" to "Restricted Category",
            "enter_pin" to "Enter 4-Digit PIN",
            "unlock" to "Unlock",
            "cancel" to "Cancel",
            "play" to "Play",
            "resume" to "Resume",
            "language" to "Language",
            "choose_language" to "Choose Language",
            "app_info" to "App Info",
            "logout" to "Logout",
            "exit" to "Exit",
            "channels" to "Channels",
            "shows" to "Shows",
            "saved_offline" to "Offline & Saved",
            "days_left" to "Days Left",
            "expired" to "Expired",
            "add_new_playlist" to "Add New Playlist (Web Portal)",
            "refresh_list" to "Refresh List",
            "active" to "ACTIVE",
            "now_playing" to "NOW PLAYING",
            "upcoming_schedule" to "UPCOMING SCHEDULE",
            "no_epg" to "No upcoming schedule available",
            "switch_playlist" to "Switch Playlist",
            "account" to "Account",
            "account_desc" to "Account details, plan & device MAC",
            "playlists_desc" to "Switch between playlists",
            "language_desc" to "Choose the interface language",
            "parental_desc" to "Set the PIN & lock adult content",
            "playback" to "Streaming & Playback",
            "playback_desc" to "Streaming options and HLS/TS decoders",
            "update_app" to "Update App",
            "update_desc" to "Check for updates on portal.example",
            "support" to "Help & Support",
            "support_desc" to "Website, help & contact",
            "clear_cache" to "Clear Cache",
            "cache_desc" to "Clear app data & images",
            "app_info_desc" to "Version 2.0 & platform details",
            "sign_out" to "Sign Out",
            "signout_desc" to "Disconnect the active playlist",
            "back" to "Back"
        ),
        "ur" to mapOf(
            "live_tv" to "لائیو ٹی وی",
            "movies" to "فلمیں",
            "series" to "ڈرامے و سیریز",
            "downloads" to "ڈاؤن لوڈز",
            "sync" to "تازہ کریں",
            "change_playlist" to "پلے لسٹ تبدیل کریں",
            "settings" to "ترتیبات",
            "playlists" to "پلے لسٹس",
            "all_channels" to "تمام چینلز",
            "all_movies" to "تمام فلمیں",
            "all_series" to "تمام سیریز",
            "favorites" to "پسندیدہ",
            "recently_added" to "نئی شامل شدہ",
            "recently_played" to "حال ہی میں دیکھی گئی",
            "continue_watching" to "دیکھنا جاری رکھیں",
            "browse_categories" to "کیٹگریز دیکھیں",
            "recently_added_movies" to "نئی فلمیں",
            "recently_added_series" to "نئی سیریز",
            "featured_live_tv" to "نمایاں لائیو ٹی وی",
            "view_all" to "سب دیکھیں",
            "search_hint" to "چینل یا فلم تلاش کریں...",
            "search_categories" to "کیٹگری تلاش کریں...",
            "search_channels" to "چینل تلاش کریں...",
            "search_movies" to "فلمیں تلاش کریں...",
            "search_series" to "سیریز تلاش کریں...",
            "voice_search" to "بولیں (انگریزی میں)...",
            "parental_control" to "والدین کنٹرول",
            "restricted_category" to "محفوظ کیٹگری",
            "enter_pin" to "4 ہندسوں کا پن درج کریں",
            "unlock" to "کھولیں",
            "cancel" to "منسوخ",
            "play" to "چلائیں",
            "resume" to "وہیں سے چلائیں",
            "language" to "زبان",
            "choose_language" to "زبان منتخب کریں",
            "app_info" to "ایپ کی معلومات",
            "logout" to "لاگ آؤٹ",
            "exit" to "بند کریں",
            "channels" to "چینلز",
            "shows" to "شوز",
            "saved_offline" to "محفوظ شدہ",
            "days_left" to "دن باقی ہیں",
            "expired" to "میعاد ختم",
            "add_new_playlist" to "نئی پلے لسٹ شامل کریں (ویب پورٹل)",
            "refresh_list" to "فہرست تازہ کریں",
            "active" to "فعال",
            "now_playing" to "اب چل رہا ہے",
            "upcoming_schedule" to "آنے والے پروگرام",
            "no_epg" to "کوئی شیڈول دستیاب نہیں",
            "switch_playlist" to "پلے لسٹ تبدیل کریں"
        ),
        "ar" to mapOf(
            "live_tv" to "البث المباشر",
            "movies" to "الأفلام",
            "series" to "المسلسلات",
            "downloads" to "التنزيلات",
            "sync" to "تحديث",
            "change_playlist" to "تغيير القائمة",
            "settings" to "الإعدادات",
            "playlists" to "قوائم التشغيل",
            "all_channels" to "جميع القنوات",
            "all_movies" to "جميع الأفلام",
            "all_series" to "جميع المسلسلات",
            "favorites" to "المفضلة",
            "recently_added" to "المضافة حديثاً",
            "recently_played" to "شوهدت مؤخراً",
            "continue_watching" to "متابعة المشاهدة",
            "browse_categories" to "تصفح الفئات",
            "recently_added_movies" to "أحدث الأفلام",
            "recently_added_series" to "أحدث المسلسلات",
            "featured_live_tv" to "قنوات مميزة",
            "view_all" to "عرض الكل",
            "search_hint" to "بحث عن قنوات، أفلام...",
            "search_categories" to "بحث في الفئات...",
            "search_channels" to "بحث في القنوات...",
            "search_movies" to "بحث في الأفلام...",
            "search_series" to "بحث في المسلسلات...",
            "voice_search" to "تحدث الآن...",
            "parental_control" to "الرقابة الأبوية",
            "restricted_category" to "فئة محمية",
            "enter_pin" to "أدخل الرمز السري",
            "unlock" to "فتح",
            "cancel" to "إلغاء",
            "play" to "تشغيل",
            "resume" to "استئناف",
            "language" to "اللغة",
            "choose_language" to "اختر اللغة",
            "app_info" to "معلومات التطبيق",
            "logout" to "تسجيل خروج",
            "exit" to "خروج",
            "channels" to "قناة",
            "shows" to "عرض",
            "saved_offline" to "محفوظ بدون إنترنت",
            "days_left" to "أيام متبقية",
            "expired" to "منتهي الصلاحية",
            "add_new_playlist" to "إضافة قائمة جديدة (بوابة الويب)",
            "refresh_list" to "تحديث القائمة",
            "active" to "نشط",
            "now_playing" to "يعرض الآن",
            "upcoming_schedule" to "الجدول القادم",
            "no_epg" to "لا يوجد جدول متاح",
            "switch_playlist" to "تبديل القائمة"
        ),
        "ms" to mapOf(
            "live_tv" to "TV LANGSUNG",
            "movies" to "FILEM",
            "series" to "SIRI TV",
            "downloads" to "MUAT TURUN",
            "sync" to "Segerak",
            "change_playlist" to "Tukar Senarai",
            "settings" to "Tetapan",
            "playlists" to "Senarai Main",
            "all_channels" to "Semua Saluran",
            "all_movies" to "Semua Filem",
            "all_series" to "Semua Siri",
            "favorites" to "Kegemaran",
            "recently_added" to "Baru Ditambah",
            "recently_played" to "Baru Dimainkan",
            "continue_watching" to "Teruskan Menonton",
            "browse_categories" to "Kategori",
            "recently_added_movies" to "Filem Baru Ditambah",
            "recently_added_series" to "Siri Baru Ditambah",
            "featured_live_tv" to "Saluran Pilihan",
            "view_all" to "Lihat Semua",
            "search_hint" to "Cari saluran, filem...",
            "search_categories" to "Cari kategori...",
            "search_channels" to "Cari saluran...",
            "search_movies" to "Cari filem...",
            "search_series" to "Cari siri...",
            "voice_search" to "Bercakap dalam Bahasa Inggeris...",
            "parental_control" to "Kawalan Ibu Bapa",
            "restricted_category" to "Kategori Terhad",
            "enter_pin" to "Masukkan PIN 4-Digit",
            "unlock" to "Buka Kunci",
            "cancel" to "Batal",
            "play" to "Main",
            "resume" to "Sambung",
            "language" to "Bahasa",
            "choose_language" to "Pilih Bahasa",
            "app_info" to "Maklumat Aplikasi",
            "logout" to "Log Keluar",
            "exit" to "Keluar",
            "channels" to "Saluran",
            "shows" to "Rancangan",
            "saved_offline" to "Luar Talian & Disimpan",
            "days_left" to "Hari Tinggal",
            "expired" to "Tamat Tempoh",
            "add_new_playlist" to "Tambah Senarai Baru (Portal Web)",
            "refresh_list" to "Muat Semula",
            "active" to "AKTIF",
            "now_playing" to "SEDANG DITAYANGKAN",
            "upcoming_schedule" to "JADUAL SETERUSNYA",
            "no_epg" to "Tiada jadual tersedia",
            "switch_playlist" to "Tukar Senarai Main"
        ),
        "es" to mapOf(
            "live_tv" to "TV EN VIVO",
            "movies" to "PELÍCULAS",
            "series" to "SERIES",
            "downloads" to "DESCARGAS",
            "sync" to "Sincronizar",
            "change_playlist" to "Cambiar Lista",
            "settings" to "Ajustes",
            "playlists" to "Listas",
            "all_channels" to "Todos los Canales",
            "all_movies" to "Todas las Películas",
            "all_series" to "Todas las Series",
            "favorites" to "Favoritos",
            "recently_added" to "Añadidos Recientemente",
            "recently_played" to "Vistos Recientemente",
            "continue_watching" to "Continuar Viendo",
            "browse_categories" to "Categorías",
            "recently_added_movies" to "Películas Recientes",
            "recently_added_series" to "Series Recientes",
            "featured_live_tv" to "Canales Destacados",
            "view_all" to "Ver Todo",
            "search_hint" to "Buscar canales, películas...",
            "search_categories" to "Buscar categorías...",
            "search_channels" to "Buscar canales...",
            "search_movies" to "Buscar películas...",
            "search_series" to "Buscar series...",
            "voice_search" to "Hable ahora...",
            "parental_control" to "Control Parental",
            "restricted_category" to "Categoría Restringida",
            "enter_pin" to "Introducir PIN de 4 dígitos",
            "unlock" to "Desbloquear",
            "cancel" to "Cancelar",
            "play" to "Reproducir",
            "resume" to "Reanudar",
            "language" to "Idioma",
            "choose_language" to "Elegir Idioma",
            "app_info" to "Info de App",
            "logout" to "Cerrar Sesión",
            "exit" to "Salir",
            "channels" to "Canales",
            "shows" to "Series",
            "saved_offline" to "Guardado sin conexión",
            "days_left" to "Días Restantes",
            "expired" to "Expirado",
            "add_new_playlist" to "Añadir Lista (Portal Web)",
            "refresh_list" to "Actualizar",
            "active" to "ACTIVO",
            "now_playing" to "EN EMISIÓN",
            "upcoming_schedule" to "PRÓXIMA PROGRAMACIÓN",
            "no_epg" to "Sin guía disponible",
            "switch_playlist" to "Cambiar Lista"
        ),
        "de" to mapOf(
            "live_tv" to "LIVE TV",
            "movies" to "FILME",
            "series" to "SERIEN",
            "downloads" to "DOWNLOADS",
            "sync" to "Sync",
            "change_playlist" to "Playlist Wechseln",
            "settings" to "Einstellungen",
            "playlists" to "Wiedergabelisten",
            "all_channels" to "Alle Sender",
            "all_movies" to "Alle Filme",
            "all_series" to "Alle Serien",
            "favorites" to "Favoriten",
            "recently_added" to "Neu Hinzugefügt",
            "recently_played" to "Zuletzt Gesehen",
            "continue_watching" to "Weiterschauen",
            "browse_categories" to "Kategorien",
            "recently_added_movies" to "Neue Filme",
            "recently_added_series" to "Neue Serien",
            "featured_live_tv" to "Empfohlene Sender",
            "view_all" to "Alle Anzeigen",
            "search_hint" to "Sender, Filme suchen...",
            "search_categories" to "Kategorien suchen...",
            "search_channels" to "Sender suchen...",
            "search_movies" to "Filme suchen...",
            "search_series" to "Serien suchen...",
            "voice_search" to "Sprechen...",
            "parental_control" to "Kindersicherung",
            "restricted_category" to "Gesperrte Kategorie",
            "enter_pin" to "4-stelligen PIN eingeben",
            "unlock" to "Entsperren",
            "cancel" to "Abbrechen",
            "play" to "Abspielen",
            "resume" to "Fortsetzen",
            "language" to "Sprache",
            "choose_language" to "Sprache Wählen",
            "app_info" to "App Info",
            "logout" to "Abmelden",
            "exit" to "Beenden",
            "channels" to "Sender",
            "shows" to "Serien",
            "saved_offline" to "Offline Gespeichert",
            "days_left" to "Tage Übrig",
            "expired" to "Abgelaufen",
            "add_new_playlist" to "Neue Playlist (Webportal)",
            "refresh_list" to "Aktualisieren",
            "active" to "AKTIV",
            "now_playing" to "JETZT LÄUFT",
            "upcoming_schedule" to "PROGRAMMVORSCHAU",
            "no_epg" to "Kein EPG verfügbar",
            "switch_playlist" to "Playlist Wechseln"
        ),
        "fr" to mapOf(
            "live_tv" to "TV EN DIRECT",
            "movies" to "FILMS",
            "series" to "SÉRIES",
            "downloads" to "TÉLÉCHARGEMENTS",
            "sync" to "Synchroniser",
            "change_playlist" to "Changer de Liste",
            "settings" to "Paramètres",
            "playlists" to "Listes de Lecture",
            "all_channels" to "Toutes les Chaînes",
            "all_movies" to "Tous les Films",
            "all_series" to "Toutes les Séries",
            "favorites" to "Favoris",
            "recently_added" to "Récemment Ajoutés",
            "recently_played" to "Vus Récemment",
            "continue_watching" to "Reprendre la Lecture",
            "browse_categories" to "Catégories",
            "recently_added_movies" to "Films Récents",
            "recently_added_series" to "Séries Récentes",
            "featured_live_tv" to "Chaînes en Vedette",
            "view_all" to "Voir Tout",
            "search_hint" to "Rechercher chaînes, films...",
            "search_categories" to "Rechercher catégories...",
            "search_channels" to "Rechercher chaînes...",
            "search_movies" to "Rechercher films...",
            "search_series" to "Rechercher séries...",
            "voice_search" to "Parlez maintenant...",
            "parental_control" to "Contrôle Parental",
            "restricted_category" to "Catégorie Protégée",
            "enter_pin" to "Entrez le code PIN à 4 chiffres",
            "unlock" to "Déverrouiller",
            "cancel" to "Annuler",
            "play" to "Lire",
            "resume" to "Reprendre",
            "language" to "Langue",
            "choose_language" to "Choisir la Langue",
            "app_info" to "Infos App",
            "logout" to "Déconnexion",
            "exit" to "Quitter",
            "channels" to "Chaînes",
            "shows" to "Séries",
            "saved_offline" to "Enregistré hors-ligne",
            "days_left" to "Jours Restants",
            "expired" to "Expiré",
            "add_new_playlist" to "Ajouter Liste (Portail Web)",
            "refresh_list" to "Actualiser",
            "active" to "ACTIF",
            "now_playing" to "EN DIRECT",
            "upcoming_schedule" to "PROGRAMME À VENIR",
            "no_epg" to "Aucun guide disponible",
            "switch_playlist" to "Changer de Liste"
        ),
        "pt" to mapOf(
            "live_tv" to "TV AO VIVO",
            "movies" to "FILMES",
            "series" to "SÉRIES",
            "downloads" to "DOWNLOADS",
            "sync" to "Sincronizar",
            "change_playlist" to "Trocar Lista",
            "settings" to "Configurações",
            "playlists" to "Listas",
            "all_channels" to "Todos os Canais",
            "all_movies" to "Todos os Filmes",
            "all_series" to "Todas as Séries",
            "favorites" to "Favoritos",
            "recently_added" to "Adicionados Recentemente",
            "recently_played" to "Assistidos Recentemente",
            "continue_watching" to "Continuar Assistindo",
            "browse_categories" to "Categorias",
            "recently_added_movies" to "Filmes Recentes",
            "recently_added_series" to "Séries Recentes",
            "featured_live_tv" to "Canais em Destaque",
            "view_all" to "Ver Tudo",
            "search_hint" to "Buscar canais, filmes...",
            "search_categories" to "Buscar categorias...",
            "search_channels" to "Buscar canais...",
            "search_movies" to "Buscar filmes...",
            "search_series" to "Buscar séries...",
            "voice_search" to "Fale agora...",
            "parental_control" to "Controle dos Pais",
            "restricted_category" to "Categoria Bloqueada",
            "enter_pin" to "Digite o PIN de 4 dígitos",
            "unlock" to "Desbloquear",
            "cancel" to "Cancelar",
            "play" to "Reproduzir",
            "resume" to "Continuar",
            "language" to "Idioma",
            "choose_language" to "Escolher Idioma",
            "app_info" to "Info do App",
            "logout" to "Sair",
            "exit" to "Fechar",
            "channels" to "Canais",
            "shows" to "Séries",
            "saved_offline" to "Salvo offline",
            "days_left" to "Dias Restantes",
            "expired" to "Expirado",
            "add_new_playlist" to "Adicionar Lista (Portal Web)",
            "refresh_list" to "Atualizar",
            "active" to "ATIVO",
            "now_playing" to "PASSANDO AGORA",
            "upcoming_schedule" to "PROGRAMAÇÃO SEGUINTE",
            "no_epg" to "Sem guia disponível",
            "switch_playlist" to "Trocar Lista"
        ),
        "ru" to mapOf(
            "live_tv" to "ПРЯМОЙ ЭФИР",
            "movies" to "ФИЛЬМЫ",
            "series" to "СЕРИАЛЫ",
            "downloads" to "ЗАГРУЗКИ",
            "sync" to "Синхронизация",
            "change_playlist" to "Сменить Плейлист",
            "settings" to "Настройки",
            "playlists" to "Плейлисты",
            "all_channels" to "Все Каналы",
            "all_movies" to "Все Фильмы",
            "all_series" to "Все Сериалы",
            "favorites" to "Избранное",
            "recently_added" to "Недавно Добавленные",
            "recently_played" to "Недавно Просмотренные",
            "continue_watching" to "Продолжить Просмотр",
            "browse_categories" to "Категории",
            "recently_added_movies" to "Новые Фильмы",
            "recently_added_series" to "Новые Сериалы",
            "featured_live_tv" to "Популярные Каналы",
            "view_all" to "Показать Все",
            "search_hint" to "Поиск каналов, фильмов...",
            "search_categories" to "Поиск категорий...",
            "search_channels" to "Поиск каналов...",
            "search_movies" to "Поиск фильмов...",
            "search_series" to "Поиск сериалов...",
            "voice_search" to "Говорите...",
            "parental_control" to "Родительский Контроль",
            "restricted_category" to "Защищенная Категория",
            "enter_pin" to "Введите 4-значный PIN",
            "unlock" to "Разблокировать",
            "cancel" to "Отмена",
            "play" to "Смотреть",
            "resume" to "Продолжить",
            "language" to "Язык",
            "choose_language" to "Выбрать Язык",
            "app_info" to "О Приложении",
            "logout" to "Выйти",
            "exit" to "Закрыть",
            "channels" to "Каналов",
            "shows" to "Сериалов",
            "saved_offline" to "Офлайн Сохранения",
            "days_left" to "Дней Осталось",
            "expired" to "Истек",
            "add_new_playlist" to "Добавить Плейлист (Веб-портал)",
            "refresh_list" to "Обновить",
            "active" to "АКТИВЕН",
            "now_playing" to "СЕЙЧАС В ЭФИРЕ",
            "upcoming_schedule" to "ПРОГРАММА ПЕРЕДАЧ",
            "no_epg" to "Нет программы передач",
            "switch_playlist" to "Сменить Плейлист"
        ),
        "tr" to mapOf(
            "live_tv" to "CANLI TV",
            "movies" to "FİLMLER",
            "series" to "DİZİLER",
            "downloads" to "İNDİRİLENLER",
            "sync" to "Senkronize Et",
            "change_playlist" to "Oynatma Listesi Değiştir",
            "settings" to "Ayarlar",
            "playlists" to "Oynatma Listeleri",
            "all_channels" to "Tüm Kanallar",
            "all_movies" to "Tüm Filmler",
            "all_series" to "Tüm Diziler",
            "favorites" to "Favoriler",
            "recently_added" to "Son Eklenenler",
            "recently_played" to "Son İzlenenler",
            "continue_watching" to "İzlemeye Devam Et",
            "browse_categories" to "Kategoriler",
            "recently_added_movies" to "Son Eklenen Filmler",
            "recently_added_series" to "Son Eklenen Diziler",
            "featured_live_tv" to "Öne Çıkan Kanallar",
            "view_all" to "Tümünü Gör",
            "search_hint" to "Kanal veya film ara...",
            "search_categories" to "Kategori ara...",
            "search_channels" to "Kanal ara...",
            "search_movies" to "Film ara...",
            "search_series" to "Dizi ara...",
            "voice_search" to "Konuşun...",
            "parental_control" to "Ebeveyn Kontrolü",
            "restricted_category" to "Korumalı Kategori",
            "enter_pin" to "4 Haneli PIN Girin",
            "unlock" to "Kilidi Aç",
            "cancel" to "İptal",
            "play" to "Oynat",
            "resume" to "Devam Et",
            "language" to "Dil",
            "choose_language" to "Dil Seçin",
            "app_info" to "Uygulama Bilgisi",
            "logout" to "Çıkış Yap",
            "exit" to "Kapat",
            "channels" to "Kanal",
            "shows" to "Dizi",
            "saved_offline" to "Çevrimdışı Kaydedildi",
            "days_left" to "Gün Kaldı",
            "expired" to "Süresi Doldu",
            "add_new_playlist" to "Yeni Liste Ekle (Web Portalı)",
            "refresh_list" to "Yenile",
            "active" to "AKTİF",
            "now_playing" to "ŞU AN YAYINDA",
            "upcoming_schedule" to "YAYIN AKIŞI",
            "no_epg" to "Yayın akışı bulunamadı",
            "switch_playlist" to "Listeyi Değiştir"
        ),
        "hi" to mapOf(
            "live_tv" to "लाइव टीवी",
            "movies" to "फ़िल्में",
            "series" to "सीरीज़",
            "downloads" to "डाउनलोड",
            "sync" to "सिंक करें",
            "change_playlist" to "प्लेलिस्ट बदलें",
            "settings" to "सेटिंग्स",
            "playlists" to "प्लेलिस्ट्स",
            "all_channels" to "सभी चैनल",
            "all_movies" to "सभी फ़िल्में",
            "all_series" to "सभी सीरीज़",
            "favorites" to "पसंदीदा",
            "recently_added" to "हाल ही में जोड़ी गई",
            "recently_played" to "हाल ही में देखी गई",
            "continue_watching" to "देखना जारी रखें",
            "browse_categories" to "श्रेणियाँ ब्राउज़ करें",
            "recently_added_movies" to "नई फ़िल्में",
            "recently_added_series" to "नई सीरीज़",
            "featured_live_tv" to "प्रमुख लाइव टीवी",
            "view_all" to "सभी देखें",
            "search_hint" to "चैनल, फ़िल्म खोजें...",
            "search_categories" to "श्रेणी खोजें...",
            "search_channels" to "चैनल खोजें...",
            "search_movies" to "फ़िल्म खोजें...",
            "search_series" to "सीरीज़ खोजें...",
            "voice_search" to "अंग्रेज़ी में बोलें...",
            "parental_control" to "पैरेंटल कंट्रोल",
            "restricted_category" to "प्रतिबंधित श्रेणी",
            "enter_pin" to "4-अंकों का पिन दर्ज करें",
            "unlock" to "अनलॉक करें",
            "cancel" to "रद्द करें",
            "play" to "चलाएँ",
            "resume" to "फिर से चलाएँ",
            "language" to "भाषा",
            "choose_language" to "भाषा चुनें",
            "app_info" to "ऐप जानकारी",
            "logout" to "लॉगआउट",
            "exit" to "बाहर निकलें",
            "channels" to "चैनल",
            "shows" to "शो",
            "saved_offline" to "ऑफ़लाइन सहेजा गया",
            "days_left" to "दिन शेष",
            "expired" to "समाप्त",
            "add_new_playlist" to "नई प्लेलिस्ट जोड़ें (वेब पोर्टल)",
            "refresh_list" to "रिफ्रेश करें",
            "active" to "सक्रिय",
            "now_playing" to "अभी चल रहा है",
            "upcoming_schedule" to "आगामी कार्यक्रम",
            "no_epg" to "कोई कार्यक्रम उपलब्ध नहीं",
            "switch_playlist" to "प्लेलिस्ट बदलें"
        ),
        "id" to mapOf(
            "live_tv" to "TV LANGSUNG",
            "movies" to "FILM",
            "series" to "SERIAL TV",
            "downloads" to "UNDUHAN",
            "sync" to "Sinkronkan",
            "change_playlist" to "Ganti Daftar Putar",
            "settings" to "Pengaturan",
            "playlists" to "Daftar Putar",
            "all_channels" to "Semua Saluran",
            "all_movies" to "Semua Film",
            "all_series" to "Semua Serial",
            "favorites" to "Favorit",
            "recently_added" to "Baru Ditambahkan",
            "recently_played" to "Baru Diputar",
            "continue_watching" to "Lanjutkan Menonton",
            "browse_categories" to "Jelajahi Kategori",
            "recently_added_movies" to "Film Baru",
            "recently_added_series" to "Serial Baru",
            "featured_live_tv" to "Saluran Pilihan",
            "view_all" to "Lihat Semua",
            "search_hint" to "Cari saluran, film...",
            "search_categories" to "Cari kategori...",
            "search_channels" to "Cari saluran...",
            "search_movies" to "Cari film...",
            "search_series" to "Cari serial...",
            "voice_search" to "Bicara sekarang...",
            "parental_control" to "Kontrol Orang Tua",
            "restricted_category" to "Kategori Terbatas",
            "enter_pin" to "Masukkan PIN 4-Digit",
            "unlock" to "Buka Kunci",
            "cancel" to "Batal",
            "play" to "Putar",
            "resume" to "Lanjutkan",
            "language" to "Bahasa",
            "choose_language" to "Pilih Bahasa",
            "app_info" to "Info Aplikasi",
            "logout" to "Keluar",
            "exit" to "Tutup",
            "channels" to "Saluran",
            "shows" to "Serial",
            "saved_offline" to "Tersimpan Offline",
            "days_left" to "Hari Tersisa",
            "expired" to "Kedaluwarsa",
            "add_new_playlist" to "Tambah Playlist (Portal Web)",
            "refresh_list" to "Segarkan",
            "active" to "AKTIF",
            "now_playing" to "SEDANG TAYANG",
            "upcoming_schedule" to "JADWAL MENDATANG",
            "switch_playlist" to "Ganti Playlist",
            "account" to "Akun",
            "account_desc" to "Detail akun, paket & MAC perangkat",
            "playlists_desc" to "Beralih antar daftar putar",
            "language_desc" to "Pilih bahasa tampilan antarmuka",
            "parental_desc" to "Atur PIN & kunci konten dewasa",
            "playback" to "Streaming & Pemutaran",
            "playback_desc" to "Opsi streaming dan decoder HLS/TS",
            "update_app" to "Perbarui Aplikasi",
            "update_desc" to "Cek pembaruan di portal.example",
            "support" to "Bantuan & Dukungan",
            "support_desc" to "Situs web, bantuan & kontak",
            "clear_cache" to "Hapus Cache",
            "cache_desc" to "Bersihkan data aplikasi & gambar",
            "app_info_desc" to "Versi 2.0 & detail platform",
            "sign_out" to "Keluar Akun",
            "signout_desc" to "Putuskan playlist aktif",
            "back" to "Kembali"
        )
    )

    // Genre translations used for category names
    private val categoryTranslations = mapOf(
        "en" to mapOf(
            "Action" to "Action",
            "Comedy" to "Comedy",
            "Drama" to "Drama",
            "Horror" to "Horror",
            "Animation" to "Animation",
            "Documentary" to "Documentary",
            "Sports" to "Sports",
            "News" to "News",
            "Kids" to "Kids",
            "Music" to "Music",
            "Sci-Fi" to "Sci-Fi",
            "Thriller" to "Thriller",
            "Family" to "Family",
            "Crime" to "Crime",
            "Adventure" to "Adventure",
            "Romance" to "Romance",
            "Adult" to "Adult 18+"
        ),
        "ur" to mapOf(
            "Action" to "ایکشن",
            "Comedy" to "کامیڈی",
            "Drama" to "ڈراما",
            "Horror" to "خوفناک",
            "Animation" to "اینیمیشن",
            "Documentary" to "دستاویزی",
            "Sports" to "کھیل",
            "News" to "خبریں",
            "Kids" to "بچے",
            "Music" to "موسیقی",
            "Sci-Fi" to "سائنس فکشن",
            "Thriller" to "سنسنی خیز",
            "Family" to "خاندانی",
            "Crime" to "جرم",
            "Adventure" to "مہم جوئی",
            "Romance" to "رومانوی",
            "Adult" to "بالغ 18+"
        ),
        "ar" to mapOf(
            "Action" to "حركة",
            "Comedy" to "كوميديا",
            "Drama" to "دراما",
            "Horror" to "رعب",
            "Animation" to "رسوم متحركة",
            "Documentary" to "وثائقي",
            "Sports" to "رياضة",
            "News" to "أخبار",
            "Kids" to "أطفال",
            "Music" to "موسيقى",
            "Sci-Fi" to "خيال علمي",
            "Thriller" to "إثارة",
            "Family" to "عائلي",
            "Crime" to "جريمة",
            "Adventure" to "مغامرة",
            "Romance" to "رومانسي",
            "Adult" to "للكبار 18+"
        ),
        "ms" to mapOf(
            "Action" to "Aksi",
            "Comedy" to "Komedi",
            "Drama" to "Drama",
            "Horror" to "Seram",
            "Animation" to "Animasi",
            "Documentary" to "Dokumentari",
            "Sports" to "Sukan",
            "News" to "Berita",
            "Kids" to "Kanak-kanak",
            "Music" to "Muzik",
            "Sci-Fi" to "Fiksyen Sains",
            "Thriller" to "Suspen",
            "Family" to "Keluarga",
            "Crime" to "Jenayah",
            "Adventure" to "Pengembaraan",
            "Romance" to "Romantik",
            "Adult" to "Dewasa 18+"
        ),
        "es" to mapOf(
            "Action" to "Acción",
            "Comedy" to "Comedia",
            "Drama" to "Drama",
            "Horror" to "Terror",
            "Animation" to "Animación",
            "Documentary" to "Documental",
            "Sports" to "Deportes",
            "News" to "Noticias",
            "Kids" to "Infantil",
            "Music" to "Música",
            "Sci-Fi" to "Ciencia Ficción",
            "Thriller" to "Suspenso",
            "Family" to "Familiar",
            "Crime" to "Crimen",
            "Adventure" to "Aventura",
            "Romance" to "Romance",
            "Adult" to "Adultos 18+"
        ),
        "de" to mapOf(
            "Action" to "Action",
            "Comedy" to "Komödie",
            "Drama" to "Drama",
            "Horror" to "Horror",
            "Animation" to "Animation",
            "Documentary" to "Dokumentation",
            "Sports" to "Sport",
            "News" to "Nachrichten",
            "Kids" to "Kinder",
            "Music" to "Musik",
            "Sci-Fi" to "Sci-Fi",
            "Thriller" to "Thriller",
            "Family" to "Familie",
            "Crime" to "Krimi",
            "Adventure" to "Abenteuer",
            "Romance" to "Romantik",
            "Adult" to "Erwachsene 18+"
        ),
        "fr" to mapOf(
            "Action" to "Action",
            "Comedy" to "Comédie",
            "Drama" to "Drame",
            "Horror" to "Horreur",
            "Animation" to "Animation",
            "Documentary" to "Documentaire",
            "Sports" to "Sports",
            "News" to "Actualités",
            "Kids" to "Enfants",
            "Music" to "Musique",
            "Sci-Fi" to "Science-Fiction",
            "Thriller" to "Thriller",
            "Family" to "Famille",
            "Crime" to "Crime",
            "Adventure" to "Aventure",
            "Romance" to "Romance",
            "Adult" to "Adultes 18+"
        ),
        "pt" to mapOf(
            "Action" to "Ação",
            "Comedy" to "Comédia",
            "Drama" to "Drama",
            "Horror" to "Terror",
            "Animation" to "Animação",
            "Documentary" to "Documentário",
            "Sports" to "Esportes",
            "News" to "Notícias",
            "Kids" to "Infantil",
            "Music" to "Música",
            "Sci-Fi" to "Ficção Científica",
            "Thriller" to "Suspense",
            "Family" to "Família",
            "Crime" to "Crime",
            "Adventure" to "Aventura",
            "Romance" to "Romance",
            "Adult" to "Adultos 18+"
        ),
        "ru" to mapOf(
            "Action" to "Боевик",
            "Comedy" to "Комедия",
            "Drama" to "Драма",
            "Horror" to "Ужасы",
            "Animation" to "Анимация",
            "Documentary" to "Документальный",
            "Sports" to "Спорт",
            "News" to "Новости",
            "Kids" to "Детские",
            "Music" to "Музыка",
            "Sci-Fi" to "Фантастика",
            "Thriller" to "Триллер",
            "Family" to "Семейный",
            "Crime" to "Криминал",
            "Adventure" to "Приключения",
            "Romance" to "Романтика",
            "Adult" to "Взрослые 18+"
        ),
        "tr" to mapOf(
            "Action" to "Aksiyon",
            "Comedy" to "Komedi",
            "Drama" to "Drama",
            "Horror" to "Korku",
            "Animation" to "Animasyon",
            "Documentary" to "Belgesel",
            "Sports" to "Spor",
            "News" to "Haberler",
            "Kids" to "Çocuk",
            "Music" to "Müzik",
            "Sci-Fi" to "Bilim Kurgu",
            "Thriller" to "Gerilim",
            "Family" to "Aile",
            "Crime" to "Suç",
            "Adventure" to "Macera",
            "Romance" to "Romantik",
            "Adult" to "Yetişkin 18+"
        ),
        "hi" to mapOf(
            "Action" to "एक्शन",
            "Comedy" to "कॉमेडी",
            "Drama" to "ड्रामा",
            "Horror" to "हॉरर",
            "Animation" to "एनिमेशन",
            "Documentary" to "डॉक्यूमेंट्री",
            "Sports" to "खेल",
            "News" to "समाचार",
            "Kids" to "बच्चे",
            "Music" to "संगीत",
            "Sci-Fi" to "साइंस फिक्शन",
            "Thriller" to "थ्रिलर",
            "Family" to "पारिवारिक",
            "Crime" to "क्राइम",
            "Adventure" to "रोमांच",
            "Romance" to "रोमांस",
            "Adult" to "वयस्क 18+"
        ),
        "id" to mapOf(
            "Action" to "Aksi",
            "Comedy" to "Komedi",
            "Drama" to "Drama",
            "Horror" to "Horor",
            "Animation" to "Animasi",
            "Documentary" to "Dokumenter",
            "Sports" to "Olahraga",
            "News" to "Berita",
            "Kids" to "Anak-anak",
            "Music" to "Musik",
            "Sci-Fi" to "Fiksi Ilmiah",
            "Thriller" to "Cerita Seru",
            "Family" to "Keluarga",
            "Crime" to "Kejahatan",
            "Adventure" to "Petualangan",
            "Romance" to "Romantis",
            "Adult" to "Dewasa 18+"
        )
    )

    /**
     * Turns a provider category name into the current language. Fixed system names such as "All"
     * or "Favorites" go through t, a name containing a known genre stem has that genre word
     * translated in place, and anything else is returned with surrounding spaces removed. Example
     * with "es" active: "  ACTION Movies " trims and lowercases to "action movies", matches the
     * action stem, and the literal "ACTION" is replaced to give "Acción Movies".
     */
    fun translateCategory(category: String): String {
        // Only the empty string returns untouched. A whitespace-only name is not empty, passes
        // every check below without a match and comes back as an empty string after trimming.
        if (category.isEmpty()) return category
        // Read once so the dictionary here and the t calls below work from the same language code,
        // and so a calling composable is recomposed when the language changes.
        val langCode = currentLanguageState.value
        // An unknown code uses the English genres. The !! cannot fail with the shown map, since
        // its literal contents always include an "en" entry.
        val dictionary = categoryTranslations[langCode] ?: categoryTranslations["en"]!!
        // Used only for matching: the checks below ignore case and surrounding spaces, while the
        // returned text keeps the caller's original casing everywhere outside the replaced genre
        // word.
        val trimmed = category.trim().lowercase()

        // Special system categories
        if (trimmed == "all" || trimmed == "all channels") return t("all_channels")
        // These exact-name checks run before the genre search, so system names never reach it;
        // because they compare the whole trimmed name, "All Movies HD" is not caught here and,
        // containing no genre stem, comes back unchanged apart from trimming.
        if (trimmed == "all movies") return t("all_movies")
        // Returns the localized label rather than the caller's text, so the original casing and
        // spacing of these names is not kept.
        if (trimmed == "all series") return t("all_series")
        // Any name starting with "favorite", such as "favorite channels" or "favorites 2", maps to
        // the one favorites label, so whatever follows the prefix is dropped from the result.
        if (trimmed == "favorites" || trimmed == "fav" || trimmed.startsWith("favorite")) return t("favorites")
        // Both the underscore key form and the spaced display form are accepted, so an internal
        // key and a provider name reach the same label.
        if (trimmed == "recently_added" || trimmed == "recently added") return t("recently_added")
        // Same pattern as the line above; these are the last fixed names, and anything past this
        // point is handled only by genre matching.
        if (trimmed == "recently_played" || trimmed == "recently played") return t("recently_played")

        // Default result when no genre matches: the caller's text with only the surrounding spaces
        // removed and its case kept.
        var finalResult = category.trim()

        // Only the first matching genre is translated
        val engWord = when {
            // Branches are tried top to bottom and only the first hit counts, so order decides
            // mixed names: "Horror Drama" selects Drama because drama is tested before horror, and
            // "Kids Action" selects Action, giving "Kids Acción" in Spanish with "Kids" left as
            // is.
            trimmed.contains("action") -> "Action"
            trimmed.contains("comedy") -> "Comedy"
            trimmed.contains("drama") -> "Drama"
            trimmed.contains("horror") -> "Horror"
            // Three stems share one genre, but the replacement further down looks only for the
            // word "Animation", so a name such as "Cartoons" selects this genre yet keeps its text
            // apart from trimming.
            trimmed.contains("animation") || trimmed.contains("anime") || trimmed.contains("cartoon") -> "Animation"
            // "docu" is a prefix stem; with "de" active, "Documentary Films" selects Documentary
            // and becomes "Dokumentation Films".
            trimmed.contains("docu") -> "Documentary"
            // The stem also matches inside longer words such as "Esports". The exact-name shortcut
            // below fires only when the whole trimmed name is "sports".
            trimmed.contains("sport") -> "Sports"
            trimmed.contains("news") -> "News"
            // "kid" also covers "kids", and "child" covers "children"; only the word "Kids" itself
            // is later replaced in the text.
            trimmed.contains("kid") || trimmed.contains("child") -> "Kids"
            trimmed.contains("music") -> "Music"
            // The hyphenated stem is compared with its hyphen, so "Sci Fi" written with a space
            // matches neither stem and passes through untranslated.
            trimmed.contains("sci-fi") || trimmed.contains("science") -> "Sci-Fi"
            // Two stems lead to Thriller; a name such as "Suspense Nights" selects it, but only
            // the word "Thriller" is replaced in the text.
            trimmed.contains("thrill") || trimmed.contains("suspense") -> "Thriller"
            trimmed.contains("family") -> "Family"
            trimmed.contains("crime") -> "Crime"
            trimmed.contains("adventur") -> "Adventure"
            // Both the noun and the adjective stem lead to Romance; in French "Romance" maps to
            // "Romance", so such a name keeps the same word even after replacement.
            trimmed.contains("romance") || trimmed.contains("romantic") -> "Romance"
            // Tested last, so any earlier genre stem in the same name takes precedence over the
            // adult markers. In every shown genre table the Adult label carries its own "18+", so
            // "Adult" alone becomes "Erwachsene 18+" in German.
            trimmed.contains("adult") || trimmed.contains("xxx") || trimmed.contains("18+") -> "Adult"
            else -> null
        }

        // A null here means no stem matched, and the trimmed name is returned as it is.
        if (engWord != null) {
            // Every shown genre table lists all seventeen genres, so the first lookup finds an
            // entry; the English and raw-word fallbacks only come into play for a table added
            // without some genre.
            val translatedWord = dictionary[engWord] ?: categoryTranslations["en"]?.get(engWord) ?: engWord

            // Category name is exactly the genre
            if (trimmed.equals(engWord, ignoreCase = true)) {
                return translatedWord
            }

            // Regular replace with case-insensitive regex
            val regex = Pattern.compile("(?i)$engWord")
            // Every occurrence is replaced, so "Action Action" in Turkish becomes "Aksiyon
            // Aksiyon". The translation is handed to replaceAll as a replacement string, where $
            // and backslash have special meaning, and none of the shown translations contains
            // either character.
            finalResult = regex.matcher(finalResult).replaceAll(translatedWord)
        }

        // Either the trimmed original or the text with its genre word replaced; parts of the name
        // outside the genre word, such as "Movies" or "HD", are never translated.
        return finalResult
    }
}
