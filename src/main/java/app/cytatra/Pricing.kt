package app.cytatra

/** Whether parking at a pool is paid, free or not known, as the information step offers it. */
enum class Pricing { Paid, Free, Unknown }
