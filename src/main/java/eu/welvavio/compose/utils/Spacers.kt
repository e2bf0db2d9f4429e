package eu.welvavio.compose.utils

/**
 * The desktop (JVM) platform reports status- and navigation-bar insets (as zero), so the spacers
 * are supported.
 */
fun isCompatibleForSpacers(): Boolean = true
