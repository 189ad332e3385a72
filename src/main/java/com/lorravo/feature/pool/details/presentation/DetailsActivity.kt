package com.lorravo.feature.pool.details.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R

/** The details screen of a pool, opened from its check-in. */
class DetailsActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.generic_pool_details))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
