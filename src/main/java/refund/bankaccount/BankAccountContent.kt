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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.design.AppShapes
import app.design.AppTypography
import app.drawing.TextStyles
import app.theme.LocalColorScheme
import app.ui.SwitchLine
import app.ui.SwitchLineViewModel
import app.ui.components2.ActionButtons
import app.ui.components3.ButtonState
import app.ui.field.FocusRequestAction
import app.ui.field.TextField
import app.ui.clickableNoRipple as noRippleClickable
import com.norvirio.android.R
import com.google.android.gms.internal.measurement.f6_2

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
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = padding.calculateTopPadding(), end = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.refund_home_charges_add_billing_info),
            modifier = Modifier.padding(top = 8.dp),
            style = AppTypography.body.copy(color = LocalColorScheme.current.text.primary),
        )

        // Pressing the keyboard action on the IBAN field moves focus through focusRequester.
        TextField(
            modifier = Modifier.padding(vertical = 8.dp),
            field = viewModel.ibanEntry,
            label = stringResource(R.string.generic_iban),
            keyboardActions = FocusRequestAction(focusRequester),
            onValueChange = callbacks::onIbanTextChange,
        )
        TextField(
            modifier = Modifier.padding(vertical = 8.dp),
            field = viewModel.bicEntry,
            label = stringResource(R.string.generic_bic),
            keyboardActions = f6_2.w(focusRequester, null, 0f),
            onValueChange = callbacks::onBicTextChange,
        )

        // While isBusy on the view model is true, the acceptance switch is shown; otherwise a
        // plain clickable notice with the same link styling is shown.
        if (viewModel.isBusy) {
            SwitchLine(
                Modifier.padding(vertical = 8.dp),
                SwitchLineViewModel(
                    isChecked = isAccepted.value,
                    text = { PrivacyPolicyTextContent() },
                ),
                onCheckedChange = callbacks::onSwitchClick,
                onConditionsClick = callbacks::onConditionsClick,
            )
        } else {
            Text(
                text = TextStyles.styledText(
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
                            callbacks.onConditionsClick()
                        },
                    ),
                style = AppTypography.body.copy(color = LocalColorScheme.current.text.secondary),
            )
        }
        // Send is enabled only when the form is complete, and shows loading from the isBusy state
        // passed in, which is separate from viewModel.isBusy.
        ActionButtons(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f),
            state = ButtonState(
                label = stringResource(R.string.generic_actions_send),
                isEnabled = isComplete.value,
                isLoading = isBusy.value,
            ),
            onClick = callbacks::onSend
        )
    }
}
