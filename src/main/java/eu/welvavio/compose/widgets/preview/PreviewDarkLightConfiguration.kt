/*
 * Pairs light and dark configurations, each a background and an optional content color.
 */
package eu.welvavio.compose.widgets.preview

import androidx.compose.ui.graphics.Color

data class PreviewDarkLightConfiguration(val light: Configuration, val dark: Configuration)

data class Configuration(val background: Color, val contentColor: Color?)
