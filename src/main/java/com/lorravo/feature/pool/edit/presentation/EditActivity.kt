package com.lorravo.feature.pool.edit.presentation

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

/** The station editor, where a station is contributed or a contribution changed. */
class EditActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    override fun presenter(): DialogComposeView = presenter

    /** Called once an edit action has pushed its dialog. */
    fun onDialogShown() = Unit

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.vellevik_create_title))
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }
}
