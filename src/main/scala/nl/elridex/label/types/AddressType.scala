/*
 * Holds one label address as an immutable case class that checks its country code when built, with
 * its role taken from the AddressTypes enumeration.
 */
package nl.elridex.label.types

/**
 * Most optional parts default to None, but CompanyName, FirstName and HouseNrExt have no default
 * and must be passed, even as None.
 */
case class AddressType(AddressType: AddressTypes.Value,
                       Area: Option[String] = None,
                       BuildingName: Option[String] = None,
                       City: String,
                       CompanyName: Option[String],
                       Countrycode: String,
                       Department: Option[String] = None,
                       DoorCode: Option[String] = None,
                       FirstName: Option[String],
                       Floor: Option[String] = None,
                       HouseNr: String,
                       HouseNrExt: Option[String],
                       Name: String,
                       Region: Option[String] = None,
                       Remark: Option[String] = None,
                       Street: String,
                       StreetHouseNrExt: Option[String] = None,
                       Zipcode: String){
  // String.matches must cover the whole string, so only A–Z letters pass: "NL" is accepted, while
  // "nl" or "N1" throws IllegalArgumentException at construction.
  require(Countrycode.matches("^[A-Z]*"),"Country code should be uppercase")
}
