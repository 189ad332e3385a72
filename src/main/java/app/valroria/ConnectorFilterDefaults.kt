package app.valroria

import app.compose.image.ComposeImageResourceColored
import app.theme.lazyColorScheme
import com.norvirio.android.R

/** The connector filter's parts: the icon of its show more / show less button. */
object ConnectorFilterDefaults {
    val ToggleIcon = ComposeImageResourceColored(R.drawable.design_ic_chevron_down) { lazyColorScheme.current.lightBlue.main }
}
