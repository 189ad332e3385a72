/*
 * Lays out the translate sheet's two rows in a column. Each row is a route entry built from a
 * ChipItemModel with a string label and one trailing tinted icon. The copy row calls
 * listener.onCopyText directly through CopyTextAction. The translate row goes through
 * ShowTranslateAction, which hands the scope and sheet state to listener.showSheet along with a
 * TranslateTextAction. The tints are composable lambdas rather than colors, so the theme color is
 * read wherever the icon invokes them.
 */
package app.translate.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.image.ComposeImageResourceColored
import app.ui.components3.ChipItemModel
import app.ui.RatingState
import app.ui.screens.route
import com.norvirio.android.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun TranslateSheetContent(
    listener: TranslateListener,
    scope: CoroutineScope,
    sheetState: RatingState
) {
    Column {
        route(
            model = ChipItemModel(
                text = stringResource(R.string.generic_copy_text),
                trailingIcons = listOf(
                    ComposeImageResourceColored(
                        drawable = R.drawable.design_ic_duplicate,
                        tint = BodyLargeStyleProvider
                    )
                )
            ),
            onClick = CopyTextAction(listener)
        )
        // The scope and sheetState passed in here are the same ones that TranslateSheet owns. The
        // sheet handed to showSheet therefore refers to the overlay that is already shown.
        route(
            model = ChipItemModel(
                text = stringResource(R.string.generic_translate_text),
                trailingIcons = listOf(
                    ComposeImageResourceColored(
                        drawable = R.drawable.ic_md_google_translate,
                        tint = TranslateIconProvider
                    )
                )
            ),
            onClick = ShowTranslateAction(listener, scope, sheetState)
        )
    }
}
