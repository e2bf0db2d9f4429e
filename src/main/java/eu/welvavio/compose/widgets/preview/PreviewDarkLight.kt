/*
 * Draws the same content twice, stacked in a column or side by side in a row: light first, then
 * dark. Each copy gets a modifier built from the caller's submodifier, an equal weight and its
 * configuration's background, plus a flag that is false for light and true for dark.
 */
package eu.welvavio.compose.widgets.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * White backs the light copy and black the dark one; the second argument of each Configuration is
 * left null.
 */
private val defaultConfiguration = PreviewDarkLightConfiguration(
    Configuration(
        background = Color.White,
        null
    ),
    Configuration(
        background = Color.Black,
        null
    )
)

@Composable
fun PreviewDarkLightColumn(
    configuration: PreviewDarkLightConfiguration = defaultConfiguration,
    modifier: Modifier = Modifier,
    submodifier: (ColumnScope) -> Modifier = { Modifier },
    repeatableContent: @Composable ColumnScope.(Modifier, Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each flag is paired with its configuration, and this list order puts light before dark.
        val elements = listOf(
            false to configuration.light,
            true to configuration.dark
        )

        elements.forEach { (isDark, value) ->
            repeatableContent(
                submodifier(this)
                    .weight(1f)
                    .background(value.background),
                isDark
            )
        }
    }
}

@Composable
fun PreviewDarkLightRow(
    configuration: PreviewDarkLightConfiguration = defaultConfiguration,
    modifier: Modifier = Modifier,
    submodifier: (RowScope) -> Modifier = { Modifier },
    repeatableContent: @Composable RowScope.(Modifier, Boolean) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val elements = listOf(
            false to configuration.light,
            true to configuration.dark
        )

        elements.forEach { (isDark, value) ->
            repeatableContent(
                submodifier(this)
                    .weight(1f)
                    .background(value.background),
                isDark
            )
        }
    }
}
