/*
 * Holds a three-part version packed into one Int, so equality, ordering and hashing all compare a
 * single number. The default instance mirrors the running Kotlin standard library version.
 */
package version

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {
    constructor(major: Int, minor: Int) : this(major, minor, 0)

    companion object {
        @JvmField
        val DEFAULT: Version = CurrentVersionValue.get()
    }

    private val packed = packComponents(major, minor, patch)

    /**
     * Each part takes 8 bits, so 1.2.3 packs to 65536 + 512 + 3 = 66051, and any part outside
     * 0..255 throws.
     */
    private fun packComponents(major: Int, minor: Int, patch: Int): Int =
        if (major in 0..255 && minor in 0..255 && patch in 0..255) (major shl 16) + (minor shl 8) + patch
        else throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")

    override fun equals(other: Any?): Boolean = other is Version && other.packed == packed
    /**
     * Subtraction cannot overflow because packed values stay within 24 bits.
     */
    override fun compareTo(other: Version): Int = packed - other.packed
    override fun hashCode(): Int = packed

    override fun toString(): String = "$major.$minor.$patch"
}

/** The version of the Kotlin runtime in use, as the standard library reports it. */
private object CurrentVersionValue {
    fun get(): Version = KotlinVersion.CURRENT.let { Version(it.major, it.minor, it.patch) }
}
