/*
 * Checks how a country code picks the barcode type, range and serie from the shared config: an EU
 * country gets 3S with the customer code, and an unmapped one gets the global pack.
 */
package nl.elridex.barcode

import nl.elridex.example.ElriDexExample.config
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class GenerateBarcodeTest {
  @Test
  def euCountryTakesThe3STypeWithTheCustomerCodeAsRange(): Unit =
    assertEquals(GenerateBarcode("ABCD", 11223344, "3S", "ABCD", "000000000-999999999"), GenerateBarcode("DE", config))

  @Test
  def unmappedCountryFallsBackToTheGlobalPack(): Unit =
    assertEquals(GenerateBarcode("ABCD", 11223344, "CD", "1234", "0000-9999"), GenerateBarcode("US", config))
}
