/*
 * Deletes a favorite remotely and, for each emission, removes every favorite with that id from the
 * session user, leaving a null user as null.
 */
package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.ApiClientHolder
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.session.UserSession

class RemoveGarroTiaUC(val repository: ApiClientHolder) : AnalyticsEvent(0) {
    fun removeGarroTiaFlow(pinId: Long) =
        repository.deleteFavorite(pinId)
            .onEach {
                UserSession.userState.update { currentUser ->
                    currentUser?.copy(favorites = currentUser.favorites.filter { it.id != pinId })
                }
            }
}
