/*
 * Customer record for a label; the constructor throws IllegalArgumentException when code, number,
 * email or name is too long.
 */
package nl.elridex.services.label.types

case class CustomerType(
    address: Option[AddressType] = None,
    collectionLocation: String,
    contactPerson: Option[String] = None,
    customerCode: String,
    customerNumber: Int,
    email: Option[String] = None,
    name: Option[String] = None
) {
  require(customerCode.length <= 4, "CustomerCode wrong length")
  // Counts decimal characters, so 99999999 passes, 100000000 fails, and a minus sign counts.
  require(customerNumber.toString.length <= 8, "CustomerNumber wrong length")
  // forall is true on None, so only a given email is limited.
  require(email.forall(_.length <= 50), "Email wrong length")
  require(name.forall(_.length <= 35), "Name wrong length")
}
