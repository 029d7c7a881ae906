/*
 * Immutable value holding a single country code string, compared by that field alone.
 */
package nl.elridex.services.barcode.commands

case class GenerateBarcodeByCountryCode(countryCode: String)
