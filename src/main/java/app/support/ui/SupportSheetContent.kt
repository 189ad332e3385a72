/*
 * Draws the support sheet's form from SupportBottomSheetViewModel flows and sends every user
 * action to SupportListener. The field shows the validated messageFlow, while typed text goes out
 * through onMessageChange.
 */
package app.support.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback.card.CustomButton
import app.ui.components3.ButtonState
import app.ui.field.FieldType
import app.ui.field.TextInputField
import com.norvirio.android.R

/** The category (a tap picks another), the message field and the send button of the support sheet. */
@Composable
fun SupportSheetContent(listener: SupportListener, viewModel: SupportBottomSheetViewModel) {
    // Collected as state, so a newly picked category redraws the line. A null category shows the
    // generic prompt instead.
    val category = viewModel.categoryFlow.collectAsState().value
    val loading = viewModel.loadingFlag.collectAsState().value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            text = category?.name ?: stringResource(R.string.help_request_concerns),
            modifier = Modifier.fillMaxWidth().clickable(onClick = listener::onChangeCategory).padding(vertical = 12.dp),
        )
        // Shows messageFlow, whose error appears once a send has been tried. The text typed here
        // is not stored by this composable.
        TextInputField(
            modifier = Modifier.fillMaxWidth(),
            value = viewModel.messageFlow,
            type = FieldType.Multiline,
            label = stringResource(R.string.help_contact_subject),
            onValueChange = listener::onMessageChange,
        )
        // While loadingFlag is true the button shows loading and is disabled, so a second send
        // cannot start.
        CustomButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            viewModel = ButtonState(text = stringResource(R.string.generic_send), isLoading = loading, enabled = !loading),
            onClick = listener::send,
        )
    }
}
