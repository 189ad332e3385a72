package routes

import navigation.Route

object ConnectorDetailsRoute : Route("/bottomSheet/ConnectorDetails")
