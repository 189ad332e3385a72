package app.route

import navigation.Route

/** The user's invoices list, which the account tab's invoices row opens. */
object NoticeRoute : Route("/user/invoices")
