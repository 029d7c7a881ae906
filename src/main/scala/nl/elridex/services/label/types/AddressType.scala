package nl.elridex.services.label.types

/**
 * The Option fields companyName, firstName and houseNrExt have no default, so every caller must
 * pass them explicitly, even as None.
 */
case class AddressType(
  addressType: AddressTypes.Value,
  area: Option[String] = None,
  buildingName: Option[String] = None,
  city: String,
  companyName: Option[String],
  countryCode: String,
  department: Option[String] = None,
  doorCode: Option[String] = None,
  firstName: Option[String],
  floor: Option[String] = None,
  houseNr: String,
  houseNrExt: Option[String],
  name: String,
  region: Option[String] = None,
  remark: Option[String] = None,
  street: String,
  streetHouseNrExt: Option[String] = None,
  zipCode: String) {
  // Because matches tests the whole string, "NL" passes, while "nl" or "N1" throws
  // IllegalArgumentException when the address is constructed.
  require(countryCode.matches("^[A-Z]*"), "Country code should be uppercase")
}
