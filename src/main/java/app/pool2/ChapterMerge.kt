package app.pool2

import app.model.Chapter
import app.model.EvseAvailabilityModel

/** The point with a connector's live [state] applied ([Chapter.withLiveState]), as PoolItemMappedFlow merges it. */
fun Chapter.merge(state: EvseAvailabilityModel): Chapter = withLiveState(state)
