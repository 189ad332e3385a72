/*
 * A route object for the path "/user/bankAccount/edit", with no arguments.
 */
package routes

import navigation.Route

object BankAccountEditRoute : Route("/user/bankAccount/edit")
