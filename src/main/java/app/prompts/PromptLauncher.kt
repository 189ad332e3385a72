package app.prompts

import app.analytics.events.OpenSectionEvent
import com.google.android.gms.internal.measurement.f6_2
import app.core2.TransitionAnim
import app.model.AuthenticatedUserModel
import navigation.Navigation
import routes.SubscriptionRoute

object PromptLauncher {
    fun launchPrompt(host: Any, request: OpenSectionEvent.Source, callbacks: OpenSectionEvent.Section) {
        // The launch happens only inside the second lambda, which receives an
        // AuthenticatedUserModel; the first lambda does nothing, so that path shows no prompt.
        f6_2.l({ }) { user: AuthenticatedUserModel ->
            OpenSectionEvent(request, callbacks).track()
            Navigation.navigator(host).navigate(SubscriptionRoute, SubscriptionRoute.Args(null, TransitionAnim.slideUp), false)
        }
    }
}
