package app.pool.ui

import ad.view.AdUiListener
import ad.view.AdViewModel2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AdUI
import kotlinx.coroutines.flow.StateFlow

/** The ad of the pool information card, built with the user's consents; nothing while there is none. */
object PoolConsentsSection {
    @Composable
    fun render(consents: StateFlow<AdViewModel2?>, listener: AdUiListener) {
        val ad by consents.collectAsState()
        ad?.let { AdUI(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), it, listener) }
    }
}
