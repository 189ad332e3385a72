package app.route.planner

/**
 * What the planner's phone sheets (planner.phone.PhoneUI) report to the screen that hosts them: the
 * planner sheet's events, which the sheets hand on as a RoutePlannerViewModel.
 */
interface PlannerAction : RoutePlannerViewModel
