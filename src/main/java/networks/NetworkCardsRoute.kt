package networks

import navigation.Route

object NetworkCardsRoute : Route("/network/cards")
