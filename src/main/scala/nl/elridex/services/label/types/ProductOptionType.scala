/*
 * Optional characteristic and option codes; construction throws if either's decimal text exceeds
 * three characters, e.g. 1000.
 */
package nl.elridex.services.label.types

case class ProductOptionType(
  characteristic: Option[Int],
  option: Option[Int]
) {
  require(characteristic.forall(_.toString.length <= 3), "Characteristic wrong length")
  require(option.forall(_.toString.length <= 3), "Option wrong length")
}
