package nl.elridex.label.types

/**
 * Constructs a ProductOptionType with the given characteristic and option.
 * @param characteristic ElriDex characteristic, max 999.
 * @param option ElriDex option, max 999.
 */
case class ProductOptionType(characteristic:Option[Int], option:Option[Int]) {
    // The check counts characters, so a minus sign counts: -99 passes, -100 fails. None always
    // passes.
    require(characteristic.forall(_.toString.length <= 3), "Characteristic wrong length")
    require(option.forall(_.toString.length <= 3), "Option wrong length")
}
