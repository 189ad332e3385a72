package planner

import app.model.ArchiveOptions

/** Plans the routes of the given form on the map screen. */
internal class ApplyRouteFormAction(private val fragment: MapFragment) : (ArchiveOptions) -> Unit {
    override fun invoke(form: ArchiveOptions) = fragment.getPresenter().applyForm(form)
}
