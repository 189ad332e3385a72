/*
 * Draws the support tab's pass card: a compatibility line when the pool accepts the pass and,
 * under it, the banner's icons and text in one row.
 */
package app.pool.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.surface.ContentSurface
import app.pool.sheet.PoolSheetListener
import app.theme.LocalColorScheme
import app.ui.ImageContent
import app.ui.components3.ChipItemModel
import com.norvirio.android.R

/** The pass card of the support tab: whether the pool takes the charge pass, and the pool's pass banner; nothing when neither applies. */
@Composable
fun PassCard(listener: PoolSheetListener, banner: ChipItemModel?, passCompatible: Boolean) {
    // With neither a compatible pool nor a banner, no surface is drawn at all, so the tab shows no
    // empty card.
    if (!passCompatible && banner == null) return
    ContentSurface(Modifier.padding(16.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            if (passCompatible) Text(stringResource(R.string.is_chargemap_pass_compatible), color = LocalColorScheme.current.textColors.primary)
            banner?.let { chip ->
                Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Each leading icon is 24 dp with 8 dp after it; the text takes the row's
                    // remaining width through its weight, so long text wraps instead of pushing
                    // the icons away.
                    chip.leadingIcons.forEach { ImageContent(Modifier.padding(end = 8.dp).size(24.dp), Modifier.size(24.dp), it) }
                    Text(chip.text, Modifier.weight(1f), color = LocalColorScheme.current.textColors.secondary)
                }
            }
        }
    }
}
