package routes

import navigation.Route

object NetworksSettingsRoute : Route("/bottomSheet/NetworksSettings")
