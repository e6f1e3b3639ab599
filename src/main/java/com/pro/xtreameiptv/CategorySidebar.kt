/*
 * Draws a rounded, scrollable sidebar of categories for D-pad, touch and pointer input, and
 * reports which category the user picks. CategorySidebar filters the given list by a search query
 * and shows a header with a count and an optional search box. It then renders one
 * CategorySidebarItem per remaining category. The caller owns the selected id and the
 * LazyListState, and the sidebar scrolls that state to keep the selection visible. Each item
 * builds its look from its selected, focused, hovered and locked states, picks an icon through
 * getCategoryIcon, and shows a cleaned, translated name with any "(n)" count as a badge.
 */
package com.pro.xtreameiptv

import android.view.KeyEvent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoStories
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pro.xtreameiptv.model.Category
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopCardElevated
import com.pro.xtreameiptv.ui.theme.loopRed
import com.pro.xtreameiptv.ui.theme.loopSurface
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.AppLanguageManager
import com.pro.xtreameiptv.util.ParentalControlManager

import kotlin.math.abs

@Composable
fun CategorySidebar(
    categories: List<Category>,
    selectedCategoryId: String,
    isDarkTheme: Boolean,
    listState: LazyListState,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    showSearch: Boolean = false,
    /** Called when D-pad UP is pressed on the first category item. */
    onUpFromFirstItem: (() -> Unit)? = null,
    onClick: (String) -> Unit
) {
    // In light theme the panel is plain white; in dark theme it is the theme surface at 95%
    // opacity.
    val surfaceColor = if (isDarkTheme) loopSurface.copy(alpha = 0.95f) else Color.White
    val borderColor = if (isDarkTheme) loopBorder else Color(0xFFE2E8F0)
    // Query typed into the sidebar's own search box, kept across recompositions of this
    // composable.
    var searchQueryState by remember { mutableStateOf("") }
    // A non-blank searchQuery from the caller takes precedence, so the local box only drives
    // filtering while the caller's query is blank.
    val effectiveQuery = if (searchQuery.isNotBlank()) searchQuery else searchQueryState

    // Recomputed only when the category list or the effective query changes, so recompositions
    // caused by focus or scrolling reuse the filtered list.
    val filteredCategories = remember(categories, effectiveQuery) {
        val q = effectiveQuery.trim()
        // A blank or whitespace-only query returns the list itself, unfiltered.
        if (q.isEmpty()) categories
        else categories.filter {
            (it.categoryId ?: "") in listOf("all", "fav", "recently_added", "recently_played") ||
            (it.categoryName ?: "").contains(q, ignoreCase = true)
        }
    }

    // Scroll selected category into view
    LaunchedEffect(selectedCategoryId, filteredCategories) {
        // Looked up in the filtered list, so a selected category hidden by the search gives -1 and
        // no scroll happens.
        val index = filteredCategories.indexOfFirst { it.categoryId == selectedCategoryId }
        if (index >= 0) {
            // +1 কারণ header আইটেম (index 0) আগে আছে
            val targetIndex = (index + 1).coerceAtMost(filteredCategories.size)
            // যত দূরে হবে তত দ্রুত ত্বরাতে আনবে — স্ক্রল অনুভূতি মসৃণ রাখে
            if (abs(listState.firstVisibleItemIndex - targetIndex) > 8) {
                // Example: first visible item 2, selected category at filtered index 20 gives
                // target 21 and a distance of 19, which is more than 8, so the list jumps; a
                // distance of 8 or less animates instead.
                listState.scrollToItem(targetIndex)
            } else {
                listState.animateScrollToItem(targetIndex)
            }
        }
    }

    // The outer padding keeps the bordered panel off the screen edges, and the 20dp shape rounds
    // both the fill and the 1dp border.
    Surface(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 8.dp, vertical = 10.dp),
        shape = RoundedCornerShape(20.dp),
        color = surfaceColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        // Uses the caller's listState, so the scroll position survives this composable leaving and
        // re-entering composition if the caller keeps the state.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // The header is always item 0 of the lazy list, which is why category positions are
            // offset by one when scrolling.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Category count badge + title
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "CATEGORIES",
                            color = loopRed,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 1.sp
                        )
                        Surface(
                            shape = RoundedCornerShape(10.dp),
                            color = loopRed.copy(alpha = 0.15f)
                        ) {
                            // Counts the filtered list, so pinned categories kept during a search
                            // are included in the number.
                            Text(
                                text = filteredCategories.size.toString(),
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                color = loopRed,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // Search box
                    if (showSearch) {
                        // The search box is only composed when showSearch is true, but
                        // searchQueryState keeps its text while the box is hidden.
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(34.dp),
                            shape = RoundedCornerShape(10.dp),
                            color = loopCardElevated,
                            border = BorderStroke(1.dp, borderColor)
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Search,
                                    contentDescription = null,
                                    modifier = Modifier.size(14.dp),
                                    tint = loopRed
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                // Writes only to the local state; the caller's searchQuery is
                                // never changed from here.
                                BasicTextField(
                                    value = searchQueryState,
                                    onValueChange = { searchQueryState = it },
                                    modifier = Modifier.weight(1f),
                                    textStyle = LocalTextStyle.current.copy(
                                        color = Color.White,
                                        fontSize = 11.sp
                                    ),
                                    singleLine = true,
                                    decorationBox = { inner ->
                                        Box(contentAlignment = Alignment.TopStart) {
                                            // The placeholder is drawn first and inner() after it,
                                            // so typed text sits on top, and the placeholder
                                            // vanishes with the first character.
                                            if (searchQueryState.isEmpty()) {
                                                Text(
                                                    text = "Search category...",
                                                    color = loopTextSecondary,
                                                    fontSize = 11.sp
                                                )
                                            }
                                            inner()
                                        }
                                    }
                                )
                                // The clear button clears only the local query and appears only
                                // while it holds text.
                                if (searchQueryState.isNotEmpty()) {
                                    IconButton(
                                        onClick = { searchQueryState = "" },
                                        modifier = Modifier.size(18.dp)
                                    ) {
                                        closeIconContent()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The key joins the id, or the name when the id is null, with the position, so two
            // categories with the same id still get distinct keys, e.g. "sports_3" and "sports_7".
            itemsIndexed(
                items = filteredCategories,
                key = { index, category ->
                    "${category.categoryId ?: category.categoryName ?: "cat"}_$index"
                }
            ) { index, category ->
                val catId = category.categoryId ?: ""
                // A category with a null id is passed as "", so it is marked selected only when
                // selectedCategoryId is also empty, and clicking it reports "".
                CategorySidebarItem(
                    categoryName = category.categoryName ?: "General",
                    categoryId = catId,
                    isSelected = catId == selectedCategoryId,
                    isDarkTheme = isDarkTheme,
                    onUpKey = if (index == 0) onUpFromFirstItem else null,
                    onClick = { onClick(catId) }
                )
            }
        }
    }
}

/**
 * Renders one category row whose colours, border, icon and scale follow a fixed priority among
 * selected, focused, hovered and locked states, and which forwards D-pad UP to onUpKey when one is
 * given.
 */
@Composable
fun CategorySidebarItem(
    categoryName: String,
    categoryId: String,
    isSelected: Boolean,
    isDarkTheme: Boolean,
    onUpKey: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // One interaction source is shared by clickable, focusable and hoverable, so focus and hover
    // from any of them drive the states below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()
    val context = LocalContext.current
    ParentalControlManager.isAdultCategory(categoryName)
    // The lock check gets both the id and the name.
    val isLocked = ParentalControlManager.isCategoryLocked(context, categoryId, categoryName)

    // Focus outranks hover: a row that is both focused and hovered scales to 1.04, not 1.02.
    val scale by animateFloatAsState(
        targetValue = if (isFocused) 1.04f else if (isHovered) 1.02f else 1f,
        animationSpec = spring(dampingRatio = 0.6f),
        label = "catScale"
    )

    // Border priority is focused, then selected, then locked, so a focused locked row shows a
    // white border rather than the red one.
    val borderColor by animateColorAsState(
        targetValue = when {
            isFocused -> Color.White
            isSelected -> Color.White.copy(alpha = 0.7f)
            isLocked -> loopRed.copy(alpha = 0.3f)
            else -> Color.Transparent
        },
        animationSpec = tween(150),
        label = "catBorder"
    )

    // The width follows the same order as the colour, so a focused row always gets the thickest
    // 2.5dp border.
    val borderWidth by animateDpAsState(
        targetValue = when {
            isFocused -> 2.5.dp
            isSelected -> 1.5.dp
            isLocked -> 1.dp
            else -> 0.dp
        },
        animationSpec = tween(150),
        label = "catBorderWidth"
    )

    // Background priority differs from the border's: selection outranks focus here, so a selected
    // row keeps its red gradient while focused and differs from a merely selected row only by
    // border, scale and weight.
    val bgBrush: Brush = when {
        // Selected: strong red gradient
        isSelected -> Brush.horizontalGradient(
            colors = listOf(Color(0xFFE50914), Color(0xFF881337))
        )
        // Focused: translucent red
        isFocused -> Brush.horizontalGradient(
            colors = listOf(loopRed.copy(alpha = 0.25f), loopRed.copy(alpha = 0.1f))
        )
        // Hovered
        isHovered -> Brush.horizontalGradient(
            colors = listOf(loopCardElevated, loopCardElevated)
        )
        // Locked (not selected, not focused) — subtle red tint
        isLocked -> Brush.horizontalGradient(
            colors = listOf(loopRed.copy(alpha = 0.08f), Color.Transparent)
        )
        // Default
        else -> Brush.horizontalGradient(
            colors = listOf(Color.Transparent, Color.Transparent)
        )
    }

    // A locked category always shows the lock icon, so getCategoryIcon is only consulted for
    // unlocked rows.
    val catIcon = when {
        isLocked -> Icons.Default.Lock
        else     -> getCategoryIcon(categoryName, categoryId)
    }
    // Example: a selected, locked row gets white text because selection is checked before the
    // lock.
    val textColor = when {
        isSelected -> Color.White
        isLocked   -> loopRed.copy(alpha = 0.85f)
        isDarkTheme -> loopTextPrimary
        else        -> Color(0xFF0F172A)
    }
    // Focus only changes the tint of rows that are neither selected nor locked.
    val iconTint = when {
        isSelected   -> Color.White
        isLocked     -> loopRed
        isFocused    -> loopRed
        else         -> loopTextSecondary
    }

    // The modifiers apply in order: the scale is a draw-time transform that leaves the layout size
    // unchanged, so neighbouring rows do not shift. Clip comes before background so the fill is
    // rounded, and padding comes last so the whole padded area is clickable and focusable.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer {
                // Scaling is applied around the row's centre, so it grows evenly toward both sides
                // and into the 6dp gaps between rows.
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(14.dp))
            .background(bgBrush)
            .border(
                BorderStroke(borderWidth, borderColor),
                RoundedCornerShape(14.dp)
            )
            // No ripple indication; D-pad UP is forwarded to onUpKey when set
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .focusable(interactionSource = interactionSource)
            .hoverable(interactionSource = interactionSource)
            .onKeyEvent { event ->
                if (
                    event.type == KeyEventType.KeyDown &&
                    event.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP &&
                    onUpKey != null
                ) {
                    // Only the key-down of UP is consumed, and only when onUpKey is set; every
                    // other key, and UP on rows without a callback, returns false so normal focus
                    // movement still happens.
                    onUpKey()
                    true
                } else {
                    false
                }
            }
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Category icon + name
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description, so accessibility services read only the
                // category name.
                Icon(
                    imageVector = catIcon,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = iconTint
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The count is stripped before translation, e.g. "Sports (42)" is translated as
                // "Sports", and the 42 goes to the badge below.
                Text(
                    text = AppLanguageManager.translateCategory(cleanCategoryName(categoryName)),
                    color = textColor,
                    fontSize = 13.sp,
                    fontWeight = if (isSelected || isFocused || isLocked) FontWeight.Bold else FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Channel count if parens present
            val countMatch = Regex("\\((\\d+)\\)").find(categoryName)
            // Only the first "(digits)" group becomes the badge, while cleanCategoryName removes
            // every such group from the displayed name.
            if (countMatch != null) {
                // On a selected row the badge turns translucent white so it stays visible on the
                // red gradient.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = if (isSelected) Color.White.copy(alpha = 0.25f) else loopCardElevated
                ) {
                    Text(
                        text = countMatch.groupValues[1],
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = if (isSelected) Color.White else loopTextSecondary,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

// Strips "(123)"-style counts from a category name
fun cleanCategoryName(name: String): String =
    name.replace(Regex("\\(\\d+\\)"), "").trim()

/**
 * Compiled once at file level so each getCategoryIcon call reuses them.
 */
private val allWord = Regex("\\ball\\b")
private val natWordStart = Regex("\\bnat")

/**
 * Matching is by substring, and the first matching branch wins, so order matters. "all" matches a
 * whole word and "nat" the start of one, so "Football" and "International" are not taken for them;
 * "doc" and "geo" also match inside longer words.
 */
fun getCategoryIcon(name: String, id: String): ImageVector {
    // Both inputs are lowercased, so every substring test below ignores case; the id is only ever
    // compared whole, against "fav" and "all".
    val n = name.lowercase()
    val nId = id.lowercase()

    // Example: "Kids Movies" reaches the movie branch before the kid branch and gets the Movie
    // icon. "Football Live" has no "favorite", "star" or whole word "all", so it lands on
    // SportsSoccer. A name matching nothing gets LiveTv.
    return when {
        nId == "fav" || n.contains("favorite") || n.contains("star") -> Icons.Default.Star
        nId == "all" || n.contains(allWord) -> Icons.Default.Language
        n.contains("sport") || n.contains("football") || n.contains("cricket") -> Icons.Default.SportsSoccer
        n.contains("news") || n.contains("khabar") -> Icons.Default.Public
        n.contains("movie") || n.contains("cinema") || n.contains("film") -> Icons.Default.Movie
        n.contains("music") || n.contains("song") -> Icons.Default.MusicNote
        n.contains("kid") || n.contains("cartoon") || n.contains("animation") -> Icons.Default.ChildCare
        // "nat" must start a word, so "National Geo" matches both it and "geo", while
        // "International" matches neither.
        n.contains("doc") || n.contains(natWordStart) || n.contains("geo") || n.contains("discovery") -> Icons.Default.MenuBook
        n.contains("series") || n.contains("drama") -> Icons.Default.VideoLibrary
        // These names are only reached if no earlier branch matched, so a name such as "Islamic
        // Movies" gets the Movie icon.
        n.contains("religious") || n.contains("islam") || n.contains("quran") -> Icons.Default.AutoStories
        else -> Icons.Default.LiveTv
    }
}

// Small close icon used inside the sidebar
internal val closeIconContent: @Composable () -> Unit = {
    Icon(
        imageVector        = Icons.Default.Close,
        contentDescription = null,
        modifier           = Modifier.size(12.dp),
        tint               = loopTextSecondary,
    )
}
