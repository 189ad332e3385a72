/*
 * Shows the translate sheet over an activity while a comment is held. show stores the text and, on
 * its first call only, adds a full-screen ComposeView; later calls reuse that view. Every sheet
 * action ends in onBack, which clears the comment and hides the sheet but leaves the view
 * attached.
 */
package app.translate.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.analytics.events.TranslateCommentEvent

/**
 * Shows the comment translation sheet ([TranslateSheet]) over [activity] for a comment tapped in a
 * pool's reviews: it copies the comment or hands it to the device's translation app.
 */
class CommentTranslateSheetHost(private val activity: ComponentActivity, private val poolId: () -> Long?) : TranslateListener {
    /**
     * Compose state: a non-null value shows the sheet, and null hides it on recomposition.
     */
    private val comment = mutableStateOf<String?>(null)
    private var view: ComposeView? = null

    fun show(text: String) {
        comment.value = text
        if (view == null) view = ComposeView(activity).apply {
            setContent { if (comment.value != null) TranslateSheet(this@CommentTranslateSheetHost) }
            activity.addContentView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onCopyText() {
        // Does nothing once the sheet has already been dismissed.
        val text = comment.value ?: return
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
        onBack()
    }

    override fun onTranslateText() {
        val text = comment.value ?: return
        // The event is tracked only when a pool id is known.
        poolId()?.let { TranslateCommentEvent(it).track() }
        val intent = Intent(Intent.ACTION_TRANSLATE).putExtra(Intent.EXTRA_TEXT, text)
        // Without an app that handles ACTION_TRANSLATE, nothing is launched and the sheet still
        // closes.
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        onBack()
    }

    override fun onBack() {
        comment.value = null
    }

    override fun onSubmitted() = onBack()
}
