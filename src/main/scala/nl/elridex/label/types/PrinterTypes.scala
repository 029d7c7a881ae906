/*
 * Defines the fixed set of printer models and graphic-file output formats as a Scala Enumeration.
 * Each value carries a name of the form family|model, and the PDF merge variants add a third
 * segment.
 */
package nl.elridex.label.types

/**
 * Enumeration of the available printer types.
 */
object PrinterTypes extends Enumeration {
    /**
     * Ids are assigned from 0 in declaration order, so this value has id 0 and Datamax has id 27.
     * Inserting or reordering values shifts both the ids and the iteration order of values.
     */
    val GraphicFileGIF200dpi = Value("GraphicFile|GIF 200 dpi")
    val GraphicFileGIF300dpi = Value("GraphicFile|GIF 300 dpi")
    val GraphicFileGIF600dpi = Value("GraphicFile|GIF 600 dpi")
    val GraphicFileJPG200dpi = Value("GraphicFile|JPG 200 dpi")
    val GraphicFileJPG300dpi = Value("GraphicFile|JPG 300 dpi")
    val GraphicFileJPG600dpi = Value("GraphicFile|JPG 600 dpi")
    val GraphicFilePDF = Value("GraphicFile|PDF")
    /**
     * The string passed to Value becomes the value's toString and the key for withName. These
     * three-segment names must therefore stay unique and exact.
     */
    val GraphicFilePDFPDFMergeA  = Value("GraphicFile|PDF|MergeA")
    val GraphicFilePDFPDFMergeB  = Value("GraphicFile|PDF|MergeB")
    val GraphicFilePDFPDFMergeC  = Value("GraphicFile|PDF|MergeC")
    val GraphicFilePDFPDFMergeD  = Value("GraphicFile|PDF|MergeD")
    val GraphicFilePS = Value("GraphicFile|PS")
    val ZebraLP2844Z = Value("Zebra|LP 2844-Z")
    val ZebraLP2844 = Value("Zebra|LP 2844")
    val ZebraStripeS600 = Value("Zebra|Stripe S600")
    val ZebraStripeS300 = Value("Zebra|Stripe S300")
    val ZebraStripeS400 = Value("Zebra|Stripe S400")
    val ZebraStripeS500 = Value("Zebra|Stripe S500")
    val Zebra105SL = Value("Zebra|105SL")
    val ZebraZ4Mplus = Value("Zebra|Z4Mplus")
    val ZebraGeneric200dpi = Value("Zebra|Generic ZPL II 200 dpi")
    val ZebraGeneric300dpi = Value("Zebra|Generic ZPL II 300 dpi")
    val ZebraDA = Value("Zebra|DA 402")
    val Zebra105Se = Value("Zebra|105Se")
    val ZebraA300 = Value("Zebra|A300")
    val ZebraS4M = Value("Zebra|S4M")
    val ZebraGK420d = Value("Zebra|GK420d")
    /**
     * This is the last value, with id 27, and it is the only entry in the Datamax family.
     */
    val Datamax = Value("Datamax|Class Series II")
}
