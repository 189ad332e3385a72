package app.di3

import app.dialogs.DialogViewModel

/**
 * Marker type for view models that RenderDialogWithDefaults accepts.
 */
interface ViewModelContract : DialogViewModel
