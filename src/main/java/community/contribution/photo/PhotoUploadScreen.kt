/*
 * Top app bar for the photo screen. It has an add-photo button on the left and a close button on
 * the right, and both send their clicks to the listener.
 */
package community.contribution.photo

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.components2.RemoveButton
import app.ui.components2.UITopAppBar

import insets.insetsPadding

import theme.lazyColorScheme

@Composable
fun PhotoUploadTopBar(
    listener: PhotoUploadListener,
) {
    // The title is left empty, so the bar shows only its two actions. The left one calls
    // uploadPhoto and the right one calls onBack.
    UITopAppBar(
        containerColor = lazyColorScheme.current.backgroundColors.screen,
        contentColor = lazyColorScheme.current.contentColors.primary,
        title = "",
        modifier = Modifier.insetsPadding(),
        leftActionContent = {
            IconButton(
                onClick = UploadPhotoReference(listener),
                content = PhotoAddIconHolder.photoAddIcon,
            )
        },
        rightActionContent = {
            RemoveButton(
                BackActionReference(listener),
                lazyColorScheme.current.contentColors.primary,
            )
        },
    )
}
