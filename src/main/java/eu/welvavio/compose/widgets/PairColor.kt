/*
 * Pairs a dark-theme color with a light-theme color.
 */
package eu.welvavio.compose.widgets

import androidx.compose.ui.graphics.Color

data class PairColor(val dark: Color, val light: Color)
