/*
 * Reads a resource file's bytes by path through the Compose resources library, and holds empty
 * drawable, string and font objects.
 */
package eu.welvavio.kotlin_widgets_compose.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
internal object Res {
    suspend fun readBytes(path: String): ByteArray = readResourceBytes(path)

    object drawable
    object string
    object font
}
