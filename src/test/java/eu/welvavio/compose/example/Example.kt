/*
 * Runs a desktop window that renders one sample of each widget twice, side by side, once per theme
 * flag. The lambda of PreviewDarkLightRow is called for each copy, and it passes the flag on
 * through LocalDarkTheme so the widgets pick their colors from it.
 */
package eu.welvavio.compose.example

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.singleWindowApplication

import eu.welvavio.compose.theme.LocalDarkTheme
import eu.welvavio.compose.widgets.CompositionScreenProvider
import eu.welvavio.compose.widgets.LocalWindow
import eu.welvavio.compose.widgets.TextNormal
import eu.welvavio.compose.widgets.TextSubtitle
import eu.welvavio.compose.widgets.TextTitle
import eu.welvavio.compose.widgets.VectorIcon
import eu.welvavio.compose.widgets.preview.PreviewDarkLightRow
import eu.welvavio.compose.widgets.spacers.BottomSpacer
import eu.welvavio.compose.widgets.spacers.TopSpacer

/**
 * Shows every widget once light and once dark; the title names the window class, which flips
 * between PHONE and TABLET as the window crosses 600 dp.
 */
fun main() = singleWindowApplication(title = "kotlin-widgets-compose") {
    // LocalWindow is read inside this provider, which the tests expect to report the class of the
    // width it is laid out in rather than the default.
    CompositionScreenProvider {
        // The given modifier carries this copy's share of the row, so it must be chained onto the
        // Column or both copies would overlap.
        PreviewDarkLightRow(modifier = Modifier.fillMaxSize()) { modifier, isDark ->
            CompositionLocalProvider(LocalDarkTheme provides isDark) {
                // Widgets here take dark or light from the LocalDarkTheme provided just above, not
                // from isDark directly.
                Column(modifier = modifier.fillMaxHeight()) {
                    // On desktop the reported status-bar inset is zero, so this blue spacer takes
                    // no height.
                    TopSpacer(color = Color.Blue)
                    VectorIcon(imageVector = Icons.Filled.Favorite)
                    TextTitle("Window: ${LocalWindow.current}")
                    TextSubtitle("A subtitle")
                    TextNormal("Some normal text")
                    // Takes the navigation-bar inset height, which is zero on desktop.
                    BottomSpacer()
                }
            }
        }
    }
}
