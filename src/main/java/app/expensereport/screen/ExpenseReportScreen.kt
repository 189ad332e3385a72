package app.expensereport.screen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.expensereport2.ExpenseReportModel
import app.remote.RequestRetrier
import app.result.ApiResult
import app.usecases.ChargesLocalStore
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.getKoin

/** The signed-in user's expense reports, first page; a tap opens the report's document. */
class ExpenseReportScreen : Fragment() {

    private val reports = mutableStateOf<List<ExpenseReportModel>>(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                LaunchedEffect(Unit) { load() }
                LazyColumn {
                    items(reports.value) { report ->
                        Text(
                            "${report.start} - ${report.end}: ${report.status}",
                            Modifier.clickable { open(report.reportUrl) }.padding(16.dp),
                        )
                    }
                }
            }
        }

    private suspend fun load() {
        val token = getKoin().get<ChargesLocalStore>().observeVehicles().first()
        val result = getKoin().get<RequestRetrier>().retryRequest(1, 20, token.userId, token.token.value)
        if (result is ApiResult.Success) reports.value = result.value.reports.orEmpty()
    }

    private fun open(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
