/*
 * Holds a contact record whose constructor checks field sizes and throws IllegalArgumentException
 * on the first failed require.
 */
package nl.elridex.label.types

case class ContactType(
  ContactType: Int,
  Email:       Option[String] = None,
  SMSNr:       Option[String] = None,
  TelNr:       Option[String] = None
) {

  // Only an upper bound is checked: negative values pass, while 100 fails.
  require(ContactType <= 99, "ContactType wrong length")
  require(Email.forall(_.length <= 50), "Email wrong length")
  require(SMSNr.forall(s => 10 <= s.length && s.length <= 17), "SMSNr wrong length")
  require(TelNr.forall(s => 10 <= s.length && s.length <= 17), "TelNr wrong length")
}
