/*
 * Describes customs details for a label, and construction throws IllegalArgumentException when the
 * currency is not three characters long, a set flag lacks its number, or LicenseNr or ShipmentType
 * runs past 35 characters.
 */
package nl.elridex.services.label.types

case class CustomsType(
  Certificate: Option[Boolean] = None,
  CertificateNr: Option[String] = None,
  Content: ContentType,
  Currency: String,
  HandleAsNonDeliverable: Boolean,
  Invoice: Option[Boolean] = None,
  InvoiceNr: Option[String] = None,
  License: Option[Boolean] = None,
  LicenseNr: Option[String] = None,
  ShipmentType: String
) {
  // Any defined Certificate, even Some(false), requires CertificateNr; License below only requires
  // LicenseNr when it is Some(true).
  require(Certificate.forall(_ => CertificateNr.isDefined), "CertificateNr has to be defined when Certificate is")
  require(Currency.length == 3, "Currency has the wrong length")
  require(Invoice.forall(_ => InvoiceNr.isDefined), "InvoiceNr has to be defined when Invoice is")
  require(License.forall(l => !l || (l && LicenseNr.isDefined)),
    "LicenseNr has to be defined when License is true")
  require(LicenseNr.forall(_.length <= 35), "LicenseNr has wrong length")
  require(ShipmentType.length <= 35, "ShipmentType has wrong length")
}
