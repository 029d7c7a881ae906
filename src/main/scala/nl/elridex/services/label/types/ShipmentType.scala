package nl.elridex.services.label.types

import org.joda.time.DateTime

/**
  * Groups with addresses, contact and dimension
  *
  * @param addresses                List of AddressType, at least 1
  * @param amounts                  List of Cash on Delivery amounts
  * @param barcode                  Barcode, length between 11 and 15
  * @param collectionTimeStampEnd   End Timestamp When To Expect Package
  * @param collectionTimeStampStart Start Timestamp When To Expect Package
  * @param contacts                 The list of ContactTypes
  * @param content                  Content of package, maxlen 35
  * @param costCenter               Cost center, maxlen 35
  * @param customerOrderNumber      Order number, maxlen 35
  * @param customs                  Details of customs in the label
  * @param deliveryAddress          Address type of delivery address, maxlen 2
  * @param dimension                Dimension of the package
  * @param downPartnerBarcode       Barcode of the partner, maxlen 35
  * @param downPartnerID            Id of the partner, maxlen 50
  * @param downPartnerLocation      Location of the partner, maxlen 10
  * @param groups                   List of groups with shipment details
  * @param deliveryDate             Delivery date
  * @param idExpiration             Expiration date of identification
  * @param idNumber                 Identification number
  * @param idType                   Type of identification
  * @param productCodeCollect       code of the collection product, length 4
  * @param productCodeDelivery      code of the delivery product, length 4
  * @param productOptions           list of options/features
  * @param receiverDateOfBirth      date of birth of receiver
  * @param reference                your label reference, shorter than 35
  * @param referenceCollect         return label reference
  * @param remark                   remark, shorter than 35
  * @param returnBarcode            barcode for return label
  * @param returnReference          reference return
  */
case class ShipmentType(addresses: Seq[AddressType],
                        amounts: Seq[AmountType] = Seq.empty,
                        barcode: String,
                        collectionTimeStampEnd: Option[DateTime] = None,
                        collectionTimeStampStart: Option[DateTime] = None,
                        contacts: Seq[ContactType] = Seq.empty,
                        content: Option[String] = None,
                        costCenter: Option[String] = None,
                        customerOrderNumber: Option[String] = None,
                        customs: Option[CustomsType] = None,
                        deliveryAddress: Option[String] = None,
                        dimension: DimensionType,
                        downPartnerBarcode: Option[String] = None,
                        downPartnerID: Option[String] = None,
                        downPartnerLocation: Option[String] = None,
                        groups: Seq[GroupType] = Seq.empty,
                        deliveryDate: Option[DateTime] = None,
                        idExpiration: Option[String] = None,
                        idNumber: Option[String] = None,
                        idType: Option[String] = None,
                        productCodeCollect: Option[String] = None,
                        productCodeDelivery: String,
                        productOptions: Seq[ProductOptionType] = Seq.empty,
                        receiverDateOfBirth: Option[DateTime] = None,
                        reference: Option[String] = None,
                        referenceCollect: Option[String] = None,
                        remark: Option[String] = None,
                        returnBarcode: Option[String] = None,
                        returnReference: Option[String] = None) {
  // These checks run in the constructor, so copy() re-runs them too; the first failing one throws
  // IllegalArgumentException with its message, and later checks are not reached.
  require(addresses.nonEmpty, "Addresses require at least 1 address")
  // Bounds are inclusive, so 11 and 15 characters pass while 10 and 16 fail; length counts UTF-16
  // code units, not bytes.
  require(barcode.length >= 11 && barcode.length <= 15, "Barcode not right size")
  // forall lets None pass and measures only a present value, so Some("") is accepted; the optional
  // checks below follow the same rule.
  require(content.forall(_.length <= 35), "Content too long")
  require(costCenter.forall(_.length <= 35), "CostCenter too long")
  require(customerOrderNumber.forall(_.length <= 35), "CustomerOrderNumber too long")
  require(deliveryAddress.forall(_.length <= 2), "DeliveryAddress too long")
  require(downPartnerBarcode.forall(_.length <= 35), "DownPartnerBarcode too long")
  require(downPartnerID.forall(_.length <= 50), "DownPartnerID too long")
  require(downPartnerLocation.forall(_.length <= 10), "DownPartnerLocation too long")
  // Exact length: Some("1234") passes, Some("123") fails, None passes.
  require(productCodeCollect.forall(_.length == 4), "ProductCodeCollect wrong size")
  // Unlike the optional fields, this one is always checked, so an empty string fails.
  require(productCodeDelivery.length == 4, "ProductCodeDelivery wrong size")
  // Strict less-than: at most 34 characters are accepted here, one fewer than the 35 allowed for
  // content above.
  require(reference.forall(_.length < 35), "Reference length too long")
  require(remark.forall(_.length < 35), "Remark length too long")
}
