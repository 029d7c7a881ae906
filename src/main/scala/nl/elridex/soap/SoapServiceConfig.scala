/*
 * Groups the host, base path and wdslPath settings of a SOAP service.
 */
package nl.elridex.soap

case class SoapServiceConfig(host: String, basePath: String, wdslPath: String)
