package app.route3

import app.model.CurrentType
import l10.a_2

/** The label of a connector's current type; the only type the app knows, Unknown, has none. */
internal val CurrentType.labelRes: a_2?
    get() = null
