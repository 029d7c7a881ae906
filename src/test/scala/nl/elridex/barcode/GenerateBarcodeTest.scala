package nl.elridex.barcode

import com.typesafe.config.ConfigFactory
import nl.elridex.config.ElriDexConfig
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class GenerateBarcodeTest {
  private val config = ElriDexConfig(ConfigFactory.parseString(
    """elridex {
      |  apiKey = "key", globalPack = "CD1234", sandbox = false, username = "user", password = "secret"
      |  customer { number = 11223344, code = "ABCD", collectionLocation = "123456" }
      |  barcodeService { host = "h", basePath = "b", wdslPath = "w" }
      |  labelService { host = "h", basePath = "b", wdslPath = "w" }
      |}""".stripMargin))

  @Test
  def euCountryTakesThe3STypeWithTheCustomerCodeAsRange(): Unit =
    assertEquals(GenerateBarcode("ABCD", 11223344, "3S", "ABCD", "000000000-999999999"), GenerateBarcode("DE", config))

  @Test
  def unmappedCountryFallsBackToTheGlobalPack(): Unit =
    assertEquals(GenerateBarcode("ABCD", 11223344, "CD", "1234", "0000-9999"), GenerateBarcode("US", config))
}
