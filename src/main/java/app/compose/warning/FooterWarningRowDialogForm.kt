package app.compose.warning

/** The footer under the names CancelDialog passes: cancel on the start button, confirm on the end one. */
internal fun FooterWarningRowDialogContentVM(
    onStartButtonClick: () -> Unit,
    onEndButtonClick: () -> Unit,
    areButtonsEnabled: Boolean,
) = FooterWarningRowDialogContentVM(onStartButton = onStartButtonClick, onEndButton = onEndButtonClick, isLoading = !areButtonsEnabled)
