package app.home

import app.charging.model.TelreFenModel
import app.session.LogWriter
import app.session.UserSession
import app.session.SignedInUser

object LogRemoteChargesAction : (List<TelreFenModel>) -> Unit {
        override fun invoke(remoteCharges: List<TelreFenModel>) {
            LogWriter.log("RELOADED REMOTE CHARGES")
            val sessionUid = UserSession.versionTag
            // The reload is logged first, then the fetched list goes to SignedInUser.storeRemoteCharges.
            SignedInUser.storeRemoteCharges(remoteCharges)}

    }
