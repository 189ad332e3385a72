package community.contribution.photo

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import components.RemoveButton
import components.UITopAppBar

import insets.insetsPadding

import theme.lazyColorScheme

@Composable
fun PhotoUploadTopBar(
    listener: PhotoUploadListener,
) {
    // The title is left empty. Upload sits on the leading side and close on the trailing side.
    UITopAppBar(
        containerColor = lazyColorScheme.current.backgroundColors.screen,
        contentColor = lazyColorScheme.current.contentColors.primary,
        text = "",
        modifier = Modifier.insetsPadding(),
        leadingIcon = {
            IconButton(
                onClick = UploadPhotoReference(listener),
                content = PhotoAddIconHolder.photoAddIcon,
            )
        },
        trailingIcon = {
            RemoveButton(
                BackActionReference(listener),
                lazyColorScheme.current.contentColors.primary,
            )
        },
    )
}
