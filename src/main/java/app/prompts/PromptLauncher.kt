package app.prompts

import analytics.PromptEvent
import com.google.android.gms.internal.measurement.f6_2
import app.dialogs.BaseActivity
import app.model.AuthenticatedUserModel
import navigation.Navigation
import route.PromptRoute

object PromptLauncher {
    fun launchPrompt(host: BaseActivity, request: PromptEvent.PromptRequest, callbacks: PromptEvent.PromptResultCallbacks) {
        // The launch happens only inside the second lambda, which receives an
        // AuthenticatedUserModel; the first lambda does nothing, so that path shows no prompt.
        f6_2.l({ }) { user: AuthenticatedUserModel ->
            Navigation.navigator(host).navigate(PromptRoute.route, PromptRoute.PromptArgs(request, callbacks), false)
        }
    }
}
