package com.lorravo.feature.ads.dialog.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseComposeDialog
import app.dialogs.DialogComposeView
import com.norvirio.android.R

/** The dialog that shows a map ad once it has loaded; it closes on its button or outside taps. */
class AdDialog : BaseComposeDialog() {

    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override val backgroundColor: @Composable () -> Color = { Color.White }

    override val dialogContent: @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ad_dialog_label))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
