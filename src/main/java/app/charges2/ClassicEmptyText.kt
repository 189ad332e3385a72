/*
 * Supplies the empty-state subtext for classic public charges as an AnnotatedString, styled as a
 * small caption from a string resource.
 */
package app.charges2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.drawing.TextStyles
import com.norvirio.android.R

object ClassicEmptyText {
    @Composable
    operator fun invoke(): AnnotatedString = TextStyles.smallCaption(
        text = stringResource(R.string.charges_classic_public_empty_subcontent)
    )
}
