package app.usecases

data class WarningMessageResponse(
    override val content: String
) : UseCaseResponse {

    // Printed under the name of the use case that returns it
    override fun toString() = "GetWarningMessageUCResponse(content=$content)"
}
