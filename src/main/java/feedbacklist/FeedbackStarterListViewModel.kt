package feedbacklist

/** The model of the check-ins to evaluate that `FeedbackStarterListActivity` names: `feedback3.FeedbackStarterViewModel`. */
typealias FeedbackStarterListViewModel = feedback3.FeedbackStarterViewModel
