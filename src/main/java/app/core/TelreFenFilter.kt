package app.core

import app.charging.model.TelreFenModel
import app.session.UserSession

class TelreFenFilter {

    companion object {
        fun removeTelreFen(telreFenModel: TelreFenModel) {
            val userLazy = UserSession.userLazy
            while (true) {
                val oldState = userLazy.value
                val newValue = oldState?.let {
                    // Any earlier entry with the same sessionUid is dropped before the list and
                    // the model are joined with +, so one session never appears twice.
                    it.copy(remoteCharges = listOf(telreFenModel) + it.remoteCharges.filter { oldTelreFen -> oldTelreFen.sessionUid != telreFenModel.sessionUid })
                }
                // Retries until no other writer changed the state between the read and the swap; a
                // null user stays null.
                if (userLazy.compareAndSet(oldState, newValue)) {
                    return
                }
            }
        }
    }

}
