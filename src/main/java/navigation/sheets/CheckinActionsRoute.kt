/*
 * Declares the bottom-sheet route at path "/bottomSheet/CheckinActions", with a parcelable bundle
 * that carries a comment and a pool ID.
 */
package navigation.sheets

import bottomsheet.BottomSheetRoute
import kotlinx.parcelize.Parcelize
import routing.RouteParams

class CheckinActionsRoute(path: String, requestCode: Int? = null) : BottomSheetRoute(path, requestCode) {

    /**
     * Parcelable argument bundle whose fields are internal, so only code in the same module can
     * read them.
     */
    @Parcelize
    data class Bundle(
        internal val comment: String,
        internal val poolID: Long
    ) : RouteParams

    companion object {
        @JvmField
        val CHECKIN_ACTIONS = CheckinActionsRoute("/bottomSheet/CheckinActions")
    }
}
