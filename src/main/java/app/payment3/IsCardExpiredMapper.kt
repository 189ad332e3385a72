/*
 * Maps a payment mean to its expired flag, giving null unless it is a SavedCardModel.
 */
package app.payment3

import app.model.IdentifiedModel
import app.model.SavedCardModel

internal object IsCardExpiredMapper : Function1<app.model.IdentifiedModel?, Boolean?> {
  override operator fun invoke(it: IdentifiedModel?): Boolean? = (it as? SavedCardModel)?.isExpired()
}
