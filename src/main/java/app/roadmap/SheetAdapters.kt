package app.roadmap

/** The summary's height report, as RouteActionSheet names it: WidthReporter hands the measured height and both paddings to onProgressChanged. */
typealias SheetHeightAdapter = WidthReporter

/** The summary's gesture, as RouteActionSheet names it: ActionLambda hands it to onDismiss, which the sheets answer by moving the sheet. */
typealias SheetGestureAdapter = ActionLambda
