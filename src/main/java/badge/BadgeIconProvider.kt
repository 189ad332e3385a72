/*
 * Sealed contract for badge kinds, each building its own ComposeImage on request.
 */
package badge

import app.compose.image.ComposeImage

sealed interface BadgeIconProvider {
    fun createIcon(): ComposeImage
}
