/*
 * Posts a new PriceItemBase event to EditActivity each time it is invoked.
 */
package app.evrero

import com.lorravo.feature.pool.edit.presentation.EditActivity
import app.util.helpers.postTypedEvent
import pricing.location.PriceItemBase

internal object OpenEditActivityAction : Function0<Unit> {
  override fun invoke() {
    val event = PriceItemBase()
    postTypedEvent(EditActivity::class, event)
  }
}
