/*
 * Declares a label signature type that has no fields.
 */
package nl.elridex.services.label.types

case class LabelSignatureType()
