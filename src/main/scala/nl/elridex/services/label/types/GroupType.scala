/*
 * Validates optional label group fields at construction, throwing IllegalArgumentException when
 * any present value's printed length is out of range; None always passes.
 */
package nl.elridex.services.label.types

case class GroupType (
	  groupCount:    Option[Int]
	, groupSequence: Option[Int]
	, groupType:     Option[Int]
	, mainBarcode:   Option[String]
) {
	// Three printed characters allow 0 to 999 and -99 to -1, so 1000 fails; groupSequence uses the
	// same rule.
	require(groupCount .forall(_.toString.length <= 3),                               "GroupCount wrong length")
	require(groupSequence.forall(_.toString.length   <= 3),                           "GroupSequence wrong length")
	// None passes; otherwise exactly two printed characters, so 10 to 99 or -9 to -1, and 5 fails.
	require(groupType    .forall(_.toString.length   == 2),                           "GroupType wrong length")
	// Accepts 11 to 15 characters inclusive, so a 10-character barcode fails.
	require(mainBarcode  .forall(mb => mb.toString.length >= 11 && mb.toString.length <= 15), "MainBarcode wrong length")
}
