/*
 * Draws the ad-free subscription sheet: a highlighted title, a subtitle, an illustration, the
 * price or a spinner, and a lower block with restore and terms links, while the validate button
 * sits in the sheet header. Loading, price content, purchasing and restoring values from the ui
 * state drive the spinners and button colors, and every tap and the sheet dismissal go to the
 * callbacks. The header button's bottom padding comes from the measured height of the lower block,
 * so the button stays above it.
 */
package plus.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.compose.image.ResourceIllustration
import app.feedback.card.CustomButton
import app.feedback.card.PrimaryButton
import app.drawing.highlightText
import app.theme.lazyColorScheme
import app.ui.BottomSheetOverlay
import app.ui.ImageContent
import app.ui.SheetValue
import app.ui.clickableNoRipple
import app.ui.components3.ButtonState
import insets.insetsPadding
import app.ui.intToDp
import app.ui.onMeasureSize as onSizeMeasured
import app.ui.rememberRatingState as rememberBottomSheetState
import app.ui.rememberScope
import app.ui.weightedSize
import app.ui2.Dimens
import app.ui2.TextSizes
import app.ui2.TextStyles
import app.ui2.Typography
import com.norvirio.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import text.FormatText

@Composable
fun PlusActivityComposeUI(listener: PlusDialogCallbacks, viewModel: PlusUiState) {

    // Each field is read through rememberScope and then through .value below; content.value holds
    // a function that yields the price text, or null.
    val isLoading = viewModel.loading.rememberScope()
    val content = viewModel.content.rememberScope()
    val isPurchasing = viewModel.purchasing.rememberScope()
    val isRestoring = viewModel.restoring.rememberScope()
    val bottomSheetState = rememberBottomSheetState(SheetValue.Expanded)
    // Height of the lower block as reported by onSizeMeasured; it starts at 0f, only ever grows,
    // and each increase recomposes the header padding.
    var contentHeight by remember { mutableStateOf(0f) }
    // Scope tied to this composition; coroutines launched from the validate button are cancelled
    // when the sheet leaves composition.
    val c = rememberCoroutineScope()
    // Blue button once content is available, gray while it is null; the text is the same in both,
    // and isLoading is filled in later from the purchasing state.
    val button3state = if (content.value != null) {
        ButtonState(
            backgroundColor = { lazyColorScheme.current.lightBlue.shade400 },
            contentColor = { lazyColorScheme.current.neutral.shade50 },
            text = stringResource(R.string.generic_actions_validate)
        )
    } else {
        ButtonState(
            backgroundColor = { lazyColorScheme.current.gray.shade300 },
            contentColor = { lazyColorScheme.current.gray.shade400 },
            text = stringResource(R.string.generic_actions_validate)
        )
    }
    // Dismissing the sheet is forwarded to listener.onBack.
    BottomSheetOverlay(
        state = bottomSheetState,
        header = {
            CustomButton(
                viewModel = button3state.copy(isLoading = isPurchasing.value),
                modifier = Modifier
                    .insetsPadding()
                    .padding(bottom = max(intToDp(contentHeight) + 8.dp, 0.dp)),
                onClick = LaunchPlusEffect(c, listener)
            )
        },
        onDismissed = listener::onBack
    ) {

        Column(
            modifier = Modifier
                .insetsPadding()
                .padding(bottom = 20.dp)
        ) {
            // The ad-free phrase is inserted into the title format and the same phrase is then
            // colored with the primary shade, so both lookups must use the same resource.
            Text(
                text = stringResource(
                    R.string.subscription_arg_title_remove_ad,
                    stringResource(R.string.generic_ad_free)
                ).highlightText(
                    stringResource(R.string.generic_ad_free),
                    SpanStyle(color = lazyColorScheme.current.primary.shade500), SpanStyle()
                ),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = TextSizes.large,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    fontFamily = Typography.fontFamily
                ).copy(color = lazyColorScheme.current.gray.shade900)
            )

            Text(
                text = stringResource(R.string.subscription_arg_subtitle_support_chargemap),
                modifier = Modifier.padding(horizontal = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.bodyStyle().copy(color = lazyColorScheme.current.gray.shade700)
            )

            ImageContent(
                modifier = Modifier
                    .padding(16.dp)
                    .weightedSize(1024, 768),
                image = ResourceIllustration(R.drawable.design_illustration_no_ads)
            )

            // While loading, a 14dp spinner takes the price's place; afterwards the price line
            // appears only if content holds a function and that function returns non-null text.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = lazyColorScheme.current.lightBlue.shade400,
                    strokeWidth = 1.dp
                )
            } else {
                val price = content.value?.invoke()
                if (price != null) {
                    Text(
                        text = price,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = TextSizes.medium,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                            fontFamily = Typography.fontFamily
                        ).copy(color = lazyColorScheme.current.gray.shade900)
                    )
                }
            }

            Spacer(Modifier.height(Dimens.expandedSpacing().dp))

            // Tracks the tallest measured height so the bottom button stays clear of the content
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeMeasured(remember {
                        { size: Size ->
                            if (size.height > contentHeight) contentHeight = size.height
                        }
                    })
            ) {
                // Restore keeps the default button colors and shows a spinner while restoring is
                // true; taps go straight to listener.restore with no coroutine.
                PrimaryButton(
                    state = ButtonState(
                        text = stringResource(R.string.generic_restore_purchases),
                        isLoading = isRestoring.value
                    ),
                    onClick = listener::restore
                )

                // The terms text is tappable without a ripple and calls openCGU on the listener.
                Text(
                    text = stringResource(R.string.generic_privacy_and_terms_and_conditions),
                    modifier = Modifier
                        .clickableNoRipple(onClick = listener::openCGU),
                    style = TextStyles.labelStyle().copy(color = lazyColorScheme.current.gray.shade700)
                )

                // The inset padding sits inside the measured block, so contentHeight includes it
                // and the header button clears it too.
                Spacer(Modifier.insetsPadding())
            }
        }
    }
}

/**
 * Builds the header button's click handler: each call launches listener.purchase() in the given
 * scope, so every tap starts its own coroutine, which is cancelled along with that scope.
 */
private fun LaunchPlusEffect(
    c: CoroutineScope,
    listener: PlusDialogCallbacks
): () -> Unit {
    return {
        c.launch { listener.purchase() }
    }
}
