package infodialog

import app.dialog2.PreviewBase

/** The view model of an info dialog, built from its InfoBundle. */
typealias InfoDialogConfig = PreviewBase
