/*
 * Reads an elridex block from inline HOCON. One test checks that each key, including derived ones,
 * lands in the right field, and the other checks that dropping a required key throws
 * ConfigException.Missing.
 */
package nl.elridex.config

import com.typesafe.config.{ConfigException, ConfigFactory}
import nl.elridex.soap.SoapServiceConfig
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ElriDexConfigTest {
  private val full =
    """elridex {
      |  apiKey = "key", globalPack = "CD1234", sandbox = true, username = "user", password = "secret"
      |  customer { number = 11223344, code = "ABCD", collectionLocation = "123456" }
      |  barcodeService { host = "barcode.host", basePath = "barcode/soap", wdslPath = "barcode/wsdl" }
      |  labelService { host = "label.host", basePath = "label/soap", wdslPath = "label/wsdl" }
      |}""".stripMargin

  @Test
  def readsEveryKeyAndLeavesAbsentOptionalCustomerFieldsNone(): Unit = {
    val config = ElriDexConfig(ConfigFactory.parseString(full))
    // With sandbox = true the host becomes the sandbox API host, even though the block sets no
    // host key.
    assertEquals(("key", "api-sandbox.elridex.nl", "user", "secret"), (config.apiKey, config.host, config.username, config.password))
    // globalPack is split after its first two characters, so CD1234 gives type CD and customer
    // code 1234.
    assertEquals(("CD", "1234"), (config.globalPackBarcodeType, config.globalPackCustomerCode))
    // The last three customer fields have no keys in the block, so they come back as None.
    assertEquals(ElriDexConfig.CustomerData(11223344, "ABCD", "123456", None, None, None), config.customer)
    assertEquals(SoapServiceConfig("barcode.host", "barcode/soap", "barcode/wsdl"), config.barcodeService)
    assertEquals(SoapServiceConfig("label.host", "label/soap", "label/wsdl"), config.labelService)
  }

  @Test
  def missingRequiredKeyThrows(): Unit = {
    // Removing only the label service's basePath is enough to make construction fail.
    val withoutLabelPath = ConfigFactory.parseString(full).withoutPath("elridex.labelService.basePath")
    assertThrows(classOf[ConfigException.Missing], () => ElriDexConfig(withoutLabelPath))
  }
}
