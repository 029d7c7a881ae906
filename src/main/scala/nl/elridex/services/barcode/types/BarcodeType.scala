package nl.elridex.services.barcode.types

/**
 * type: Type of Barcode. Accepted values are: 2S, 3S, CC, CP, CD, CF. MANDATORY.
 * range: Range value for barcodes. MANDATORY, LENGTH: [1-4]
 * serie: Series of numbers for the barcodes. MANDATORY, LENGTH: [9 - 19]
 * @param `type` 2 chars - The Type of Barcode
 * @param range 1-4 chars - The Range value for barcodes
 * @param serie 9-19 chars - The Series of numbers for the barcodes
 */
case class BarcodeType(`type`: String, range: String, serie: String) {
  // Every accepted value already has two characters, so list membership alone decides. Any failed
  // require throws IllegalArgumentException at construction.
  require(`type`.length == 2 && Seq("2S", "3S", "CC", "CP", "CD", "CF").contains(`type`), "Invalid Type, accepted values are: 2S, 3S, CC, CP, CD, CF, length: 2")
  require(range.length >= 1 && range.length <= 4, "Invalid Range, length: [1 - 4]")
  // Both bounds are inclusive: 9 and 19 characters pass.
  require(serie.length >= 9 && serie.length <= 19, "Invalid Serie, length: [9 - 19]")
}
