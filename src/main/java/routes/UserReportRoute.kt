package routes

import navigation.Route

object UserReportRoute : Route("/user/report")
