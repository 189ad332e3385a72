package app.defaults

/** Default settings of the Facebook profile request; FacebookProfileRequest keeps one instance. */
class RequestDefaults
