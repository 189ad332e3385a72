/*
 * Declares the navigation route of the user's account screen.
 */
package accountroutes

import navigation.Route

object AccountRoute : Route("/user/account")
