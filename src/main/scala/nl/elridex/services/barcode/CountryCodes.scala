/*
 * Looks up a barcode type string by two-letter country code.
 */
package nl.elridex.services.barcode

object CountryCodes {
  /**
   * Every listed code maps to "3S"; keys match case-sensitively, so "nl" or unlisted countries
   * find no entry.
   */
  val countryToBarcodeTypeMapping = Map(
  "NL" -> "3S",
  "AT" -> "3S",
  "BE" -> "3S",
  "BG" -> "3S",
  "CZ" -> "3S",
  "CY" -> "3S",
  "DK" -> "3S",
  "EE" -> "3S",
  "FI" -> "3S",
  "FR" -> "3S",
  "DE" -> "3S",
  "GB" -> "3S",
  "GR" -> "3S",
  "HU" -> "3S",
  "IE" -> "3S",
  "IT" -> "3S",
  "LV" -> "3S",
  "LT" -> "3S",
  "LU" -> "3S",
  "PL" -> "3S",
  "PT" -> "3S",
  "RO" -> "3S",
  "SK" -> "3S",
  "SI" -> "3S",
  "ES" -> "3S",
  "SE" -> "3S"
  )
}
