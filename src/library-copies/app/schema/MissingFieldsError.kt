/*
 * TemplateParseError that also carries the names of the missing fields.
 */
package app.schema

class MissingFieldsError(missingFields: ArrayList<String>, message: String?, cause: MissingFieldsError?) : TemplateParseError(message, cause) {
    @JvmField
    val missingFields: List<String> = missingFields
}
