/*
 * Analytics event that carries a Subscription2 as its place and adds no behaviour.
 */
package app.place

import analytics.AnalyticsEvent
import app.model.Subscription2

class PlaceContainer(
   val place:Subscription2
):AnalyticsEvent(){

}
