/*
 * Checks the widgets by composing them under a Compose test rule and inspecting node sizes and
 * captured pixels. Each test sets its content once and then asserts on nodes found by test tag.
 * The tests cover the window class a screen provider reports, text and icon colors chosen from the
 * dark flag, the height spacers take from injected bar insets, and the call order and split of the
 * dark/light previews.
 */
package eu.welvavio.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.platform.LocalPlatformWindowInsets
import androidx.compose.ui.platform.PlatformInsets
import androidx.compose.ui.platform.PlatformWindowInsets
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertTopPositionInRootIsEqualTo
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

import eu.welvavio.compose.preview.PreviewAppMaterialTheme
import eu.welvavio.compose.theme.LocalDarkTheme
import eu.welvavio.compose.widgets.preview.PreviewDarkLightColumn
import eu.welvavio.compose.widgets.preview.PreviewDarkLightRow
import eu.welvavio.compose.widgets.screen.WindowType
import eu.welvavio.compose.widgets.spacers.BottomSpacer
import eu.welvavio.compose.widgets.spacers.TopSpacer

class WidgetsTest {
    /**
     * A fresh rule per test; setContent may be called only once on it.
     */
    @get:Rule
    val rule = createComposeRule()

    /**
     * Captures the tagged node into a pixel map indexed as [x, y].
     */
    private fun pixels(tag: String) = rule.onNodeWithTag(tag).captureToImage().toPixelMap()

    /**
     * Distinct colors of the capture. A solid white icon yields {White}, so set equality means
     * every pixel has that color.
     */
    private fun colors(tag: String) = pixels(tag).let { map ->
        (0 until map.width).flatMap { x -> (0 until map.height).map { y -> map[x, y] } }.toSet()
    }

    @Test
    fun screenProviderClassifiesItsWidth() {
        // Null until composed, so a missed composition fails differently from a wrong class.
        var outside: WindowType? = null
        var narrow: WindowType? = null
        var wide: WindowType? = null
        rule.setContent {
            // Read outside any provider, so this is the local's default, expected to be TABLET.
            outside = LocalWindow.current
            Column {
                // 400 dp lies below and 800 dp above the 600 dp split of WindowType.fromWidth,
                // giving PHONE and TABLET.
                CompositionScreenProvider(Modifier.width(400.dp)) { narrow = LocalWindow.current }
                CompositionScreenProvider(Modifier.width(800.dp)) { wide = LocalWindow.current }
            }
        }
        rule.waitForIdle()
        assertEquals(WindowType.TABLET, outside)
        assertEquals(WindowType.PHONE, narrow)
        assertEquals(WindowType.TABLET, wide)
    }

    @Test
    fun textsTakeTheThemeColorsUnlessGivenOne() {
        rule.setContent {
            Column {
                // Light copy first, then dark; the flag is appended to each tag, giving e.g.
                // "titlefalse".
                listOf(false, true).forEach { dark ->
                    PreviewAppMaterialTheme(dark) {
                        Column {
                            TextTitle("Title", Modifier.testTag("title$dark"))
                            TextSubtitle("Subtitle", Modifier.testTag("subtitle$dark"))
                            // An explicit color must beat the theme: the dark copy shows red
                            // pixels and no white ones.
                            TextNormal("Normal", Modifier.testTag("normal$dark"), color = Color.Red)
                        }
                    }
                }
            }
        }
        // Glyph edges blend with the background, so only the presence of the exact color is
        // checked.
        assertTrue(Color.Black in colors("titlefalse"))
        assertTrue(Color(0xFF343434) in colors("subtitlefalse"))
        assertTrue(Color.White in colors("titletrue"))
        assertTrue(Color(0xFF8F959F) in colors("subtitletrue"))
        val normal = colors("normaltrue")
        assertTrue(Color.Red in normal)
        assertFalse(Color.White in normal)
    }

