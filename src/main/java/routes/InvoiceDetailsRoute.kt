package routes

import navigation.Route

object InvoiceDetailsRoute : Route("/user/invoice/details")
