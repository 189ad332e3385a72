/*
 * Groups the colors a form needs: background and border colors per state, chat colors, and input
 * text colors. FormBackground, FormBorder and the input parts store one Color per state (idle,
 * focus, error, and in some cases disabled). FormChat pairs one color set for backgrounds with one
 * for texts. The container, field, surface, primary and default properties each pass this whole
 * Form to another type on every read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Form(
    val background: FormBackground,
    val border: FormBorder,
    val chat: FormChat,
    val input: FormInput,
) {
    /**
     * These are body properties, so the data class's equals, hashCode and copy ignore them; each
     * read passes this Form again and stores nothing.
     */
    val container get() = FormContainer(this)
    val field get() = FormField(this)
    val surface get() = FormSurface(this)
    val primary get() = FormPrimary(this)
    val default get() = FormDefault(this)

    data class FormBackground(
        val disabled: Color,
        val error: Color,
        val idle: Color,
        val focus: Color,
    ) {
        // Always returns idle; disabled, error and focus are not consulted here.
        val color: Color get() = idle
    }

    data class FormBorder(
        val disabled: Color,
        val error: Color,
        val idle: Color,
        val focus: Color,
    )

    data class FormChat(
        val background: FormChatColor,
        val texts: FormChatColor,
    ) {

        /**
         * The same three-color shape serves both chat backgrounds and chat texts.
         */
        data class FormChatColor(
            val branding: Color,
            val neutral: Color,
            val partners: Color,
        )
    }

    data class FormInput(
        val contents: FormInputContents,
    ) {

        data class FormInputContents(
            val disabled: Color,
            val helper: FormInputContentsHelper,
            val inputText: FormInputContentsInputText,
            val label: FormInputContentsLabel,
            val placeholderText: FormInputContentsPlaceholderText,
        ) {

            data class FormInputContentsHelper(
                val error: Color,
                val focus: Color,
                val idle: Color,
            )

            data class FormInputContentsInputText(
                val disabled: Color,
                val error: Color,
                val focus: Color,
                val idle: Color,
            )

            data class FormInputContentsLabel(
                val error: Color,
                val focus: Color,
                val idle: Color,
            )

            data class FormInputContentsPlaceholderText(
                val error: Color,
                val focus: Color,
                val idle: Color,
            )
        }
    }
}
