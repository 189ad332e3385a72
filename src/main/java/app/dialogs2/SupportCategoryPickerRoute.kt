/*
 * Declares the support category picker route and the listener callback, which receives the
 * selection as an ArchiveDraft.
 */
package app.dialogs2

import navigation.Route
import app.model.ArchiveDraft
import app.routing.RouteListener

class SupportCategoryPickerRoute(path: String, requestCode: Int?) : Route(path, requestCode) {

    companion object {
        /**
         * A shared instance with no request code.
         */
        val route = SupportCategoryPickerRoute("/dialog/SupportCategoryPicker", null)
    }

    interface SupportCategoryPickerListener : RouteListener {
        fun onCategorySelected(category: ArchiveDraft)
    }
}
