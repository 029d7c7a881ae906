package nl.elridex.barcode

/**
  * Response for barcode request.
  *
  * @param Barcode the barcode
  */
case class BarcodeResponse(
  Barcode: String
)
