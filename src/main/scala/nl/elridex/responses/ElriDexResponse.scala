package nl.elridex.responses

/**
 * Common type for ElriDex replies. It declares no members of its own.
 */
trait ElriDexResponse
