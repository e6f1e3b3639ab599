/*
 * Loads category lists and stream lists for live, VOD and series browsing from XtreamApi using the
 * stored user and pass, and exposes each as a read-only StateFlow. A screen calls a
 * load...Categories method, which puts two local entries ahead of the server's categories, then
 * calls the matching load method with a chosen category id. The ids "all" and "fav" are handled
 * here: "all" reuses a cached full list for that content type when one exists, and "fav" yields an
 * empty list. The two loading flags are shared by all three content types.
 */
package com.pro.xtreameiptv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.model.SeriesStream
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.network.XtreamApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryViewModel(
    private val api: XtreamApi,
    private val user: String,
    private val pass: String
) : ViewModel() {

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories

    private val _allVodStreams = MutableStateFlow<List<VodStream>>(emptyList())
    val allVodStreams: StateFlow<List<VodStream>> = _allVodStreams
    /**
     * Null until the first successful full VOD fetch, made either by loadVod("all") or by
     * ensureAllVodLoaded; nothing in this class sets it back to null.
     */
    var cachedAllVodStreams: List<VodStream>? = null

    private val _allSeriesStreams = MutableStateFlow<List<SeriesStream>>(emptyList())
    val allSeriesStreams: StateFlow<List<SeriesStream>> = _allSeriesStreams
    var cachedAllSeriesStreams: List<SeriesStream>? = null

    private val _liveStreams = MutableStateFlow<List<LiveStream>>(emptyList())
    val liveStreams: StateFlow<List<LiveStream>> = _liveStreams
    var cachedAllLiveStreams: List<LiveStream>? = null

    private val _vodStreams = MutableStateFlow<List<VodStream>>(emptyList())
    val vodStreams: StateFlow<List<VodStream>> = _vodStreams

    private val _seriesStreams = MutableStateFlow<List<SeriesStream>>(emptyList())
    val seriesStreams: StateFlow<List<SeriesStream>> = _seriesStreams

    private val _isLoadingCategories = MutableStateFlow(false)
    val isLoadingCategories: StateFlow<Boolean> = _isLoadingCategories

    private val _isLoadingStreams = MutableStateFlow(false)
    val isLoadingStreams: StateFlow<Boolean> = _isLoadingStreams

    /**
     * Resets only the per-category lists; the cached full lists and the allVodStreams and
     * allSeriesStreams flows are kept, so a later "all" request makes no network call.
     */
    fun clearAllStreams() {
        _liveStreams.value = emptyList()
        _vodStreams.value = emptyList()
        _seriesStreams.value = emptyList()
    }

    // ── Load LIVE ────────────────────────────────────────────────
    fun loadLive(categoryId: String) {
        viewModelScope.launch {
            _isLoadingStreams.value = true
            try {
                val result = when {
                    // Favorites are not fetched in this class, so selecting them here always
                    // publishes an empty list.
                    categoryId == "fav" -> emptyList()
                    // Example: the first "all" call fetches the full list and stores it through
                    // also; a second "all" call returns that stored list without a request.
                    categoryId == "all" -> cachedAllLiveStreams
                        ?: api.getLiveStreams(user, pass).also { cachedAllLiveStreams = it }
                    else -> api.getLiveStreamsByCategory(user, pass, categoryId)
                }
                _liveStreams.value = result
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // In finally, so the flag is cleared after success, failure or coroutine
                // cancellation alike.
                _isLoadingStreams.value = false
            }
        }
    }

    fun loadLiveCategories() {
        viewModelScope.launch {
            _isLoadingCategories.value = true
            try {
                val live = api.getLiveCategories(user, pass)
                // The server list is shown only after the two local entries are added.
                buildCategories(live)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isLoadingCategories.value = false
            }
        }
    }

    // ── Load SERIES ──────────────────────────────────────────────
    fun loadSeries(categoryId: String) {
        viewModelScope.launch {
            _isLoadingStreams.value = true
            try {
                val result = when {
                    categoryId == "fav" -> emptyList()
                    categoryId == "all" -> cachedAllSeriesStreams
                        ?: api.getSeries(user, pass).also { cachedAllSeriesStreams = it }
                    else -> api.getSeriesByCategory(user, pass, categoryId)
                }
                _seriesStreams.value = result
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isLoadingStreams.value = false
            }
        }
    }

    fun loadSeriesCategories() {
        viewModelScope.launch {
            _isLoadingCategories.value = true
            try {
                val series = api.getSeriesCategories(user, pass)
                buildCategories(series)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isLoadingCategories.value = false
            }
        }
        // Called right after the launch, not when categories arrive, so the full series fetch runs
        // alongside the category fetch.
        ensureAllSeriesLoaded()
    }

    /**
     * Output order is always "all", then "fav", then the server categories in server order; three
     * server categories give five entries, and an empty server list still gives the two local
     * ones.
     */
    private fun buildCategories(categories: List<Category>) {
        val list = mutableListOf<Category>()
        list.add(Category("all", "All"))
        list.add(Category("fav", "Favorites"))
        list.addAll(categories)
        _categories.value = list
    }

    // ── Load VOD ─────────────────────────────────────────────────
    fun loadVod(categoryId: String) {
        viewModelScope.launch {
            _isLoadingStreams.value = true
            try {
                val result = when {
                    categoryId == "fav" -> emptyList()
                    categoryId == "all" -> cachedAllVodStreams
                        ?: api.getVodStreams(user, pass).also { cachedAllVodStreams = it }
                    else -> api.getVodStreamsByCategory(user, pass, categoryId)
                }
                _vodStreams.value = result
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isLoadingStreams.value = false
            }
        }
    }

    fun loadVodCategories() {
        viewModelScope.launch {
            _isLoadingCategories.value = true
            try {
                val vod = api.getVodCategories(user, pass)
                buildCategories(vod)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                _isLoadingCategories.value = false
            }
        }
        // Starts the full VOD fetch alongside the category fetch.
        ensureAllVodLoaded()
    }

    fun ensureAllVodLoaded() {
        // Empty means not yet loaded or loaded with no items, so a server returning an empty list
        // leaves this empty and the next call requests again.
        if (_allVodStreams.value.isEmpty()) {
            // Runs on Dispatchers.IO; setting a MutableStateFlow value from that thread is allowed
            // because StateFlow updates are thread-safe.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val vod = api.getVodStreams(user, pass)
                    // Filling the cache too means a later loadVod("all") reuses this result
                    // instead of fetching again.
                    cachedAllVodStreams = vod
                    _allVodStreams.value = vod
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun ensureAllSeriesLoaded() {
        if (_allSeriesStreams.value.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val series = api.getSeries(user, pass)
                    // Same dual update as the VOD path: loadSeries("all") afterwards reuses this
                    // list.
                    cachedAllSeriesStreams = series
                    _allSeriesStreams.value = series
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
