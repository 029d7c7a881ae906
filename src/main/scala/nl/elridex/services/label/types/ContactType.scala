/*
 * Contact details whose limits are checked on construction: any failed require throws
 * IllegalArgumentException, so no instance with bad lengths can exist.
 */
package nl.elridex.services.label.types

case class ContactType(contactType: Int,
                       email: Option[String] = None,
                       smsNr: Option[String] = None,
                       telNr: Option[String] = None) {
  require(contactType <= 99, "ContactType wrong length")

  require(email.forall(_.length <= 50), "Email wrong length")

  // None skips the check; a 9-character number fails, while 10 to 17 characters pass.
  require(smsNr.forall(smsNr => smsNr.length >= 10 && smsNr.length <= 17), "SMSNr wrong length")

  require(telNr.forall(telNr => telNr.length >= 10 && telNr.length <= 17), "TelNr wrong length")
}
