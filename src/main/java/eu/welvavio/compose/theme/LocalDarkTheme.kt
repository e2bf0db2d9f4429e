package eu.welvavio.compose.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Whether the widgets draw in their dark colors; the program that uses them provides it.
 */
val LocalDarkTheme: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
