package com.lorravo.feature.debug.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core2.AppGlobals
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import com.norvirio.android.R

/** Debug screen: lists the stored application preferences and can blank them. */
class DebugActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    private val entries = mutableStateOf(AppGlobals.prefs.all.toSortedMap())

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            entries.value.forEach { (key, value) -> Text("$key = $value") }
            Button(onClick = ::clearPreferences, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.debug_clear_preferences))
            }
        }
    }

    /** Writes an empty string under each stored string key, as the older debug screen did. */
    fun clearPreferences() {
        val prefs = AppGlobals.prefs
        prefs.edit().apply { prefs.all.filterValues { it is String }.keys.forEach { putString(it, "") } }.apply()
        entries.value = prefs.all.toSortedMap()
    }
}
