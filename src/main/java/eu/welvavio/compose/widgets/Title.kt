/*
 * Builds the app's themed text and icon composables: titles, subtitles, body text and vector
 * icons. Each one picks its color from a dark/light pair according to the current theme.
 * TextTitle, TextSubtitle and TextNormal only fill in a size, a weight and a color pair, then pass
 * everything on to the private CreateText. CreateText makes the one Material3 Text call. The two
 * previews render all three text styles for each theme.
 */
package eu.welvavio.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import eu.welvavio.compose.preview.PreviewAppMaterialTheme
import eu.welvavio.compose.theme.LocalDarkTheme

/**
 * Default font sizes for each text style: 32sp for titles, 22sp for subtitles and 14sp for body
 * text. Callers can override them through fontSize.
 */
private val title = 32.sp
private val subtitle = 22.sp
private val normal = 14.sp

/**
 * Each pair holds a dark-theme and a light-theme color, and the choice between them is made at
 * composition from isDark. The subtitle pair uses greys instead of pure white and black.
 */
private val titleColor = PairColor(dark = Color.White, light = Color.Black)
private val subtitleColor = PairColor(
    dark = Color(0xFF8F959F),
    light = Color(0xFF343434)
)

/**
 * isDark defaults to LocalDarkTheme as read where the icon is composed, so a caller can force
 * either variant. A non-null color bypasses the theme entirely.
 */
@Composable
fun VectorIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    isDark: Boolean = LocalDarkTheme.current,
    color: Color? = null,
    contentDescription: String? = "Icon",
) {
    // Tint resolution works like this: with color null and isDark false, the tint is
    // titleColor.light, which is Color.Black.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color
            ?: if (isDark) titleColor.dark else titleColor.light,
    )
}

/**
 * Bold text at 32sp with the title pair. The dark flag comes from LocalDarkTheme rather than a
 * parameter, so passing color is the only way to override the theme color.
 */
@Composable
fun TextTitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = title,
    color: Color? = null,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = CreateText(
    modifier = modifier,
    text = text,
    textAlign = textAlign,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    isDark = LocalDarkTheme.current,
    pair = titleColor,
    color = color,
    fontFamily = fontFamily,
    fontStyle = fontStyle,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
)

/**
 * Same as TextTitle except for the 22sp default and the grey subtitle pair.
 */
@Composable
fun TextSubtitle(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = subtitle,
    color: Color? = null,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = CreateText(
    modifier = modifier,
    text = text,
    textAlign = textAlign,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    isDark = LocalDarkTheme.current,
    pair = subtitleColor,
    color = color,
    fontFamily = fontFamily,
    fontStyle = fontStyle,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
)

/**
 * The only wrapper that exposes fontWeight, which defaults to Normal. It reuses the title pair, so
 * body text is white or black like titles.
 */
@Composable
fun TextNormal(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit = normal,
    color: Color? = null,
    fontWeight: FontWeight = FontWeight.Normal,
    fontFamily: FontFamily? = null,
    fontStyle: FontStyle? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = CreateText(
    modifier = modifier,
    text = text,
    textAlign = textAlign,
    fontSize = fontSize,
    fontWeight = fontWeight,
    isDark = LocalDarkTheme.current,
    pair = titleColor,
    color = color,
    fontFamily = fontFamily,
    fontStyle = fontStyle,
    overflow = overflow,
    softWrap = softWrap,
    maxLines = maxLines,
)

/**
 * The shared renderer behind every text wrapper. Each caller passes all arguments by name,
 * including isDark.
 */
@Composable
private fun CreateText(
    modifier: Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
    fontSize: TextUnit,
    fontWeight: FontWeight = FontWeight.Bold,
    isDark: Boolean = LocalDarkTheme.current,
    pair: PairColor,
    color: Color?,
    fontFamily: FontFamily?,
    fontStyle: FontStyle?,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
) {
    // An explicit color wins over the theme. For example, with color null and isDark true and the
    // subtitle pair, the text is Color(0xFF8F959F).
    Text(
        text = text,
        modifier = modifier,
        color = color ?: if (isDark) pair.dark else pair.light,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
    )
}

/**
 * Stacks the three text styles in a Column, wrapped in PreviewAppMaterialTheme with the argument
 * true.
 */
@Preview
@Composable
private fun RenderTextDark() = PreviewAppMaterialTheme(true) {
    Column {
        TextTitle("Hello world title", modifier = Modifier)
        TextSubtitle("Hello world subtitle", modifier = Modifier)
        TextNormal("Hello world normal", modifier = Modifier)
    }
}

/**
 * The same layout as the preview above, but wrapped with the argument false.
 */
@Preview
@Composable
private fun RenderTextLight() = PreviewAppMaterialTheme(false) {
    Column {
        TextTitle("Hello world title", modifier = Modifier)
        TextSubtitle("Hello world subtitle", modifier = Modifier)
        TextNormal("Hello world normal", modifier = Modifier)
    }
}
