/*
 * Holds one amount entry and rejects it at construction when a string length is out of range;
 * require throws IllegalArgumentException with the given message.
 */
package nl.elridex.label.types

case class AmountType(
  accountName:       Option[String] = None,
  amountType:        String,
  bic:               Option[String] = None,
  currency:          Option[String] = None,
  iban:              Option[String] = None,
  reference:         Option[String] = None,
  transactionNumber: Option[String] = None,
  value:             Option[Double] = None
) {

  // forall is true for None, so absent optional fields always pass and only present values are
  // measured.
  require(accountName.forall(_.length <= 35), "AccountName wrong length")
  require(amountType.length == 2, "AmountType wrong length")
  // The bounds are inclusive: an 8- or 11-character BIC passes, while 7 or 12 fails.
  require(bic.forall(b => 8 <= b.length && b.length <= 11), "BIC wrong length")
  require(currency.forall(_.length == 3), "Currency wrong length")
  require(iban.forall(i => 15 <= i.length && i.length <= 31), "IBAN wrong length")
  require(reference.forall(_.length <= 35), "Reference wrong length")
  require(transactionNumber.forall(_.length <= 35), "TransactionNumber wrong length")
}
