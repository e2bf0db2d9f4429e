/*
 * Publishes a WindowType, derived from the measured width of a Box, to all content composed inside
 * it through LocalWindow. The value starts as TABLET, and each positioning callback replaces it,
 * which recomposes the readers.
 */
package eu.welvavio.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import eu.welvavio.compose.widgets.screen.WindowType

/**
 * TABLET is what any read outside a CompositionScreenProvider gets.
 */
val LocalWindow: ProvidableCompositionLocal<WindowType> = compositionLocalOf { WindowType.TABLET }

@Composable
fun CompositionScreenProvider(
    modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit
) {
    // Content composed on the first pass sees TABLET until the first measurement lands.
    var window by remember { mutableStateOf(WindowType.TABLET) }
    // Captured here because the positioning callback runs outside composition and can't read
    // composition locals.
    val localDensity = LocalDensity.current

    CompositionLocalProvider(
        LocalWindow provides window,
    ) {
        Box(
            modifier = modifier
                .onGloballyPositioned { coordinates ->
                    // recompute the window type from the measured width in dp
                    val width = with(localDensity) { coordinates.size.width.toDp() }
                    // An equal value doesn't trigger recomposition under mutableStateOf's default
                    // structural equality policy.
                    window = WindowType.fromWidth(width)
                },
            contentAlignment = Alignment.TopStart,
            content = content
        )
    }
}
