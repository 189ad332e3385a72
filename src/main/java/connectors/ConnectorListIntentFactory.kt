package connectors

import android.content.Context
import android.content.Intent
import com.lorravo.feature.telreFen.presentation.launch.TelreFenConnectorActivity

/** Opens the list of a station's connectors to choose one. */
object ConnectorListIntentFactory : (Context) -> Intent {
    override fun invoke(context: Context) = Intent(context, TelreFenConnectorActivity::class.java)
}
