/*
 * Declares the contract PdfScreen reads: a title, the overlay's status entry, and the loading
 * status that gates the overlay and the shadow.
 */
package sharepdf

import app.ui.ListEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import state.LoadingStatus

public interface PdfViewState {
    public val loadingStatus: MutableStateFlow<LoadingStatus>

    public val title: String

    public abstract val documentState: StateFlow<ListEntry>
}
