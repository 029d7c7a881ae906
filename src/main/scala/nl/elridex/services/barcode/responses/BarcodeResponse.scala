/*
 * Wraps one barcode string as an ElriDexResponse.
 */
package nl.elridex.services.barcode.responses

import nl.elridex.responses.ElriDexResponse

/**
 * Unlike the request types, no checks are applied to the barcode.
 */
case class BarcodeResponse(barcode: String) extends ElriDexResponse
