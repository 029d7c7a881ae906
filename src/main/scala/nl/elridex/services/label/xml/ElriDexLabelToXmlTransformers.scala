package nl.elridex.services.label.xml

import nl.elridex.services.label.commands.{GenerateLabelRequest, GenerateLabelCommand}
import nl.elridex.services.label.types._
import nl.elridex.xml.ElriDexToXmlTransformers

import scala.language.implicitConversions
import scala.xml.NodeSeq

trait ElriDexLabelToXmlTransformers extends ElriDexToXmlTransformers {

	private[this] def toXml(addr: AddressType): NodeSeq = {
		<tpp:Address>
			<tpp:AddressType>{addr.addressType.toString}</tpp:AddressType>
			{if (addr.area.isDefined) <tpp:Area>{addr.area.get}</tpp:Area>}
			{if (addr.buildingName.isDefined) <tpp:Buildingname>{addr.buildingName.get}</tpp:Buildingname>}
			<tpp:City>{addr.city}</tpp:City>
			{if (addr.companyName.isDefined) <tpp:CompanyName>{addr.companyName.get}</tpp:CompanyName>}
			<tpp:Countrycode>{addr.countryCode.toUpperCase}</tpp:Countrycode>
			{if (addr.department.isDefined) <tpp:Department>{addr.department.get}</tpp:Department>}
			{if (addr.doorCode.isDefined) <tpp:Doorcode>{addr.doorCode.get}</tpp:Doorcode>}
			{if (addr.firstName.isDefined) <tpp:FirstName>{addr.firstName.get}</tpp:FirstName>}
			{if (addr.floor.isDefined) <tpp:Floor>{addr.floor.get}</tpp:Floor>}
			<tpp:HouseNr>{addr.houseNr}</tpp:HouseNr>
			{if (addr.houseNrExt.isDefined) <tpp:HouseNrExt>{addr.houseNrExt.get}</tpp:HouseNrExt>}
			<tpp:Name>{addr.name}</tpp:Name>
			{if (addr.region.isDefined) <tpp:Region>{addr.region.get}</tpp:Region>}
			{if (addr.remark.isDefined) <tpp:Remark>{addr.remark.get}</tpp:Remark>}
			<tpp:Street>{addr.street}</tpp:Street>
			{if (addr.streetHouseNrExt.isDefined) <tpp:StreetHouseNrExt>{addr.streetHouseNrExt.get}</tpp:StreetHouseNrExt>}
			<tpp:Zipcode>{addr.zipCode}</tpp:Zipcode>
		</tpp:Address>
	}

	private[this] def toXml(amount: AmountType): NodeSeq = {
		<tpp:Amount>
			{if (amount.accountName.isDefined) <tpp:AccountName>{amount.accountName.get}</tpp:AccountName>}
			<tpp:AmountType>{amount.amountType}</tpp:AmountType>
			{if (amount.bic.isDefined) <tpp:BIC>{amount.bic.get}</tpp:BIC>}
			{if (amount.currency.isDefined) <tpp:Currency>{amount.currency.get}</tpp:Currency>}
			{if (amount.iban.isDefined) <tpp:IBAN>{amount.iban.get}</tpp:IBAN>}
			{if (amount.reference.isDefined) <tpp:Reference>{amount.reference.get}</tpp:Reference>}
			{if (amount.transactionNumber.isDefined) <tpp:TransactionNumber>{amount.transactionNumber.get.toString}</tpp:TransactionNumber>}
		</tpp:Amount>
	}

	private[this] def toXml(contact: ContactType): NodeSeq = {
		<tpp:Contact>
			<tpp:ContactType>{intToStringWithLeadingZeros(contact.contactType, 2)}</tpp:ContactType>
			{if (contact.email.isDefined) <tpp:Email>{contact.email.get}</tpp:Email>}
			{if (contact.smsNr.isDefined) <tpp:SMSNr>{contact.smsNr.get}</tpp:SMSNr>}
			{if (contact.telNr.isDefined) <tpp:TelNr>{contact.telNr.get}</tpp:TelNr>}
		</tpp:Contact>
	}

	private[this] def toXml(content: ContentType): NodeSeq = {
		<tpp:Content>
			<tpp:Description>{content.description}</tpp:Description>
			<tpp:Quantity>{content.quantity}</tpp:Quantity>
			<tpp:Weight>{content.weight.toString}</tpp:Weight>
			<tpp:Value>{content.value.toString}</tpp:Value>
			<tpp:HSTariffNr>{content.hsTariffNr.toString}</tpp:HSTariffNr>
			<tpp:CountryOfOrigin>{content.countryOfOrigin.toString}</tpp:CountryOfOrigin>
		</tpp:Content>
	}

