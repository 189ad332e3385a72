package plannerresults

import app.analytics.AnalyticsEvent
import app.model.SavedRouteModel

/** Results the planner map screen receives: a route was saved, the planner is left, a saved route changed since it was saved. */
class RouteSavedResult(val savedRoute: SavedRouteModel) : AnalyticsEvent()

class ExitPlannerResult : AnalyticsEvent()

class PlannerModifiedResult : AnalyticsEvent()
