/*
 * Handles a tap on a movie. If parental control reports the stream as locked, it fills the pending
 * unlock state and opens the PIN dialog; otherwise it opens the movie's detail view by setting
 * detailMovie.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.model.VodStream
import com.pro.xtreameiptv.util.ParentalControlManager

internal class MovieScreenItemClickAction(
    private val categoryNameMap: Map<String, String>,
    private val item: VodStream,
    private val context: Context,
    private val id: String?,
    private val categories: State<List<Category>>,
    private val pendingCategoryToUnlock: MutableState<Category?>,
    private val pendingMovieToUnlock: MutableState<VodStream?>,
    private val parentalPinInput: MutableState<String>,
    private val parentalPinError: MutableState<String>,
    private val showParentalDialog: MutableState<Boolean>,
    private val detailMovie: MutableState<VodStream?>
) : () -> Unit {
    override fun invoke(): Unit {
        val categoryId = item.categoryId.orEmpty()
        val categoryName = categoryNameMap[categoryId].orEmpty()
        val isLocked = ParentalControlManager.isStreamLocked(
            context,
            item.categoryId,
            categoryName,
            item.name,
            id
        )
        if (isLocked) {
            // Prefers the loaded category with the same id. If none matches, it builds one whose
            // name falls back from the mapped category name to the movie name to "Movie"; for
            // example, an unmapped id with a null movie name gives "Movie".
            pendingCategoryToUnlock.value = categories.value.firstOrNull { it.categoryId == item.categoryId }
                    ?: Category(
                        item.categoryId.orEmpty(),
                        categoryName.ifEmpty { item.name ?: "Movie" }
                    )
            pendingMovieToUnlock.value = item
            // Clears the old PIN input and error so the dialog opens empty.
            parentalPinInput.value = ""
            parentalPinError.value = ""
            showParentalDialog.value = true
        } else {
            detailMovie.value = item
        }
    }
}
