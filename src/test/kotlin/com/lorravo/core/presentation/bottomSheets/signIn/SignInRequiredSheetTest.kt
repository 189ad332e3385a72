/*
 * Walks the signed-out path from the prices sheet to the register form. It navigates to
 * PricesRoute from a plain host activity and triggers the simulator's sign-in action. Each next
 * activity is built from the intent the previous one started. The sheet's texts are read from its
 * Compose semantics tree, and sign-up is clicked through its OnClick action. The final checks
 * cover the login activity's form state and the referrer and feature its register model holds.
 */
package com.lorravo.core.presentation.bottomSheets.signIn

import analytics.RegistrationEvent.RegistrationFeature
import analytics.RegistrationEvent.RegistrationReferrer
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.analytics.events.FeatureType
import app.analytics.events.ReferrerType
import app.route.PricesRoute
import app.session.UserSession
import com.lorravo.feature.login.activity.presentation.LoginActivity
import com.lorravo.feature.pool.prices.presentation.prices.PricesBottomSheet
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ComposeNodes

/** A signed-out user's sign-in prompt (the cost simulator's) opens the sign-in-required sheet; its register choice opens the register form. */
@RunWith(RobolectricTestRunner::class)
class SignInRequiredSheetTest {
    @Test
    fun theCostSimulatorsPromptShowsItsTextsAndSignUpOpensTheRegisterForm() {
        // Clears the session user so the prices sheet treats the user as signed out, which makes
        // its button open the sign-in-required sheet.
        UserSession.userLazy.value = null
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The referrer and feature given here differ from the RegistrationReferrer and
        // RegistrationFeature asserted at the end, so those end values are mapped along the way
        // rather than copied.
        Navigator.from(host).navigate(PricesRoute.PRICES_ROUTE, PricesRoute.BundlePool(3L, 42L, "pool-42", ReferrerType.Pool_Details, FeatureType.Pool_Info), false)
        // Robolectric records started activities without launching them; nextStartedActivity
        // returns the recorded intent, and buildActivity creates the prices sheet from it.
        val prices = Robolectric.buildActivity(PricesBottomSheet::class.java, shadowOf(host).nextStartedActivity).setup().get()
        prices.onNeedButtonClick()  // the simulator's sign-in button (NeedScreen), signed out

        val opened = shadowOf(prices).nextStartedActivity
        assertEquals(SignInRequiredBottomSheet::class.java.name, opened.component?.className)
        val sheet = Robolectric.buildActivity(SignInRequiredBottomSheet::class.java, opened).setup().get()
        // Settles before the decor view's nodes are read, so the sheet's content has been
        // composed.
        ComposeNodes.settle()
        val nodes = ComposeNodes.hostedNodes(sheet.window.decorView)
        // Collects the Text values of every node. containsAll checks presence only, not order or
        // count, and the list is printed if the check fails.
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Sign in to estimate the cost of a charge.",
            "Create an account to see prices matching your vehicle and your subscriptions.", "Sign up for free", "I already have an account")))

        var button = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sign up for free" } }
        // The node holding the text may not be clickable itself, so the loop climbs parents until
        // one carries OnClick; parent!! throws if the root is reached without finding one.
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // Choosing sign-up finishes the sheet, and the intent it started is the one used to build
        // LoginActivity.
        assertTrue(sheet.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(sheet).nextStartedActivity).setup().get()
        assertEquals(1, login.presenter.stateFlow.value)  // the register form
        assertEquals(RegistrationReferrer.Pool_Prices, login.registerViewModel.referrer)
        assertEquals(RegistrationFeature.Cost_Simulator, login.registerViewModel.feature)
    }
}
