package app.report.ui

/** A report wizard page: one of the six sealed [ReportStep] kinds. */
typealias IReportPageViewModel = ReportStep
