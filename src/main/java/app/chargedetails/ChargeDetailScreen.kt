/*
 * Draws a charge detail item as one scrolling Compose column. Header, badge and title come from
 * whichever of three item types the item is. Any other item gets no header, no badge and an empty
 * title. The sections follow in a fixed order, each drawn only if the item has it. The column ends
 * with an embedded WebView, and the screen decides how links in it are handled.
 */
package app.chargedetails

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.alert.ThemedNotice
import app.charge.details.ChargeDetailsHeaderItem
import app.charge.details.ChargeDetailsImageHeaderViewModel
import app.charge.details.ChargeDetailsItem
import app.charge.details.ChargeDetailsMapHeaderViewModel
import app.charge.details.ChargeDetailsPriceItem
import app.charge.details.ChargeDetailsScreen
import app.charge.details.ChargeDetailsSubtitleItem
import app.theme.ColorSchemeFactory
import app.ui.ImageContent
import app.ui.keyValueRow
import app.ui2.TextSizes
import app.ui2.Typography

/** The charge detail page: header, suspension notice, title, pass row, refund row, summary and price page. */
object ChargeDetailScreen {
    @Composable
    fun ChargeDetailContent(item: ChargeDetailsItem, screen: ChargeDetailsScreen) {
        // Each branch builds a Triple so that all three item types share one header, badge and
        // title path below.
        val (header, badge, title) = when (item) {
            is ChargeDetailsSubtitleItem -> Triple(item.header, item.badge, item.title)
            is ChargeDetailsPriceItem -> Triple(item.header, item.badge, item.title)
            is ChargeDetailsHeaderItem -> Triple(item.header, item.badge, item.title)
            else -> Triple(null, null, "")
        }
        // rememberScrollState keeps the scroll position across recompositions.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // A map header draws a static map, and an image header draws a full-width image 175 dp
            // high. Any other header, including null, draws nothing.
            when (header) {
                is ChargeDetailsMapHeaderViewModel -> StaticMapContent(header.map)
                is ChargeDetailsImageHeaderViewModel -> ImageContent(Modifier.fillMaxWidth().height(175.dp), image = header.image)
                else -> {}
            }
            (badge as? ThemedNotice)?.let {
                // The badge is shown only if it is a ThemedNotice. Its background and text colours
                // come from that notice.
                Surface(Modifier.padding(16.dp).fillMaxWidth(), color = it.backgroundColor()) {
                    Text(it.text, Modifier.padding(16.dp), color = it.contentColor())
                }
            }
            Text(
                title,
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = TextStyle(fontSize = TextSizes.textSize15, fontWeight = FontWeight.SemiBold, fontFamily = Typography.interFamily),
                color = ColorSchemeFactory.lazyColorScheme.current.text.primary,
            )
            (item as? ChargeDetailsSubtitleItem)?.let { Text(it.subtitle, Modifier.padding(horizontal = 16.dp)) }
            // A non-null image is drawn as one key and value row. Its key, optional helper and
            // value texts are resolved at this point.
            item.image?.let {
                Column(Modifier.padding(16.dp)) { keyValueRow(key = it.key.resolve(), helper = it.helper?.resolve(), value = it.value.resolve(), divider = it.divider) }
            }
            (item as? ChargeDetailsHeaderItem)?.items?.let { TextChipRow(it.first, it.second) }
            (item as? ChargeDetailsPriceItem)?.tag?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
            // The summary is drawn for every item, after all the optional rows above it.
            ChargeSummaryContent(item)
            (item as? ChargeDetailsSubtitleItem)?.detail?.let { request ->
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            // Each link the page opens is passed to screen.shouldOverrideUrl. If
                            // it returns true, the WebView does not load the link itself.
                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                                    screen.shouldOverrideUrl(request?.url?.toString())
                            }
                            // The request's headers are sent with this first load only.
                            loadUrl(request.url, request.headers)
                        }
                    },
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                )
            }
        }
    }
}
