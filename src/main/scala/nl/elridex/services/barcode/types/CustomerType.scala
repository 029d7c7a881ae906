package nl.elridex.services.barcode.types

/**
 * customerCode: Code of customer. MANDATORY, LENGTH: [1-4]
 * customerNumber: Number of customer. MANDATORY, LENGTH: [1-8]
 * @param customerCode 1-4 chars - The CustomerCode
 * @param customerNumber 1-8 digits - The CustomerNumber
 */
case class CustomerType(customerCode: String, customerNumber: Int) {
  require(customerCode.length >= 1 && customerCode.length <= 4, "CustomerCode should have a length of 1 - 12")
  // This counts the characters of the Int's decimal form, so a minus sign counts too. For example,
  // -1234567 gives 8 characters and passes.
  require(customerNumber.toString.length >= 1 && customerNumber.toString.length <= 8, "CustomerNumber should have a length of 1 - 8")
}
