package feedbacklist

/** The model of the check-ins to evaluate that `FeedbackStarterListActivity` names: the first commit's `feedback3.FeedbackStarterViewModel`. */
typealias FeedbackStarterListViewModel = feedback3.FeedbackStarterViewModel
