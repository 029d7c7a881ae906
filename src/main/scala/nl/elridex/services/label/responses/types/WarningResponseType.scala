/*
 * Pairs a warning code with its description, both non-optional strings.
 */
package nl.elridex.services.label.responses.types

case class WarningResponseType(code: String,
                               description: String)
