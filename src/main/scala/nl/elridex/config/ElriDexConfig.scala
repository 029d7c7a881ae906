/*
 * Builds the ElriDex client settings from a Typesafe Config tree rooted at the "elridex" key: API
 * key, credentials, customer data and two SOAP endpoint settings. The companion's apply reads the
 * nested "customer", "barcodeService" and "labelService" sections and passes everything to the
 * case class constructor. At construction the class derives a two-character barcode type and a
 * four-character customer code sliced from globalPack, and picks an API host from the sandbox
 * flag.
 */
package nl.elridex.config

import com.typesafe.config.Config
import nl.elridex.soap.SoapServiceConfig
import ElriDexConfig._

case class ElriDexConfig(
  apiKey: String,
  globalPack: String,
  sandbox: Boolean = false,
  customer: CustomerData,
  username: String,
  password: String,
  barcodeService: SoapServiceConfig,
  labelService: SoapServiceConfig
) {

  val globalPackBarcodeType = globalPack.take(2)
  /**
   * Runs at construction, so a globalPack under 6 characters throws here, unlike take(2). For
   * "AB1234X": type "AB", code "1234".
   */
  val globalPackCustomerCode = globalPack.substring(2, 6)
  /**
   * Only this API host depends on sandbox; the two SOAP services keep the hosts read from their
   * own sections.
   */
  val host = if (sandbox) "api-sandbox.elridex.nl" else "api.elridex.nl"

}

object ElriDexConfig {
  private[elridex] case class CustomerData(number: Int, code: String, collectionLocation: String, name: Option[String], email: Option[String], contactPerson: Option[String])

  private def soapServiceConfig(config: Config): SoapServiceConfig =
    // Arguments are positional: host, basePath, then the value under the key wdslPath; any absent
    // key throws.
    SoapServiceConfig(config.getString("host"), config.getString("basePath"), config.getString("wdslPath"))

  /**
   * Every key here is required and missing ones throw ConfigException, sandbox included despite
   * its default. Only name, email and contactPerson become None when absent.
   */
  def apply(config: Config): ElriDexConfig = {
    // A missing elridex or customer section throws here, before any field is read.
    val elriDexConfig = config.getConfig("elridex")
    val elriDexCustomerConfig = elriDexConfig.getConfig("customer")
    new ElriDexConfig(
      apiKey = elriDexConfig.getString("apiKey"),
      globalPack = elriDexConfig.getString("globalPack"),
      sandbox = elriDexConfig.getBoolean("sandbox"),
      customer = CustomerData(
        number = elriDexCustomerConfig.getInt("number"),
        code = elriDexCustomerConfig.getString("code"),
        name = if (elriDexCustomerConfig.hasPath("name")) Some(elriDexCustomerConfig.getString("name")) else None,
        email = if (elriDexCustomerConfig.hasPath("email")) Some(elriDexCustomerConfig.getString("email")) else None,
        collectionLocation = elriDexCustomerConfig.getString("collectionLocation"),
        contactPerson = if (elriDexCustomerConfig.hasPath("contactPerson")) Some(elriDexCustomerConfig.getString("contactPerson")) else None
      ),
      username = elriDexConfig.getString("username"),
      password = elriDexConfig.getString("password"),
      barcodeService = soapServiceConfig(elriDexConfig.getConfig("barcodeService")),
      labelService = soapServiceConfig(elriDexConfig.getConfig("labelService"))
    )
  }
}
