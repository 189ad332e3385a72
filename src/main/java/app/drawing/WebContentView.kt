package app.drawing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.web.ConnectorRequest
import app.web.WebContentListener
import app.web.WebContent as WebPage

/**
 * Shows [content]'s page in a web view; [message] receives what the page reports.
 */
@Composable
fun WebContentView(modifier: Modifier = Modifier, content: WebContent, message: WebContentListener) =
    WebPage(modifier, ConnectorRequest(content.url), message)
