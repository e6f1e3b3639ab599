/*
 * Draws one numbered live channel row for a lazy list and connects its clicks to Compose state
 * owned by the caller. Each call reads the favorite set, the selected channel id, the playback
 * URLs and the selected item to mark the row, then hands click handlers to LiveChannelListRow. A
 * card click first asks ParentalControlManager whether the stream is locked. If it is, the click
 * stores the stream as pending and opens the PIN dialog. Otherwise it either goes full screen for
 * the channel already playing or switches playback to this channel. A favorite click toggles the
 * id in the set and saves it.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.LiveStream
import com.pro.xtreameiptv.util.FavoriteManager
import com.pro.xtreameiptv.util.ParentalControlManager

class LiveTvIndexedItemAction(
    private val items: List<LiveStream>,
    private val isDarkTheme: Boolean,
    private val firstChannelFocusRequester: FocusRequester,
    private val categoryNameMap: Map<String, String>,
    private val context: Context,
    private val categories: State<List<Category>>,
    private val host: String,
    private val username: String,
    private val password: String,
    private val favoriteChannels: MutableState<Set<String>>,
    private val selectedUrls: MutableState<List<String>>,
    private val selectedChannelId: MutableState<String?>,
    private val selectedStreamItem: MutableState<LiveStream?>,
    private val searchFocusRequester: FocusRequester,
    private val pendingCategoryToUnlock: MutableState<Category?>,
    private val pendingStreamToUnlock: MutableState<LiveStream?>,
    private val parentalPinInput: MutableState<String>,
    private val parentalPinError: MutableState<String>,
    private val showParentalDialog: MutableState<Boolean>,
    private val isFullScreen: MutableState<Boolean>,
    private val selectedChannelName: MutableState<String>,
    private val isPlaying: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // A stream with no id renders no row, because the id keys favorites, selection and
        // playback URLs.
        val itemId = item.streamId?.toString() ?: return

        val isFavorite = favoriteChannels.value.contains(itemId)
        val isSelected = selectedUrls.value.isNotEmpty() &&
            selectedChannelId.value == itemId
        // Unlike isSelected, this follows the last row clicked or chosen, even when nothing is
        // playing.
        val isSelectedItem = selectedStreamItem.value?.streamId?.toString() == itemId
        // Only the first row moves focus up to the search field
        val nextFocusUp: (() -> Unit)? = if (index == 0) ({ searchFocusRequester.requestFocus() }) else null
        LiveChannelListRow(
            index = index + 1,
            item = item,
            isFavorite = isFavorite,
            isSelected = isSelected,
            isSelectedItem = isSelectedItem,
            isDarkTheme = isDarkTheme,
            focusRequester = if (index == 0) firstChannelFocusRequester else null,
            focusUp = nextFocusUp,
            onSelectItem = SelectStreamAction(item, selectedStreamItem),
            onCardClick = {
                selectedStreamItem.value = item
                val streamName = item.displayName
                val categoryName = categoryNameMap[item.categoryId.orEmpty()].orEmpty()
                if (ParentalControlManager.isStreamLocked(
                        context,
                        item.categoryId,
                        categoryName,
                        streamName,
                        itemId
                    )
                ) {
                    // If the stream's category is not among the loaded categories, one is built
                    // from its id and name. When the category name is empty, the stream name is
                    // used instead, so the unlock dialog always gets a category.
                    val category = categories.value.find { it.categoryId == item.categoryId }
                        ?: Category(item.categoryId.orEmpty(), categoryName.ifEmpty { streamName })
                    pendingCategoryToUnlock.value = category
                    pendingStreamToUnlock.value = item
                    // Clearing the PIN input and error keeps a previous attempt from showing in
                    // the new dialog.
                    parentalPinInput.value = ""
                    parentalPinError.value = ""
                    showParentalDialog.value = true
                    // Returning here skips playback until the stream is unlocked.
                    return@LiveChannelListRow
                }

                if (selectedUrls.value.isNotEmpty() &&
                    selectedChannelId.value == itemId
                ) {
                    // Clicking the channel that is already playing goes full screen instead of
                    // reloading it.
                    isFullScreen.value = true
                } else {
                    selectedChannelId.value = itemId
                    selectedChannelName.value = streamName
                    // The same stream id is offered in three forms, in order: .ts, .m3u8, then
                    // with no extension.
                    selectedUrls.value = listOf(
                        "$host/live/$username/$password/$itemId.ts",
                        "$host/live/$username/$password/$itemId.m3u8",
                        "$host/live/$username/$password/$itemId"
                    )
                    isPlaying.value = true
                    // A newly chosen channel starts in the embedded player, not full screen.
                    isFullScreen.value = false
                }
            },
            onFavoriteClick = {
                val updated = favoriteChannels.value.toMutableSet()
                if (isFavorite) {
                    // isFavorite is read when the row is composed, so it decides whether this
                    // click removes or adds the id.
                    updated.remove(itemId)
                    Toast.makeText(context, "Removed from favorites", Toast.LENGTH_SHORT).show()
                } else {
                    updated.add(itemId)
                    Toast.makeText(context, "Added to favorites", Toast.LENGTH_SHORT).show()
                }
                favoriteChannels.value = updated
                FavoriteManager.saveFavorite(context, "live", updated)
            }
        )
    }
}