	private[this] def toXml(customer: CustomerType): NodeSeq = {
		<tpp:Customer>
			{if (customer.address.isDefined) toXml(customer.address.get)}
			<tpp:CollectionLocation>{customer.collectionLocation}</tpp:CollectionLocation>
			{if (customer.contactPerson.isDefined) <tpp:ContactPerson>{customer.contactPerson.get}</tpp:ContactPerson>}
			<tpp:CustomerCode>{customer.customerCode}</tpp:CustomerCode>
			<tpp:CustomerNumber>{customer.customerNumber.toString}</tpp:CustomerNumber>
			{if (customer.email.isDefined) <tpp:Email>{customer.email.get}</tpp:Email>}
			{if (customer.name.isDefined) <tpp:Name>{customer.name.get}</tpp:Name>}
		</tpp:Customer>
	}

	private[this] def toXml(customs: CustomsType): NodeSeq = {
		<tpp:Customs>
			{if (customs.Certificate.isDefined) <tpp:Certificate>{customs.Certificate.get}</tpp:Certificate>}
			{if (customs.CertificateNr.isDefined) <tpp:CertificateNr>{customs.CertificateNr.get}</tpp:CertificateNr>}
			<tpp:Content>{toXml(customs.Content)}</tpp:Content>
			<tpp:Currency>{customs.Currency}</tpp:Currency>
			<tpp:HandleAsNonDeliverable>{customs.HandleAsNonDeliverable}</tpp:HandleAsNonDeliverable>
			{if (customs.Invoice.isDefined) <tpp:Invoice>{customs.Invoice.get}</tpp:Invoice>}
			{if (customs.InvoiceNr.isDefined) <tpp:InvoiceNr>{customs.InvoiceNr.get}</tpp:InvoiceNr>}
			{if (customs.License.isDefined) <tpp:License>{customs.License.get}</tpp:License>}
			{if (customs.LicenseNr.isDefined) <tpp:LicenseNr>{customs.LicenseNr.get}</tpp:LicenseNr>}
			<tpp:ShipmentType>{customs.ShipmentType}</tpp:ShipmentType>
		</tpp:Customs>
	}

	private[this] def toXml(dimension: DimensionType): NodeSeq = {
		<tpp:Dimension>
			{if (dimension.height.isDefined) <tpp:Height>{dimension.height.get}</tpp:Height>}
			{if (dimension.length.isDefined) <tpp:Length>{dimension.length.get}</tpp:Length>}
			{if (dimension.volume.isDefined) <tpp:Volume>{dimension.volume.get}</tpp:Volume>}
			<tpp:Weight>{dimension.weight}</tpp:Weight>
			{if (dimension.width.isDefined) <tpp:Width>{dimension.width.get}</tpp:Width>}
		</tpp:Dimension>
	}

	private[this] def toXml(group: GroupType): NodeSeq = {
		<tpp:Group>
			{if (group.groupCount.isDefined) <tpp:GroupCount>{group.groupCount.get}</tpp:GroupCount>}
			{if (group.groupSequence.isDefined) <tpp:GroupSequence>{group.groupSequence.get}</tpp:GroupSequence>}
			{if (group.groupType.isDefined) <tpp:GroupType>{intToStringWithLeadingZeros(group.groupType.get, 2)}</tpp:GroupType>}
			{if (group.mainBarcode.isDefined) <tpp:MainBarcode>{group.mainBarcode.get}</tpp:MainBarcode>}
		</tpp:Group>
	}

	private[this] def toXml(message: MessageType): NodeSeq = {
		<tpp:Message>
			<tpp:MessageID>{message.messageID}</tpp:MessageID>
			<tpp:MessageTimeStamp>{message.messageTimeStamp.toString(dateTimeFormat)}</tpp:MessageTimeStamp>
			<tpp:Printertype>{message.printerType.toString}</tpp:Printertype>
		</tpp:Message>
	}

	private[this] def toXml(productOption: ProductOptionType): NodeSeq = {
		<tpp:ProductOption>
			{if (productOption.characteristic.isDefined) <tpp:Characteristic>{intToStringWithLeadingZeros(productOption.characteristic.get, 3)}</tpp:Characteristic>}
			{if (productOption.option.isDefined) <tpp:Option>{intToStringWithLeadingZeros(productOption.option.get, 3)}</tpp:Option>}
		</tpp:ProductOption>
	}

