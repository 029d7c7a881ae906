/*
 * Describes one content line of a label, validated when built; any failed require throws
 * IllegalArgumentException.
 */
package nl.elridex.services.label.types

case class ContentType(description: String,
                       quantity: Int,
                       weight: Double,
                       value: Double,
                       hsTariffNr: String,
                       countryOfOrigin: String) {
  require(description.length <= 35, "Description wrong length")

  // Only an upper bound applies, so zero or negative quantities pass.
  require(quantity <= 9999, "Quantity wrong length")

  // Exactly six characters are accepted; "12345" would fail.
  require(hsTariffNr.length == 6, "HSTariffNr wrong length")

  require(countryOfOrigin.length == 2, "CountryOfOrigin wrong length")
}
