/*
 * Wraps content for previews and tests in a Material 3 theme whose default light or dark color
 * scheme follows isDark. It provides the same flag through LocalDarkTheme and paints the scheme's
 * background behind the content, so theme and flag always agree.
 */
package eu.welvavio.compose.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import eu.welvavio.compose.theme.LocalDarkTheme

@Composable
fun PreviewAppMaterialTheme(isDark: Boolean, content: @Composable () -> Unit) {
    val colorScheme = if (isDark) darkColorScheme() else lightColorScheme()
    MaterialTheme(colorScheme = colorScheme) {
        CompositionLocalProvider(LocalDarkTheme provides isDark) {
            Box(modifier = Modifier.background(colorScheme.background)) { content() }
        }
    }
}
