package bottomsheet

import navigation.Route

/** A route whose screen opens as a bottom sheet ("/bottomSheet/..."). */
open class BottomSheetRoute(path: String, requestCode: Int? = null) : Route(path, requestCode)
