/*
 * Builds the pool sheet state from one pool's details and the user session. The contact details
 * are rebuilt on every read of the address. The pass flag follows whether the current user holds a
 * pass. The banner is fixed at construction from the pool's own compatibility flag. The user-based
 * flag and the pool-based banner are separate inputs: the first tracks the user, the second
 * describes the pool.
 */
package app.pool.sheet

import app.compose.image.ComposeImageResourceColored
import app.contact.ContactDetails
import app.dialogs.BaseComposeView
import app.drawing.mapState
import app.model.PoolDetailsModel
import app.session.UserSession
import app.theme.LocalColorScheme
import app.ui.components3.ChipItemModel
import app.util.helpers.nullIfBlank
import com.norvirio.android.R
import kotlinx.coroutines.flow.StateFlow

class PoolSheetViewModel(
    private val pool: PoolDetailsModel
) : BaseComposeView(), PoolSheetState {

    // Contact details are only shown when at least one of them is filled in.
    override val address: ContactDetails?
        get() {
            // Example: a network name with no owner phone, website or email gives
            // ContactDetails(name, null, null, null); if all four are null, the address is null.
            val network = pool.network?.name?.nullIfBlank()
            val phone = pool.owner.phone?.nullIfBlank()
            val website = pool.owner.website?.nullIfBlank()
            val email = pool.owner.email?.nullIfBlank()
            return if (listOf(network, phone, website, email).any { it != null }) {
                ContactDetails(network, phone, website, email)
            } else {
                null
            }
        }

    /**
     * Derived from the lazily provided session user in this view's coroutine scope: it is false
     * when there is no user or the user has no pass.
     */
    override val passCompatible: StateFlow<Boolean> = mapState(
        source = UserSession.userLazy,
        scope = coroutineScope,
        transform = { user -> user?.pass != null }
    )

    /**
     * Evaluated once at construction, so later changes to the pool object do not change the
     * banner.
     */
    override val banner: ChipItemModel? = if (pool.isPassCompatible) {
        val label = getString(R.string.is_chargemap_pass_compatible)
        ChipItemModel(
            isSelected = false,
            text = label,
            leadingIcons = listOf(
                ComposeImageResourceColored(
                    drawable = R.drawable.design_ic_chargemap_pass,
                    tint = { LocalColorScheme.current.lightBlue.form }
                )
            ),
            isEnabled = true,
            trailingIcons = emptyList()
        )
    } else {
        null
    }
}
