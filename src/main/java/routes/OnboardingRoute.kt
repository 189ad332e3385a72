package routes

import navigation.Route

object OnboardingRoute : Route("/onboarding")
