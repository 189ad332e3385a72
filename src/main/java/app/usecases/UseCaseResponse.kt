package app.usecases

/**
 * All responses of use cases should implement this interface
 *
 * This will provide a way how to extract the data from UseCaseResponse.
 * In order to get any other data the child class of [UseCaseResponse] should be used
 */
interface UseCaseResponse {
    /**
     * The payload callers read without knowing the concrete response type.
     */
    val content: Any?
}
