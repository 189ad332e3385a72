package app.route3

import app.model.CurrentType
import app.result.StringResource

/** The label of a connector's current type; the only type the app knows, Unknown, has none. */
internal val CurrentType.labelRes: StringResource?
    get() = null
