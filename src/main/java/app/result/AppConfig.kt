package app.result

/** Addresses of the app's web pages. */
object AppConfig {
    fun environment() = if (app.core2.AppGlobals.buildType == app.core2.BuildType.DEBUG) environment.Environment.DEVELOPMENT else environment.Environment.PRODUCTION

    /** The prices page of one connector of a pool, on the test host when [test] is set. */
    fun connectorPricesUrl(poolId: Long, connectorId: Long, test: Boolean) =
        "https://pool-prices${if (test) "-test" else ""}.example/v3/prices/$poolId?connector=$connectorId"

    /** What a web page's address passes through before it opens: the address as it is. */
    val urlWrapper: (String) -> String = { it }

    /** Web pages that screens open. */
    enum class Link(val url: String) {
        COST_SIMULATOR("https://norvirio.example/cost-simulator"),
        EVALUATION_POLICY("https://norvirio.example/evaluation-policy"), UNDERSTAND_EXPENSE_REPORT("https://norvirio.example/understand-expense-report");

        fun url() = url
    }
}
