/*
 * Inserts the favorite at index 0 of the session user's favorites, so the newest comes first, then
 * tracks the add event; with no user the state stays null, yet the event is still tracked.
 */
package app.garrotia

import events.AddPinPoolEvent
import kotlinx.coroutines.flow.update
import app.model.ChangeSet
import app.session.UserSession

class AddGarroTiaCoroutine(private val params: AddPinPoolEvent.Params, private val pinId: String) {
    operator fun invoke(garroTia: ChangeSet) {
        UserSession.userState.update { currentUser ->
            currentUser?.let {
                val favorites = it.favorites.toMutableList()
                favorites.add(0, garroTia)
                it.copy(favorites = favorites)
            }
        }

        AddPinPoolEvent(params, pinId).track()
    }
}
