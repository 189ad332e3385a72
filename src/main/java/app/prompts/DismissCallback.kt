/*
 * Adapts a SetSheetStateLambda to a one-user function; invoking it ignores the user and calls the
 * lambda.
 */
package app.prompts

import com.lorravo.feature.home.presentation.SetSheetStateLambda
import app.model.AuthenticatedUserModel

class DismissCallback(private val callback: SetSheetStateLambda) : Function1<AuthenticatedUserModel, Unit> {
    override fun invoke(user: AuthenticatedUserModel) {
        callback()
    }
}
