package app.validation

import app.ui.field.FieldModel
import app.ui.field.RequiredValidator
import app.ui.field.Validator

/** The rule of the account form's gender picker: a gender must be picked. */
object GenderValidator : FieldModel, Validator by RequiredValidator

/** The rule of the account form's nationality (country) picker: a country must be picked. */
object NationalityValidator : FieldModel, Validator by RequiredValidator
