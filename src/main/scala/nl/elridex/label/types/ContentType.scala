package nl.elridex.label.types

case class ContentType(
            description: String,
            /** Number of items */
            quantity: Int,
            /** Weight per item */
            weight: Double,
            /** The value of the item. */
            value: Double,
            /** Also known as HS code. Customs code classifying the type of goods. */
            hsTariffNr: String,
            /** Two-character ISO country code of goods origin */
            countryOfOrigin: String
          ) {
  // Each require throws IllegalArgumentException at construction. Quantity is only capped at 9999,
  // so zero and negative values pass.
  require(description.length <= 35, "Description wrong length")
  require(quantity <= 9999, "Quantity wrong length")
  require(hsTariffNr.length == 6, "HSTariffNr wrong length")
  require(countryOfOrigin.length == 2, "CountryOfOrigin wrong length")
}
