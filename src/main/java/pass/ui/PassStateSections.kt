package pass.ui

/** The status section's kinds, as PassStatusContent builds them. */
typealias DangerPassStateSection = DangerPassStateSectionViewModel
typealias InfoPassStateSection = InfoPassStateSectionViewModel
typealias NeutralPassStateSection = NeutralPassStateSectionViewModel
typealias WarningPassStateSection = WarningPassStateSectionViewModel
