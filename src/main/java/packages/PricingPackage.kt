package packages

import java.io.Serializable

/** A pricing package the rider picked for a sharing vehicle (kept in the saved state). */
data class PricingPackage(val id: Int, val name: String, val price: Double) : Serializable
