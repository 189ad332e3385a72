package app.model

/** The sign-in provider whose token a device registers with. */
enum class DeviceInfo { Apple, Facebook, Google }
