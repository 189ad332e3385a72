package browser

import android.content.Context
import app.util.helpers.openUrl
import web.WebUrl

/** Opens [url] in the browser. */
fun openInBrowser(context: Context, url: WebUrl) = openUrl(context, url.value)
