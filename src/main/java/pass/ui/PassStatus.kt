package pass.ui

/**
 * The pass page's status section (checkout.pass.PassStatusContent) shows the state that
 * PassViewModel.pageState picks, under the names the section reads it by.
 */
typealias PassStatus = app.pass.base.PageState

typealias PassUiState = app.pass.base.PageState

/** The chip under the pass image (SectionPassUI): the pass's display status. */
typealias BannerModel = pass.DisplayStatus
