/*
 * Reports a failed location lookup with the localized generic error message, as a snackbar on
 * phones or a toast otherwise. The throwable is ignored.
 */
package app.ixlero

import text.localizedString as messageFor

public class SetLocationErrorHandler(private val viewModel: EditLocationViewModel) {

    public suspend operator fun invoke(throwable: Throwable?) {
        EditLocationViewModel.openEditActivity(
            viewModel.ctx.messageFor(com.norvirio.android.R.string.generic_error_location_failed)
        )
    }
}
