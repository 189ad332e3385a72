package app.expense.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charge.ChargeModel
import app.compose.surface.contentSurface
import app.header.HeaderBar
import feature.charges.detail.ChargeLineDetailModel
import java.text.DateFormat
import java.util.Date

/** The charges of one group in a card, one row each (place, start date and time, then the charge row: energy, price, chip); a tap opens the charge. */
@Composable
fun ExpenseReportList(items: List<ChargeModel>, onClick: (ChargeModel) -> Unit, evMobility: String? = null) {
    contentSurface(Modifier.fillMaxWidth()) {
        Column {
            items.forEach { charge ->
                Column(Modifier.fillMaxWidth().clickable { onClick(charge) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(charge.locationName)
                    Text(listOfNotNull(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(charge.start.unixMillis.toLong())), evMobility).joinToString(" - "))
                    HeaderBar(ChargeLineDetailModel(charge))
                }
            }
        }
    }
}
