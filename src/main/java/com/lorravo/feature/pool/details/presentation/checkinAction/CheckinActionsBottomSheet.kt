/*
 * Shows a check-in comment taken from the route's bundle, with a copy button and a close button.
 * Copy puts the comment on the system clipboard as plain text and then closes the sheet. The
 * bundle is read lazily from the intent extra under Navigator.ARGS, so without one the text is not
 * drawn.
 */
package com.lorravo.feature.pool.details.presentation.checkinAction

import android.content.ClipData
import android.content.ClipboardManager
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
import navigation.Navigator
import navigation.sheets.CheckinActionsRoute

/** Actions on a check-in comment of a pool: copy its text, or close. */
class CheckinActionsBottomSheet : BaseActivity() {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<CheckinActionsRoute.Bundle>(Navigator.ARGS) }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            args?.let { Text(it.comment) }
            TextButton(onClick = ::copyComment) { Text(stringResource(R.string.generic_copy)) }
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }

    fun copyComment() {
        // With no bundle, this returns finish()'s Unit: the sheet closes without touching the
        // clipboard.
        val comment = args?.comment ?: return finish()
        // If no ClipboardManager is returned, the copy is skipped, but the sheet still closes on
        // the next line.
        getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("comment", comment))
        finish()
    }
}
