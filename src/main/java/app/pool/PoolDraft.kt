package app.pool

import app.model.LocationModel

/** The pool whose details are shown: its name, id, slug and position, as the pin and gps buttons need them. */
data class PoolDraft(val title: String, val poolId: Long, val address: String, val status: LocationModel)
