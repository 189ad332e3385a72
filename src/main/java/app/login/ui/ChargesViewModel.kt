package app.login.ui

import app.dialogs.DialogComposeView
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry
import chargelist.ChargesVM
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The charges page: the four charge lists, the tab opened first ([characterId]) and the page
 * status, loading until the screen reports every list settled through [checkEmpty].
 */
class ChargesViewModel(val listener: ChargesListener, val listVM: ChargesVM, val characterId: Int) : DialogComposeView() {
    val checkEmpty = MutableStateFlow<ListEntry>(ComposeStatusViewLoading)

    fun uiState(): StateFlow<ListEntry> = checkEmpty

    fun selectedTab(): Int = characterId
}
