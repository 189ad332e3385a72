/*
 * When invoked, posts a slug request with the owner's pool id and address; a missing value falls
 * back to 0 or an empty string.
 */
package energy

import app.messages.SlugRequestEvent
import app.util.helpers.postEventWithoutPrefix

class EnergyUpdateEffect(val viewModel: DetailsViewModel) : () -> Unit {

    override fun invoke() {
        postEventWithoutPrefix(
            SlugRequestEvent(
                viewModel.ownerState.value?.poolId ?: 0,
                viewModel.ownerState.value?.address ?: "",
            )
        )
    }
}
