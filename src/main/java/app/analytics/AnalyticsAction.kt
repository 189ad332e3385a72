package app.analytics

/** Marks an event that stands for a user action. */
interface AnalyticsAction
