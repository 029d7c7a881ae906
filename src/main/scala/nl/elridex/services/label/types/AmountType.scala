/*
 * Holds one amount entry as an immutable record whose constructor checks field lengths, so an
 * instance with a wrongly sized field can't be built.
 */
package nl.elridex.services.label.types

//Representation of the AmountType schema type.
case class AmountType(accountName:       Option[String] = None,
                      amountType:        String,
                      bic:               Option[String] = None,
                      currency:          Option[String] = None,
                      iban:              Option[String] = None,
                      reference:         Option[String] = None,
                      transactionNumber: Option[String] = None,
                      value:             Option[Double] = None) {
  // Each require throws IllegalArgumentException at construction, and forall is true for None, so
  // only present values are measured.
  require(accountName.forall(_.length <= 35), "AccountName wrong length")
  require(amountType.length == 2, "AmountType wrong length")
  // Bounds are inclusive: an 8-character BIC passes, while a 12-character one throws.
  require(bic.forall(bic => bic.length >= 8 && bic.length <= 11), "BIC wrong length")
  require(currency.forall(_.length == 3), "Currency wrong length")
  require(iban.forall(iban => iban.length >= 15 && iban.length <= 31), "IBAN wrong length")
  require(reference.forall(_.length <= 35), "Reference wrong length")
  require(transactionNumber.forall(_.length <= 35), "TransactionNumber wrong length")
}
