package loadingdialog

import app.dialog2.PreviewBase
import app.dialogs2.InfoRoute

/** The view model of the loading dialog. */
class LoadingConfig(routeParam: InfoRoute.InfoBundle) : PreviewBase(routeParam)
