/*
 * Reserves a blank strip at the bottom as tall as the navigation bar inset, or nothing when
 * isCompatibleForSpacers() is false.
 */
package eu.welvavio.compose.widgets.spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import eu.welvavio.compose.utils.isCompatibleForSpacers

/**
 * Bottom spacer
 */
@Composable
fun BottomSpacer() {
    if (isCompatibleForSpacers().not()) return

    val pixelHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    // getBottom gives pixels, and dividing by density gives dp: 126 px at density 3.0 gives 42 dp.
    val dpHeight = (pixelHeight / LocalDensity.current.density)

    Spacer(modifier = Modifier.height(height = dpHeight.dp))
}
