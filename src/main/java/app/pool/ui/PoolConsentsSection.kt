package app.pool.ui

import ad.view.AdUiListener
import ad.view.AdViewModel2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.NativeAdUI
import kotlinx.coroutines.flow.StateFlow

/** The consent ad of the information tab, when there is one. */
object PoolConsentsSection {
    @Composable
    fun render(consents: StateFlow<AdViewModel2?>, listener: AdUiListener) {
        val ad by consents.collectAsState()
        ad?.let { NativeAdUI(Modifier.fillMaxWidth().padding(16.dp), it, listener) }
    }
}
