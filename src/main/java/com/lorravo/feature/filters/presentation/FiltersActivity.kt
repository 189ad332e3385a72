package com.lorravo.feature.filters.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.model.SearchFiltersModel
import app.route.FiltersRoute
import com.norvirio.android.R
import navigation.Navigator

/**
 * The map filters screen, with the switches the car app's filters screen has (pass compatible,
 * always open, highways): edits the filters it was opened with and hands them back on validate.
 */
class FiltersActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<FiltersRoute.Args>(Navigator.ARGS) }

    private val filters by lazy { mutableStateOf(args?.primaryFilter as? SearchFiltersModel ?: SearchFiltersModel()) }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        val current = filters.value
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.generic_filters))
            FilterSwitch(R.string.is_chargemap_pass_compatible, current.isPassEnabled) { filters.value = current.copy(isPassEnabled = it) }
            FilterSwitch(R.string.vellevik_filter_others_always_open, current.isFilterAlwaysOpenEnabled) { filters.value = current.copy(isFilterAlwaysOpenEnabled = it) }
            FilterSwitch(R.string.vellevik_filter_highways_only, current.isFilterHighwaysEnabled) { filters.value = current.copy(isFilterHighwaysEnabled = it) }
            if (current.minimumRating > 0) Text(stringResource(R.string.filters_rating_minimum, "${current.minimumRating}", "\u2605"))
            Button(onClick = ::validate, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.generic_actions_validate))
            }
        }
    }

    @Composable
    private fun FilterSwitch(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) =
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(label), Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }

    /** Hands the filters back to the screen that opened this one, then closes. */
    fun validate() {
        (Navigator.listenerFor(FiltersRoute.ROUTE) as? FiltersRoute.FiltersListener)?.onFilterChanged(filters.value)
        finish()
    }
}
