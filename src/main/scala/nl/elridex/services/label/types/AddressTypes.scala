/*
 * Address roles whose names are two-digit codes, so toString and withName use codes such as "01"
 * rather than the identifiers.
 */
package nl.elridex.services.label.types

/**
 * The type of address.
 */
object AddressTypes extends Enumeration {
  val Receiver                 = Value("01")
  val Sender                   = Value("02")
  val AlternativeSenderAddress = Value("03")
  val CollectionAddress        = Value("04")
  val ReturnAddress            = Value("08")
  val DeliveryAddress          = Value("09")
}
