/*
 * Dialog state type that RenderDialogWithDefaults accepts as its style.
 */
package app.di3

import app.dialogs.DialogState

interface ViewModelContract : DialogState
