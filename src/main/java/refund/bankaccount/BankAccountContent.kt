/*
 * Lays out the bank-account form as a vertically scrolling column. It shows an intro line, IBAN
 * and BIC text fields, then either a consent switch or a tappable privacy-policy line, and finally
 * a send button. Field values come from the ReviewScreenState, and edits, the switch, the link tap
 * and the button all go to ReviewScreenEvents callbacks. The isComplete, isBusy and isAccepted
 * states are read with .value during composition, so a change to any of them recomposes the parts
 * that depend on it.
 */
package refund.bankaccount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.design.AppShapes
import app.review2.ReviewScreenEvents
import app.review2.ReviewScreenState
import app.ui2.Typography
import app.drawing.TextStyles
import app.theme.LocalColorScheme
import app.ui.SwitchLine
import app.ui.SwitchLineViewModel
import app.feedback.card.CustomButton
import app.ui.components3.ButtonState
import app.ui.field.FieldFocus
import app.ui.field.TextInputField
import app.ui.clickableNoRipple as noRippleClickable
import com.norvirio.android.R

@Composable
fun BankAccountContent(
    padding: PaddingValues,
    viewModel: ReviewScreenState,
    callbacks: ReviewScreenEvents,
    focusRequester: FocusRequester,
    isComplete: State<Boolean>,
    isBusy: State<Boolean>,
    isAccepted: State<Boolean>
) {
    // Only the top inset of the incoming padding is applied; horizontal padding is a fixed 16dp
    // and no bottom padding is added.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = padding.calculateTopPadding(), end = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.refund_home_charges_add_billing_info),
            modifier = Modifier.padding(top = 8.dp),
            style = Typography.typographySet.body1.copy(color = LocalColorScheme.current.text.primary),
        )

        // The same focusRequester is the second FieldFocus argument here and the first one of the
        // BIC field, which ties the two fields together. remember keeps each FieldFocus, and the
        // new FocusRequester, stable across recompositions.
        TextInputField(
            modifier = Modifier.padding(vertical = 8.dp),
            value = viewModel.items,
            label = stringResource(R.string.generic_iban),
            fieldFocus = remember { FieldFocus(FocusRequester(), focusRequester, null) },
            onValueChange = callbacks::onSearchChanged,
        )
        TextInputField(
            modifier = Modifier.padding(vertical = 8.dp),
            value = viewModel.pagedItems,
            label = stringResource(R.string.generic_bic),
            fieldFocus = remember { FieldFocus(focusRequester, null, null) },
            onValueChange = callbacks::onInputChanged,
        )

        // When isLoading is true, the user must tick a switch labelled by
        // PrivacyPolicyTextContent. Otherwise only a passive notice with a link is shown.
        if (viewModel.isLoading) {
            SwitchLine(
                Modifier.padding(vertical = 8.dp),
                SwitchLineViewModel(
                    isChecked = isAccepted.value,
                    text = { PrivacyPolicyTextContent() },
                ),
                onCheckedChange = callbacks::setBusy,
            )
        } else {
            // The privacy-policy phrase is inserted into the sentence and then coloured with the
            // accent colour by matching that same phrase. The whole line is clipped to the small
            // shape and reacts to taps without a ripple.
            Text(
                text = TextStyles.applyStyleToMatch(
                    stringResource(
                        R.string.generic_in_accordance_with,
                        stringResource(R.string.generic_privacy_policy)
                    ),
                    stringResource(R.string.generic_privacy_policy),
                    SpanStyle(color = LocalColorScheme.current.accent.primary),
                ),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .clip(AppShapes.small)
                    .noRippleClickable(
                        onClick = {
                            callbacks.onOpenLinkClick()
                        },
                    ),
                style = Typography.typographySet.body1.copy(color = LocalColorScheme.current.text.secondary),
            )
        }
        // The button is enabled only while isComplete holds and shows loading while isBusy holds;
        // a tap calls onDismiss.
        CustomButton(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f),
            viewModel = ButtonState(
                text = stringResource(R.string.generic_actions_send),
                enabled = isComplete.value,
                isLoading = isBusy.value,
            ),
            onClick = callbacks::onDismiss
        )
    }
}
