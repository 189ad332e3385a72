/*
 * Lays out the contribution result screen from a ContributionScreenState. A background-coloured
 * scaffold pins a full-width done button in its bottom bar, with a centred column of icon, title
 * and subtitle above it. The button's click goes straight to onButtonClick, and the screen keeps
 * no state of its own.
 */
package app.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.insets.navigationBarPadding
import app.compose.text.toAnnotatedString
import app.feedback.card.SubtitleLabel
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.components3.ButtonState
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R
import androidx.compose.ui.unit.sp

@Composable
fun Content(
    modifier: Modifier = Modifier,
    viewModel: ContributionScreenState,
    onButtonClick: () -> Unit,
) {
    // The background colour lambda is invoked separately for the bottom bar surface, the scaffold
    // container and the column, so all three read the same theme value in the same composition.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarPadding(),
                color = viewModel.getBackgroundColor()(),
            ) {
                // navigationBarPadding on the surface keeps the button above the system navigation
                // bar. The label's own 16 dp sides, 12 dp top and 16 dp bottom sit inside that
                // inset.
                SubtitleLabel(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp, bottom = 16.dp)
                        .fillMaxWidth(),
                    viewModel = ButtonState(text = stringResource(R.string.generic_done)),
                    onClick = onButtonClick,
                )
            }
        },
        containerColor = viewModel.getBackgroundColor()(),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(viewModel.getBackgroundColor()(), RectangleShape)
                .padding(top = paddingValues.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // After the texts are measured, the free height is shared 0.3 : 1 : 1 between this
            // spacer, the image and the bottom spacer. For example, 460 dp left over gives 60, 200
            // and 200 dp, which sits the content slightly above centre.
            Spacer(Modifier.weight(0.3f))

            // The image is weighted, so it gets only the height left after the texts and shrinks
            // on short screens. fillMaxWidth inside the 36 dp side padding sets its width.
            ImageContent(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .padding(bottom = 20.dp)
                    .weight(1f),
                imageModifier = Modifier.fillMaxWidth(),
                image = viewModel.getIcon(),
            )

            // Title spans take the first colour of getColors(); the base style colour is
            // textPrimary, and the heading size is replaced by 32.sp.
            Text(
                text = viewModel.getTitle().toAnnotatedString(SpanStyle(color = viewModel.getColors().first())),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.heading,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Typography.fontFamily,
                ).copy(color = LocalColorScheme.current.colors.textPrimary, fontSize = 32.sp),
            )

            // Subtitle spans take the second colour of getColors(). This style sets no colour, so
            // unspanned text falls back to Text's default content colour instead of textPrimary.
            Text(
                text = viewModel.getSubtitle().toAnnotatedString(SpanStyle(color = viewModel.getColors().second())),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.regular,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.fontFamily,
                ),
            )

            Spacer(Modifier.weight(1f))
        }
    }
}
