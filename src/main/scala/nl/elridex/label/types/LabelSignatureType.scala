/*
 * Defines a case class with no fields, so every instance equals every other.
 */
package nl.elridex.label.types

case class LabelSignatureType()
