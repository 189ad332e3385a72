package app.di.factories

import android.os.Looper
import apierrors.ApiErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import authapi.AuthApis
import com.google.android.gms.common.api.b_2
import app.core2.AppGlobals
import smartlock.SmartLockClient
import smartlock.SmartLockOptions

/**
 * Builds SmartLockClient directly instead of from the scope; it uses the application context and
 * the main looper.
 */
object ApplicationClientFactory : Function2<Scope, ParametersHolder, SmartLockClient> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SmartLockClient {
        // The second argument is passed as null, and the options builder has enabled set to true
        // before it is wrapped.
        return SmartLockClient(
            AppGlobals.getApplication(),
            null,
            AuthApis.CREDENTIALS_API,
            SmartLockOptions(
                SmartLockOptions.Builder().apply { enabled = true }
            ),
            b_2.a_2(
                ApiErrorMapper(0),
                Looper.getMainLooper()
            )
        )
    }
}
