package connectors

import navigation.Route

object ConnectorListRoute : Route("/connectors")
