/*
 * Models one shipment's data and checks field sizes when it is built. The require checks in the
 * class body run in order on every construction, including copy calls. The first failing check
 * throws an IllegalArgumentException carrying its message.
 */
package nl.elridex.label.types

import org.joda.time.DateTime

/**
 * Addresses, Barcode, Dimension and ProductCodeDelivery have no defaults, so every caller must
 * supply them.
 */
case class ShipmentType(
  Addresses: Seq[AddressType],
  Amounts: Seq[AmountType] = Seq.empty,
  Barcode: String,
  CollectionTimeStampEnd: Option[DateTime] = None,
  CollectionTimeStampStart: Option[DateTime] = None,
  Contacts: Seq[ContactType] = Seq.empty,
  Content: Option[String] = None,
  CostCenter: Option[String] = None,
  CustomerOrderNumber: Option[String] = None,
  Customs: Option[CustomsType] = None,
  DeliveryAddress: Option[String] = None,
  Dimension: DimensionType,
  DownPartnerBarcode: Option[String] = None,
  DownPartnerID: Option[String] = None,
  DownPartnerLocation: Option[String] = None,
  Groups: Seq[GroupType] = Seq.empty,
  DeliveryDate: Option[DateTime] = None,
  IdExpiration: Option[String] = None,
  IdNumber: Option[String] = None,
  IdType: Option[String] = None,
  ProductCodeCollect: Option[String] = None,
  ProductCodeDelivery: String,
  ProductOptions: Seq[ProductOptionType] = Seq.empty,
  ReceiverDateOfBirth: Option[DateTime] = None,
  Reference: Option[String] = None,
  ReferenceCollect: Option[String] = None,
  Remark: Option[String] = None,
  ReturnBarcode: Option[String] = None,
  ReturnReference: Option[String] = None
  ) {
  require(Addresses.nonEmpty, "Addresses require at least 1 address")
  // The barcode length range is inclusive: 11 and 15 characters pass, while 10 or 16 throw.
  require(Barcode.length >= 11 && Barcode.length <= 15, "Barcode not right size")
  // Option.forall is true for None, so an absent optional field always passes and only a present
  // value is measured.
  require(Content.forall(_.length <= 35), "Content too long")
  require(CostCenter.forall(_.length <= 35), "CostCenter too long")
  require(CustomerOrderNumber.forall(_.length <= 35), "CustomerOrderNumber too long")
  require(DeliveryAddress.forall(_.length <= 2), "DeliveryAddress too long")
  require(DownPartnerBarcode.forall(_.length <= 35), "DownPartnerBarcode too long")
  require(DownPartnerID.forall(_.length <= 50), "DownPartnerID too long")
  require(DownPartnerLocation.forall(_.length <= 10), "DownPartnerLocation too long")
  // ProductCodeCollect, when present, must be exactly 4 characters, like ProductCodeDelivery.
  require(ProductCodeCollect.forall(_.length == 4), "ProductCodeCollect wrong size")
  require(ProductCodeDelivery.length == 4, "ProductCodeDelivery wrong size")
  // The comparison is strict, so Reference and Remark accept at most 34 characters.
  require(Reference.forall(_.length < 35), "Reference length too long")
  require(Remark.forall(_.length < 35), "Remark length too long")
}
