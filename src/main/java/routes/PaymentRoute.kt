/*
 * A route object whose only content is the path "/user/payment".
 */
package routes

import navigation.Route

object PaymentRoute : Route("/user/payment")
