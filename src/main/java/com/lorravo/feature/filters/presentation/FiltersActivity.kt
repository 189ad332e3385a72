package com.lorravo.feature.filters.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.route.FiltersRoute
import com.norvirio.android.R
import navigation.Navigator

/** The map filters screen: shows the filters it was opened with and hands them back on validate. */
class FiltersActivity : BaseActivity() {

    private val presenter = DialogComposeView()

    private val args by lazy { intent.getParcelableExtra<FiltersRoute.Args>(Navigator.ARGS) }

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.generic_filters))
            args?.primaryFilter?.let { filters ->
                Text(stringResource(R.string.filters_rating_minimum, "${filters.minimumRating}", "\u2605"))
                if (filters.isFilterHighwaysEnabled) Text(stringResource(R.string.vellevik_filter_highways_only))
                if (filters.isFilterAlwaysOpenEnabled) Text(stringResource(R.string.vellevik_filter_others_always_open))
            }
            Button(onClick = ::validate, modifier = Modifier.padding(top = 16.dp)) {
                Text(stringResource(R.string.generic_actions_validate))
            }
        }
    }

    /** Hands the filters back to the screen that opened this one, then closes. */
    fun validate() {
        val filters = args?.primaryFilter
        val listener = Navigator.listenerFor(FiltersRoute.ROUTE) as? FiltersRoute.FiltersListener
        if (filters != null) listener?.onFilterChanged(filters)
        finish()
    }
}