	private[this] def toXml(shipment: ShipmentType): NodeSeq = {
		<tpp:Shipment>
			<tpp:Addresses>{shipment.addresses.map(a => toXml(a))}</tpp:Addresses>
			<tpp:Amounts>{shipment.amounts.map(a => toXml(a))}</tpp:Amounts>
			<tpp:Barcode>{shipment.barcode}</tpp:Barcode>
			{if (shipment.collectionTimeStampEnd.isDefined) <tpp:CollectionTimeStampEnd>{shipment.collectionTimeStampEnd.get.toString(dateTimeFormat)}</tpp:CollectionTimeStampEnd>}
			{if (shipment.collectionTimeStampStart.isDefined) <tpp:CollectionTimeStampStart>{shipment.collectionTimeStampStart.get.toString(dateTimeFormat)}</tpp:CollectionTimeStampStart>}
			<tpp:Contacts>{shipment.contacts.map(c => toXml(c))}</tpp:Contacts>
			{if (shipment.content.isDefined) <tpp:Content>{shipment.content.get}</tpp:Content>}
			{if (shipment.costCenter.isDefined) <tpp:CostCenter>{shipment.costCenter.get}</tpp:CostCenter>}
			{if (shipment.customerOrderNumber.isDefined) <tpp:CustomerOrderNumber>{shipment.customerOrderNumber.get}</tpp:CustomerOrderNumber>}
			{if (shipment.customs.isDefined) toXml(shipment.customs.get)}
			{if (shipment.deliveryAddress.isDefined) <tpp:DeliveryAddress>{shipment.deliveryAddress.get}</tpp:DeliveryAddress>}
			{toXml(shipment.dimension)}
			{if (shipment.downPartnerBarcode.isDefined) <tpp:DownPartnerBarcode>{shipment.downPartnerBarcode.get}</tpp:DownPartnerBarcode>}
			{if (shipment.downPartnerID.isDefined) <tpp:DownPartnerID>{shipment.downPartnerID.get}</tpp:DownPartnerID>}
			{if (shipment.downPartnerLocation.isDefined) <tpp:DownPartnerLocation>{shipment.downPartnerLocation.get}</tpp:DownPartnerLocation>}
			<tpp:Groups>{shipment.groups.map(g => toXml(g))}</tpp:Groups>
			{if (shipment.deliveryDate.isDefined) <tpp:DeliveryDate>{shipment.deliveryDate.get.toString(dateTimeFormat)}</tpp:DeliveryDate>}
			{if (shipment.idExpiration.isDefined) <tpp:IDExpiration>{shipment.idExpiration.get}</tpp:IDExpiration>}
			{if (shipment.idNumber.isDefined) <tpp:IDNumber>{shipment.idNumber.get}</tpp:IDNumber>}
			{if (shipment.idType.isDefined) <tpp:IDType>{shipment.idType.get}</tpp:IDType>}
			{if (shipment.productCodeCollect.isDefined) <tpp:ProductCodeCollect>{shipment.productCodeCollect.get}</tpp:ProductCodeCollect>}
			<tpp:ProductCodeDelivery>{shipment.productCodeDelivery}</tpp:ProductCodeDelivery>
			<tpp:ProductOptions>{shipment.productOptions.map(p => toXml(p))}</tpp:ProductOptions>
			{if (shipment.receiverDateOfBirth.isDefined) <tpp:ReceiverDateOfBirth>{shipment.receiverDateOfBirth.get.toString(dateTimeFormat)}</tpp:ReceiverDateOfBirth>}
			{if (shipment.reference.isDefined) <tpp:Reference>{shipment.reference.get}</tpp:Reference>}
			{if (shipment.referenceCollect.isDefined) <tpp:ReferenceCollect>{shipment.referenceCollect.get}</tpp:ReferenceCollect>}
			{if (shipment.remark.isDefined) <tpp:Remark>{shipment.remark.get}</tpp:Remark>}
			{if (shipment.returnBarcode.isDefined) <tpp:ReturnBarcode>{shipment.returnBarcode.get}</tpp:ReturnBarcode>}
			{if (shipment.returnReference.isDefined) <tpp:ReturnReference>{shipment.returnReference.get}</tpp:ReturnReference>}
		</tpp:Shipment>
	}

	private[this] def toXml(command: GenerateLabelCommand): NodeSeq = {
		if (!command.confirm) {
			<lbl:GenerateLabelWithoutConfirmation xmlns:tpp="http://elridex.nl/cif/domain/LabellingWebService/">
				{toXml(command.customer)}
				{toXml(command.message)}
				<tpp:Shipments>{toXml(command.shipment)}</tpp:Shipments>
			</lbl:GenerateLabelWithoutConfirmation>
		} else {
			<lbl:GenerateLabel xmlns:tpp="http://elridex.nl/cif/domain/LabellingWebService/">
				{toXml(command.customer)}
				{toXml(command.message)}
				<tpp:Shipments>{toXml(command.shipment)}</tpp:Shipments>
			</lbl:GenerateLabel>
		}
	}

	implicit def toXml(request: GenerateLabelRequest): NodeSeq = {
		<soapenv:Envelope xmlns:soapenv="http://schemas.xmlsoap.org/soap/envelope/" xmlns:lbl="http://elridex.nl/cif/services/LabellingWebService/">
			{toXml(request.security)}
			<soapenv:Body>
				{toXml(request.command)}
			</soapenv:Body>
		</soapenv:Envelope>
	}

}
