package com.lorravo.androcket_ui.status

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorravo.androcket_ui.AppProgressBar
import com.lorravo.androcket_ui.AppResources
import com.lorravo.androcket_ui.buttons.AppButton

/*
 * The states of the maker's androcket StatusView (library not published), written from StatusView's
 * calls, and the actions that build its state views on demand.
 */
abstract class StatusState
class EmptyStatus : StatusState()
class LoadingStatus : StatusState()

/** A message with an optional icon (drawable or URL, tinted with the color resource [iconOptions]) and button. */
class MessageStatus(
    val message: String?, val icon: Any? = null, val iconOptions: Int? = null,
    val buttonText: String? = null, val action: (() -> Unit)? = null,
) : StatusState()

/** A message under the drawable [iconRes] with a button that runs [action]. */
class ActionStatus(val iconRes: Int, val message: String?, val buttonText: String?, val action: () -> Unit) : StatusState()

class ViewAddedAction(private val statusView: StatusView, private val view: View) : () -> Unit {
    override fun invoke() = StatusView.setEmptyView(statusView, view)
}

class BackgroundClickAction(private val statusView: StatusView) : () -> Unit {
    override fun invoke() = statusView.setBackgroundColor(Color.WHITE)
}

class MessageShowAction(private val statusView: StatusView) : () -> Unit {
    override fun invoke() = StatusView.setMessageView(statusView, addStatusLayout(statusView))
}

class ActionShowAction(private val statusView: StatusView) : () -> Unit {
    override fun invoke() = StatusView.setActionView(statusView, addStatusLayout(statusView))
}

class LoadingShowAction(private val statusView: StatusView) : () -> Unit {
    override fun invoke() {
        val bar = AppProgressBar(statusView.context)
        statusView.addView(bar, RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) })
        StatusView.`access$setLoadingView$p`(statusView, bar)
    }
}

class MessageActionClickAction(private val statusView: StatusView, private val status: MessageStatus) : (View) -> Unit {
    override fun invoke(view: View) { status.action?.invoke() }
}

class ActionButtonClickAction(private val statusView: StatusView, private val status: ActionStatus) : (View) -> Unit {
    override fun invoke(view: View) = status.action()
}

/** A centred column of the status icon, message and action button, added over the whole status view. */
private fun addStatusLayout(statusView: StatusView): View = LinearLayout(statusView.context).apply {
    orientation = LinearLayout.VERTICAL
    gravity = Gravity.CENTER
    addView(ImageView(context).apply { id = AppResources.id.statusIcon })
    addView(TextView(context).apply { id = AppResources.id.statusMessage; gravity = Gravity.CENTER })
    addView(AppButton(context).apply { id = AppResources.id.action })
    statusView.addView(this, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
}
