package com.google.android.gms.internal.measurement

import app.model.SearchQuery
import android.app.UiModeManager
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.field.FieldFocus
import app.ui.keyboard.KeyboardInsets
import app.ui.field.rememberFieldFocus
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.charging.model.TelreFenModel
import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel
import app.model.LocationModel
import app.model.UserPassModel
import app.model.Vehicle
import geo.GeoDistance
import geo.distanceTo
import app.session.UserSession
import appstate.DidomiProvider
import kotlinx.coroutines.flow.update

/**
 * Not Google Analytics code: the app's own static helpers (and a few Compose statics) that the
 * shrinker merged into this class. Only the members the app calls are here.
 */
object f6_2 {
    /** Stores the signed-in user's checkins still waiting for a rating. */
    @JvmStatic
    fun x(checkins: List<SuccessCheckinModel>) {
        UserSession.userState.update { it?.copy(checkinsToBeEvaluated = checkins) }
    }

    /** Stores the signed-in user's pass. */
    @JvmStatic
    fun y(pass: UserPassModel) {
        UserSession.userPass.value = pass
    }

    /** Stores the signed-in user's remote charges. */
    @JvmStatic
    fun z(remoteCharges: List<TelreFenModel>) {
        UserSession.userState.update { it?.copy(remoteCharges = remoteCharges) }
    }

    /** The vehicle the user marked as default, if any. */
    @JvmStatic
    fun o(user: AuthenticatedUserModel): Vehicle? = user.vehicles.firstOrNull { it.isDefault }?.vehicle
}
