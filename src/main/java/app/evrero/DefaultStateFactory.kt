/*
 * Builds the blank contribution used when no pool is loaded or passed in. Nearly every field is
 * empty or null. It adds a fallback position, an empty Schedule, the current user's id, a
 * third-party owner with no details, public access and the current local time. Because
 * defaultState is lazy, the position and time are taken once, on first access.
 */
package app.evrero

import korlibs.time.DateTimeTz
import app.model.AccessLevel
import app.model.ContributionModel
import app.model.OwnerType
import app.model.PoolOwnerModel
import app.model.Schedule
import app.session.UserSession
import app.model.Positions
import location.LocationStore

object DefaultStateFactory : () -> ContributionModel {
    override fun invoke(): ContributionModel {
        // Position fallback order: last known device location, then the user's country position,
        // then Positions.defaultPosition().
        val position = (LocationStore.lastKnownLocation().value
            ?: UserSession.getUser()?.country?.position ?: Positions.defaultPosition())
        // The arguments are positional, so their order must match the ContributionModel
        // constructor exactly. Many of them share a type, so a swap would still compile.
        return ContributionModel(
            null,
            null,
            position,
            null,
            null,
            null,
            null,
            false,
            true,
            false,
            null,
            emptyList(),
            Schedule(),
            emptyList(),
            UserSession.getUserId(),
            PoolOwnerModel(OwnerType.ThirdParty, null, null, null, null, null),
            emptyList(),
            null,
            AccessLevel.Public,
            null,
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            DateTimeTz.nowLocal(),
            ArrayList<String>(),
            false
        )

    }

}
