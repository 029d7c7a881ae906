package nl.elridex.barcode

import nl.elridex.services.barcode.CountryCodes._
import nl.elridex.config.ElriDexConfig

/**
  * Generate barcode parameters.
  *
  * @param CustomerCode   the customer code
  * @param CustomerNumber the customer number
  * @param Type           the barcode type (2S, 3S, CC, CP, CD, CF)
  * @param Range          the range of the barcode
  * @param Serie          the series for the barcode
  */
case class GenerateBarcode(
  CustomerCode: String,
  CustomerNumber: Int,
  Type: String,
  Range: String,
  Serie: String
) {
  require(CustomerCode.length >= 1 && CustomerCode.length <= 4, "CustomerCode should have a length of 1 - 12")
  // The check counts characters of the decimal string, so 12345678 passes, 123456789 fails, and a
  // minus sign counts as one.
  require(CustomerNumber.toString.length >= 1 && CustomerNumber.toString.length <= 8, "CustomerNumber should have a length of 1 - 8")
  require(Type.length == 2 && Seq("2S", "3S", "CC", "CP", "CD", "CF").contains(Type), "Invalid Type, accepted values are: 2S, 3S, CC, CP, CD, CF, length: 2")
  require(Range.length >= 1 && Range.length <= 4, "Invalid Range, length: [1 - 4]")
  require(Serie.length >= 9 && Serie.length <= 19, "Invalid Serie, length: [9 - 19]")
}

object GenerateBarcode {

  /**
    * @param countryCode    the country the parcel is delivered to as a 2 letter code
    * @param config         the elridex config
    * @return a Generate Barcode object
    */
  def apply(countryCode: String, config: ElriDexConfig): GenerateBarcode = {

    // Countries absent from the mapping use the global pack type.
    val barcodeType = countryToBarcodeTypeMapping.getOrElse(countryCode, config.globalPackBarcodeType)
    val code = config.customer.code
    val number = config.customer.number

    val range = if (barcodeType == "2S" || barcodeType == "3S") {
      config.customer.code
    }
    else {
      config.globalPackCustomerCode
    }

    // Each serie runs from all zeros to all nines. "0000-9999" is 9 characters and
    // "000000000-999999999" is 19, the exact bounds the Serie check accepts.
    val serie = barcodeType match {
      case "2S" => "0000000-9999999"
      case "3S" => "000000000-999999999"
      case _ => "0000-9999"
    }

    // Config values that break the length checks make this throw IllegalArgumentException.
    GenerateBarcode(code, number, barcodeType, range, serie)
  }

}
