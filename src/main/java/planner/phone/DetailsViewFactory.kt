/*
 * Builds a DetailsLayout with a fixed resource id; as a singleton function value it can be passed
 * wherever a Context-to-View factory is expected.
 */
package planner.phone

import android.content.Context
import android.view.View
import app.layout.DetailsLayout
import com.norvirio.android.R

object DetailsViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        val view: View = DetailsLayout(context)
        view.setId(R.id.simpleActivity_details)
        return view
    }
}
