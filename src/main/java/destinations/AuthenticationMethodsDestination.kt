/*
 * Describes the AuthenticationMethods bottom-sheet route. The Bundle carries every offered method
 * and those already selected. The listener gets the selected methods back as an ArrayList, along
 * with the sheet that sent them.
 */
package destinations

import com.lorravo.feature.pool.edit.presentation.bottomSheets.authenticationMethods.AuthenticationMethodsBottomSheet
import navigation.args.RouteArgs
import app.routing.RouteListener
import java.util.ArrayList
import kotlinx.parcelize.Parcelize
import app.model.AuthenticationMethod
import navigation.BaseDestination

class AuthenticationMethodsDestination(
    route: String,
    deepLink: Int?,
) : BaseDestination(route, deepLink) {

    companion object {
        @JvmField
        val DESTINATION: AuthenticationMethodsDestination = AuthenticationMethodsDestination("/bottomSheet/AuthenticationMethods", null)
    }

    interface AuthenticationMethodsListener : RouteListener {

        fun onMethodsSelected(bottomSheet: AuthenticationMethodsBottomSheet, selectedData: ArrayList<AuthenticationMethod>)

    }

    @Parcelize
    data class Bundle(
        val data: List<AuthenticationMethod>,
        val selectedData: List<AuthenticationMethod>,
    ) : RouteArgs
}
