package app.account.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import app.drawing.applyStyleToMatch
import app.model.InvoiceModel
import app.theme.ColorSchemeFactory

/** Icon tints of the account rows: profile, password, vehicles, public profile; the payment mean, expired or expiring. */
val PersonalInfoTint: @Composable () -> Color = { ColorSchemeFactory.current.lightBlue.x500 }
val PasswordTint: @Composable () -> Color = { ColorSchemeFactory.current.lightBlue.x500 }
val VehiclesTint: @Composable () -> Color = { ColorSchemeFactory.current.lightBlue.x500 }
val PublicProfileTint: @Composable () -> Color = { ColorSchemeFactory.current.lightBlue.x500 }
val ThemeColorLambda: @Composable () -> Color = { ColorSchemeFactory.current.lightBlue.x500 }
val ContentColorLambda: @Composable () -> Color = { ColorSchemeFactory.current.red.x500 }
val SurfaceColorLambda: @Composable () -> Color = { ColorSchemeFactory.current.orange.x500 }

/** The account rows' taps, as the home screen's listeners answer them. */
fun PersonalInfoClick(listener: SettingsListener): () -> Unit = listener::onBackClick
fun PasswordClick(listener: SettingsListener): () -> Unit = listener::onUnitsClick
fun VehiclesClick(listener: SettingsListener): () -> Unit = listener::onProfileClick
fun PublicProfileClick(listener: SettingsListener): () -> Unit = listener::onLanguageClick
fun OpenInvoicesListAction(listener: ListListener): () -> Unit = listener::onDismiss
fun OpenPaymentAction(listener: ListListener): () -> Unit = listener::onRefresh

/** The invoices, or null when there are none to list. */
fun invoiceListOrNull(invoices: List<InvoiceModel>) = invoices.takeIf { it.isNotEmpty() }

/** This text with [highlight] drawn in [textStyle] wherever it appears. */
fun String.highlightText(highlight: String, textStyle: SpanStyle) = applyStyleToMatch(highlight, textStyle)
