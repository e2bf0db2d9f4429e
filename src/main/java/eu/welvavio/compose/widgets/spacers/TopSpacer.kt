package eu.welvavio.compose.widgets.spacers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import eu.welvavio.compose.utils.isCompatibleForSpacers

/**
 * Top spacer
 * @param color the background color for the top app bar
 */
@Composable
fun TopSpacer(
    color: Color = Color.Transparent
) {
    // Returns early without emitting anything when spacers are unsupported, leaving no top gap.
    if (isCompatibleForSpacers().not()) return

    val pixelHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    // Pixel inset converted to dp, e.g. 72 px at density 3 gives 24 dp.
    val dpHeight = (pixelHeight / LocalDensity.current.density).dp

    // A transparent zero-thickness divider draws no line (a zero-width stroke is still a hairline);
    // the modifier sizes it to the status bar height and fills it with color.
    HorizontalDivider(
        thickness = 0.dp,
        color = Color.Transparent,
        modifier = Modifier.background(color).height(dpHeight),
    )
}
