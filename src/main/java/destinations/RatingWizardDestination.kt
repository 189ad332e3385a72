package destinations

import android.os.Parcelable
import app.community.CommunityModel
import app.model.AuthenticatedUserModel
import app.model2.PoolInfo
import kotlinx.parcelize.Parcelize

/** The rating wizard (routes.RatingWizardRoute) and the arguments it opens with. */
object RatingWizardDestination {
    /**
     * The feedback to rate (null: a new check-in at [pool]), its pool, the user, and whether the
     * star, slider and comment steps come before the summary.
     */
    @Parcelize
    data class ConfigModel(
        val model: CommunityModel?,
        val pool: PoolInfo,
        val user: AuthenticatedUserModel,
        val withExtraSteps: Boolean,
        val vehicleId: Long? = null,
    ) : Parcelable
}
