/*
 * Lays out the pool sheet as a column with the pass card on top and a contact section underneath.
 * The contact section appears only when the state provides an address. The pass-compatibility flow
 * is collected as Compose state, so the card recomposes when it changes.
 */
package app.pool.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import utils.ScreenUtils
import app.pool.support.PassCard
import app.pool.support.showContactSection
import app.ui.intToDp

@Composable
internal fun PoolSheet(viewModel: PoolSheetState, listener: PoolSheetListener) {
    val passCompatible by viewModel.passCompatible.collectAsState()
    Column(
        modifier = Modifier.padding(bottom = 48.dp).heightIn(min = intToDp(ScreenUtils.getScreenHeight()))
    ) {
        PassCard(listener, viewModel.banner, passCompatible)
        viewModel.address?.let {
            showContactSection(it, listener)
        }
    }
}
