package pass

import navigation.Route

object NetworkPassRoute : Route("/network/pass")
