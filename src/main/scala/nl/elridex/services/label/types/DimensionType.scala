/*
 * Holds package dimensions, where only weight is required, and checks on construction that each
 * given value's decimal text is at most 20 characters.
 */
package nl.elridex.services.label.types

case class DimensionType (
	  height: Option[Int] = None
	, length: Option[Int] = None
	, volume: Option[Int] = None
	, weight: Int
	, width:  Option[Int] = None
) {
	// Absent dimensions pass; a failed check throws IllegalArgumentException from the constructor.
	require(height.forall(h => h.toString.length <= 20), "Height wrong length")
	require(length.forall(h => h.toString.length <= 20), "Length wrong length")
	require(volume.forall(h => h.toString.length <= 20), "Volume wrong length")
	require(weight.toString.length <= 20, "Weight wrong length")
	require(width .forall(h => h.toString.length <= 20), "Width wrong length")
}
