/*
 * Immutable state for the pool details screen, with optional full details, an optional starting
 * page and a loading flag.
 */
package pool.details

import app.planner.TalreTorViewModel

data class PoolDetailsUIViewModel(
    val talreTorViewModel: TalreTorViewModel,
    val fullDetails: PoolFullDetailsViewModel?,
    val startingPage: Int?,
    val isLoading: Boolean
)
