/*
 * A dialog view model base whose onViewReady hook defaults to doing nothing.
 */
package app.dialogs

open class DialogComposeView : BaseComposeView() {
    open fun onViewReady() = Unit
}
