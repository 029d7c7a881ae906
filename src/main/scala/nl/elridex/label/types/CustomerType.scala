/*
 * Holds customer details for a label and rejects over-long fields with IllegalArgumentException at
 * construction, while the companion builds one from configured customer data plus an optional
 * address.
 */
package nl.elridex.label.types

import nl.elridex.config.ElriDexConfig

case class CustomerType(
                    Address: Option[AddressType] = None,
                    /** The location at which the item can be deposited for pickup. */
                    CollectionLocation: String,
                    ContactPerson: Option[String] = None,
                    /** Identifier of the customer. */
                    CustomerCode: String,
                    CustomerNumber: Int,
                    Email: Option[String] = None,
                    Name: Option[String] = None) {
  require(CustomerCode.length <= 4, "CustomerCode wrong length")
  // Counts the number's decimal digits, including a minus sign, so 12345678 passes and 123456789
  // fails.
  require(CustomerNumber.toString.length <= 8, "CustomerNumber wrong length")
  // None always passes, because forall on an empty Option is true.
  require(Email.forall(_.length <= 50), "Email wrong length")
  require(Name.forall(_.length <= 35), "Name wrong length")
}

object CustomerType {
  def apply(config: ElriDexConfig.CustomerData, address: Option[AddressType]): CustomerType = {
    // Arguments are positional and must keep the field order.
    CustomerType(
      address,
      config.collectionLocation,
      config.contactPerson,
      config.code,
      config.number,
      config.email,
      config.name
    )
  }
}
