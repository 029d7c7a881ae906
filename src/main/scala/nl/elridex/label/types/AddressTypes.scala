package nl.elridex.label.types

/**
 * The codes are value names, so toString gives "08" and withName("08") finds ReturnAddress.
 */
object AddressTypes extends Enumeration {
  // Geadresseerde
  val Receiver = Value("01")
  // Verzender
  val Sender = Value("02")
  // Alternatief verzenderadres
  val AlternativeSenderAddress = Value("03")
  // Ophaaladres
  val CollectionAddress = Value("04")
  // Retouradres
  val ReturnAddress = Value("08")
  // Separate delivery address
  val DeliveryAddress = Value("09")
}