    @Test
    fun iconTintFollowsTheThemeUnlessOverridden() {
        // The square fills its whole 1×1 viewport, and its Gray fill appears in no expectation, so
        // the tint must replace it on every pixel.
        val square = ImageVector.Builder(
            defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 1f, viewportHeight = 1f
        ).addPath(PathData { moveTo(0f, 0f); lineTo(1f, 0f); lineTo(1f, 1f); lineTo(0f, 1f); close() },
            fill = SolidColor(Color.Gray)).build()
        rule.setContent {
            Column {
                // No provider here, so LocalDarkTheme keeps its false default and the expected
                // tint is black.
                VectorIcon(Modifier.testTag("light"), square)
                CompositionLocalProvider(LocalDarkTheme provides true) {
                    VectorIcon(Modifier.testTag("dark"), square)
                    // An explicit isDark overrides the local, and an explicit color overrides
                    // both.
                    VectorIcon(Modifier.testTag("argument"), square, isDark = false)
                    VectorIcon(Modifier.testTag("color"), square, color = Color.Red)
                }
            }
        }
        assertEquals(setOf(Color.Black), colors("light"))
        assertEquals(setOf(Color.White), colors("dark"))
        assertEquals(setOf(Color.Black), colors("argument"))
        assertEquals(setOf(Color.Red), colors("color"))
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun spacersTakeTheBarInsets() {
        // Only navigationBars is set, 40 at the bottom; other inset kinds stay as the interface
        // gives them.
        val navigationBar = object : PlatformWindowInsets {
            override val navigationBars = PlatformInsets(0, 0, 0, 40)
        }
        rule.setContent {
            // Under the rule's own insets the spacers must add nothing: the column is exactly the
            // 20 dp body, with the body at the top.
            Column(Modifier.testTag("column").background(Color.White)) {
                TopSpacer(Color.Red)
                TextNormal("Body", Modifier.testTag("body").height(20.dp))
                BottomSpacer()
            }
            // Only this column sees the injected navigation bar.
            CompositionLocalProvider(LocalPlatformWindowInsets provides navigationBar) {
                Column(Modifier.testTag("bottom")) { BottomSpacer() }
            }
        }
        // The BottomSpacer alone fills this column, so its pixel height must equal the 40 bottom
        // inset.
        assertEquals(40, rule.onNodeWithTag("bottom").fetchSemanticsNode().size.height)
        rule.onNodeWithTag("body").assertTopPositionInRootIsEqualTo(0.dp)
        rule.onNodeWithTag("column").assertHeightIsEqualTo(20.dp)
        // the zero-thickness divider leaves no line across the top
        val column = pixels("column")
        // Samples only row y = 0, across every x.
        assertEquals(setOf(Color.White), (0 until column.width).map { column[it, 0] }.toSet())
    }

    @Test
    fun previewsDrawLightThenDarkInEqualHalves() {
        // Flags in call order: column light then dark, then row light then dark.
        val calls = mutableListOf<Boolean>()
        rule.setContent {
            // Gray so an undrawn area can't pass for either the white or the black half.
            Column(Modifier.background(Color.Gray)) {
                PreviewDarkLightColumn(modifier = Modifier.size(100.dp).testTag("column")) { modifier, dark ->
                    calls += dark
                    Box(modifier.width(100.dp))
                }
                PreviewDarkLightRow(modifier = Modifier.size(100.dp).testTag("row")) { modifier, dark ->
                    calls += dark
                    Box(modifier.height(100.dp))
                }
            }
        }
        assertEquals(listOf(false, true, false, true), calls)
        val column = pixels("column")
        // For a 100-pixel-high capture, row 49 (height / 2 - 1) must be white and row 50 (height /
        // 2) black.
        assertEquals(Color.White, column[column.width / 2, column.height / 2 - 1])
        assertEquals(Color.Black, column[column.width / 2, column.height / 2])
        val row = pixels("row")
        // The same split along x: left half light, right half dark.
        assertEquals(Color.White, row[row.width / 2 - 1, row.height / 2])
        assertEquals(Color.Black, row[row.width / 2, row.height / 2])
    }
}
