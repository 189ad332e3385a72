/*
 * Provides the subscription screen's popups and its helper line. The cancel popup passes its
 * inputs to CancelDialog: daysRemaining becomes the renewal date through DateTime, onDismiss goes
 * to the start button, onResiliationClick goes to the end button, and isDialogShown drives the
 * loading state. The pass order popup is a surface with a confirmation question over two
 * full-width buttons. The helper text is a centred line whose full width is clickable.
 */
package subscriptioncomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.feedback.card.PrimaryButton
import app.feedback.card.SecondaryButton
import app.ui.clickableRipple
import app.ui.components3.ButtonState
import com.norvirio.android.R
import app.ui.subscription2.CancelDialog
import korlibs.time.DateTime
import korlibs.time.DateTimeSpan

/** Asks to confirm the cancellation of a subscription that runs until [daysRemaining] (UTC millis): a CancelDialog. */
@Composable
fun CancelSubscriptionPopup(period: DateTimeSpan, daysRemaining: Double, isDialogShown: Boolean, onResiliationClick: () -> Unit, onDismiss: () -> Unit) =
    CancelDialog(
        recurringDelay = period,
        renewalDate = DateTime(daysRemaining),
        isLoading = isDialogShown,
        onStartClick = onDismiss,
        onEndClick = onResiliationClick,
    )

/** Asks to confirm a pass order. */
@Composable
fun OrderPassPopup(onOrderClick: () -> Unit, onDismiss: () -> Unit) =
    ContentSurface(Modifier.fillMaxWidth()) {
        // 16 dp around the stack and 8 dp between the question and the two buttons.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.order_pass_confirm))
            // Order confirms through the primary button. Cancel, below it, only calls onDismiss;
            // this composable holds no state, so closing the popup is up to the caller.
            PrimaryButton(Modifier.fillMaxWidth(), ButtonState(text = stringResource(R.string.order_pass)), onOrderClick)
            SecondaryButton(Modifier.fillMaxWidth(), ButtonState(text = stringResource(R.string.generic_cancel)), onDismiss)
        }
    }

/** A centered helper line under the status, tappable. */
@Composable
fun SubscriptionHelperText(color: Color, text: String = stringResource(R.string.subscription_process_helper), onClick: () -> Unit) =
    Text(text, Modifier.fillMaxWidth().clickableRipple(onClick = onClick), color = color, textAlign = TextAlign.Center)
