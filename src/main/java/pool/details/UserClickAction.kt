/*
 * Function object that opens a user's profile from pool details, passing the clicked user together
 * with the loaded pool; clicks are ignored until the pool is loaded.
 */
package pool.details

import app.dialogs.BaseActivity
import app.community.UserModel
import navigation.Navigation
import app.route.UserProfileRoute

class UserClickAction(
    private val listener: PoolDetailsVMListener,
    private val activity: BaseActivity
) : (UserModel) -> Unit {

    override fun invoke(user: UserModel) {
        val pool =
            listener.getReviewsViewModel().poolDetailsState.value ?: return
        Navigation.get(activity)
            .navigate(UserProfileRoute, UserProfileRoute.Args(user, pool), false)
    }
}
