package app.validation

import app.ui.field.RequiredValidator
import app.ui.field.Validator

/** The rule of the login form's e-mail field: it must not be blank. */
object FormDefaults : Validator by RequiredValidator

/** The rule of the login form's password field: it must not be blank (older passwords may be short). */
object PasswordDefaults : Validator by RequiredValidator
