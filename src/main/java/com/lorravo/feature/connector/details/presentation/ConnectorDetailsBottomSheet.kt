package com.lorravo.feature.connector.details.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R

/** The sheet that tells where to find a connector's identifier on the charging station. */
class ConnectorDetailsBottomSheet : BaseActivity() {

    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(pluralStringResource(R.plurals.generic_connector_identifier, 1))
            Text(stringResource(R.string.where_connector_identifier))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
