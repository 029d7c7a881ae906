package nl.elridex.label.types

/*
    * Customs info.
    *
    * @param Certificate              A certificate is required for this shipment.
    * @param CertificateNr            Number of the certificate.
    *                                 Required when: Certificate is defined.
    * @param Content                  Type of the content of the shipment.
    * @param Currency                 Valuta code according to ISO 4217 standard.
    * @param HandleAsNonDeliverable   Indicates if the shipment cannot be delivered and will be handled as non-deliverable when it returns.
    * @param Invoice                  Indicates if the invoice is included for this shipment.
    * @param InvoiceNr                Number of the invoice.
    *                                 Required when: Invoice is defined.
    * @param License                  Indicates if a license is required.
    * @param LicenseNr                Number of the license.
    *                                 Required when: License = true.
    * @param ShipmentType             Indicates type of shipment.
* */
case class CustomsType
(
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
)
{
  // Any defined Certificate, even Some(false), requires CertificateNr; only None skips the check.
  // A failed require throws IllegalArgumentException during construction.
  require(Certificate.forall(_ => CertificateNr.isDefined), "CertificateNr has to be defined when Certificate is")
  // Checks only the length, not letters or case: "EUR" passes, "EURO" throws.
  require(Currency.length == 3, "Currency has the wrong length")
  require(Invoice.forall(_ => InvoiceNr.isDefined), "InvoiceNr has to be defined when Invoice is")
  // Unlike Certificate and Invoice, Some(false) passes here; only Some(true) requires LicenseNr.
  require(License.forall(l => !l || (l && LicenseNr.isDefined)), "LicenseNr has to be defined when License is true")
  // None passes; a defined number may hold 0 to 35 characters.
  require(LicenseNr.forall(_.length <= 35), "LicenseNr has wrong length")
  require(ShipmentType.length <= 35, "ShipmentType has wrong length")
}
