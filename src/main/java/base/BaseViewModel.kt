package base

import app.dialogs.DialogComposeView

/**
 * View model of the screens, dialogs and car screens: onViewReady when the views are set up, onCreate and
 * onDestroy from the car screen's lifecycle.
 */
open class BaseViewModel : DialogComposeView() {
    open fun onCreate() = Unit

    open fun onDestroy() = Unit
}
