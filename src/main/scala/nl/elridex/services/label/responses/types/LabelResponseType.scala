/*
 * Holds one label's content string and label type, with an optional content type.
 */
package nl.elridex.services.label.responses.types

case class LabelResponseType(content: String,
                             contentType: Option[String],
                             labelType: String)
