/*
 * Supplies PdfScreen with its title and state flows. Both flows start in the loading state, so the
 * status overlay shows first.
 */
package sharepdf

import android.net.Uri
import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.LoadingStatus

public class PdfViewModel(
    override val title: String,
    url: String,
) : DialogComposeView(), PdfViewState {
    /**
     * The interface exposes this as a StateFlow, but it stays mutable here so that holders of the
     * concrete class can update it.
     */
    override val documentState: MutableStateFlow<ListEntry> = MutableStateFlow(ComposeStatusViewLoading)

    override val loadingStatus: MutableStateFlow<LoadingStatus> = MutableStateFlow(LoadingStatus.Loading)

    val errorState: MutableStateFlow<Uri?> = MutableStateFlow(null)
}
