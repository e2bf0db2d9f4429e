package eu.welvavio.compose.widgets.screen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Window classes, split at Material's compact-width breakpoint.
 */
enum class WindowType {
    PHONE, TABLET;

    companion object {
        /**
         * Exactly 600 dp is TABLET; anything narrower is PHONE.
         */
        fun fromWidth(width: Dp): WindowType = if (width < 600.dp) PHONE else TABLET
    }
}
