package com.lorravo.core.presentation.dialogs.info

/** The info dialog brought in under com.lorravo.core.dialogs.info. */
typealias InfoDialog = com.lorravo.core.dialogs.info.InfoDialog
