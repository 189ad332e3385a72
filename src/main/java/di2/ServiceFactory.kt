package di2

import app.charge.user.ChargeRecord
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get() resolves by the constructor's expected type, so both dependencies need
 * definitions.
 */
val ServiceFactory = { it: Scope, _: ParametersHolder ->
    ChargeRecord(
        mediaService = it.get(),
        repository = it.get()
    )
}
