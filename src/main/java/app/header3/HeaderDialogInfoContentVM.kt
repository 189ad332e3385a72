package app.header3

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chargemap.image.ChargemapImage
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds only an image and a string resource id, so the title is resolved at composition time and
 * follows the current locale.
 */
data class HeaderDialogInfoContentVM(
    val image: ChargemapImage,
    @StringRes val titleId: Int
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image sits above the title, with both centred horizontally and 12dp of spacing
            // between them.
            image.Content()
            // The title colour is read from the current colour scheme on every composition, not
            // stored in this class.
            Text(
                text = stringResource(titleId),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = ColorSchemeFactory.getColorScheme().getGray().titleColor,
                    fontFamily = Typography.interFamily,
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
