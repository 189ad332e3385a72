package com.lorravo.feature.report.activity

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.remote.ChannelService
import app.result.ApiResult
import app.route.ReportRoute
import app.usecases.ChargesLocalStore
import com.norvirio.android.R
import korlibs.time.DateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.Navigator
import org.koin.android.ext.android.getKoin
import report.ReportReason
import report.ReportRequest

/** The wizard to report a problem with the pool its arguments name: a reason, a comment, send. */
class ReportWizardActivity : BaseActivity() {

    private val presenter = DialogComposeView()
    private val args by lazy { intent.getParcelableExtra<ReportRoute.ReportArgs>(Navigator.ARGS) }
    private val reason = mutableStateOf<ReportReason?>(null)
    private val comment = mutableStateOf("")
    private val sending = mutableStateOf(false)

    override fun presenter(): DialogComposeView = presenter

    override fun composeContent(): @Composable () -> Unit = {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.report_charge_problem))
            args?.poolInfo?.let { Text(it.name) }
            (ReportReason.notAccessibleReasons() + ReportReason.chargeProblemReasons + ReportReason.Unknown).forEach { item ->
                Row(
                    Modifier.fillMaxWidth().selectable(reason.value == item) { reason.value = item },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = reason.value == item, onClick = { reason.value = item })
                    Text(stringResource(labelOf(item)))
                }
            }
            OutlinedTextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth())
            val chosen = reason.value
            val commentMissing = chosen in ReportReason.Categories.commentRequiredReasons() && comment.value.isBlank()
            Button(onClick = ::send, enabled = chosen != null && !commentMissing && !sending.value && args != null) {
                Text(stringResource(R.string.generic_actions_send))
            }
            TextButton(onClick = ::finish) { Text(stringResource(R.string.generic_actions_close)) }
        }
    }

    fun send() {
        val args = args ?: return
        val chosen = reason.value ?: return
        sending.value = true
        lifecycleScope.launch {
            val token = getKoin().get<ChargesLocalStore>().observeVehicles().first()
            val request = ReportRequest(args.user.id, args.poolInfo.id, false, chosen, DateTime.now(), comment.value.ifBlank { null }, null, null)
            val result = getKoin().get<ChannelService>().createReport(request, token.token.value)
            sending.value = false
            val message = if (result is ApiResult.Success) R.string.report_sent_successfully else R.string.generic_error_unknown
            Toast.makeText(this@ReportWizardActivity, message, Toast.LENGTH_LONG).show()
            if (result is ApiResult.Success) finish()
        }
    }

    private fun labelOf(reason: ReportReason) = when (reason) {
        ReportReason.SpaceOccupied -> R.string.space_occupied
        ReportReason.TemporarilyInaccessible -> R.string.station_temporarily_inaccessible
        ReportReason.DefinitelyClosed -> R.string.pool_definitly_closed
        ReportReason.DeliveredLowPower -> R.string.low_delivered_power
        ReportReason.NetworkReachabilityOrAuthenticationFailed -> R.string.network_authentication_impossible
        ReportReason.SessionNotStarting -> R.string.charge_session_did_not_start
        ReportReason.SessionInterrupted -> R.string.charge_session_interrupted
        ReportReason.ConnectorDamaged -> R.string.station_damaged
        ReportReason.PoolPoweredOff -> R.string.station_not_powered
        ReportReason.Unknown -> R.string.generic_unknown
    }
}
