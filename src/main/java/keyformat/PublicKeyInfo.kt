/*
 * Holds a key record made of a version or identifier, a tree height, two arrays of byte seeds and
 * one seed. b() writes these as five elements in fixed order, and the parsing constructor reads
 * positions 0 to 4 in that same order, so both must change together. The other constructor builds
 * the record from ShortArray inputs.
 */
package keyformat

import de.b0_2
import de.h_2
import de.l1_2
import de.p1_2
import de.p_2
import de.s_2
import de.u_2
import de.v_2
import de.y_2
import app.internal.l_2

class PublicKeyInfo : s_2 {
    var version: p_2? = null
    val treeHeight: p_2
    val firstSeeds: Array<ByteArray>
    val secondSeeds: Array<ByteArray>
    var identifier: u_2? = null
    val seed: ByteArray


    override fun b(): y_2 {
        val vector = h_2()
        // Falls back to identifier when version is null; the parsing constructor sets exactly one
        // of the two.
        vector.a(version ?: identifier)
        vector.a(treeHeight)

        val aVector = h_2()
        for(x in firstSeeds) {
            val o = l1_2(x)
            aVector.a(o)
        }
        vector.a(p1_2(aVector))

        val bVector = h_2()
        for(x in secondSeeds) {
            val o = l1_2(x)
            bVector.a(o)
        }
        vector.a(p1_2(bVector))

        val cVector = h_2()
        cVector.a(l1_2(seed))
        vector.a(p1_2(cVector))

        return p1_2(vector)
    }

    /**
     * Always sets version to 0 and leaves identifier null.
     */
    constructor(aTreeHeight: Int, aFirstSeeds: Array<ShortArray>, aSecondSeeds: Array<ShortArray>, aSeed: ShortArray): super(){
        version = p_2(0L)
        treeHeight = p_2(aTreeHeight.toLong())
        firstSeeds = l_2.q(aFirstSeeds)
        secondSeeds = l_2.q(aSecondSeeds)
        seed = l_2.o(aSeed)
    }

    constructor(aSequence: b0_2) : super() {
        var index = 0
        // The type of element 0 decides whether it is kept as version or identifier.
        if (aSequence.s(index) is p_2) {
            this.version = p_2.p(aSequence.s(index))
        } else {
            this.identifier = u_2.t(aSequence.s(index))
        }
        index++
        this.treeHeight = p_2.p(aSequence.s(index))
        index++

        val firstSeedSequence = b0_2.r(aSequence.s(index))
        this.firstSeeds = Array<ByteArray>(firstSeedSequence.size()){
            val o = firstSeedSequence.s(it)
            v_2.p(o).a
        }
        index++

        val secondSeedSequence = aSequence.s(index) as b0_2
        this.secondSeeds = Array<ByteArray>(secondSeedSequence.size()){
            val o = secondSeedSequence.s(it)
            v_2.p(o).a
        }
        index++

        val oSeed = aSequence.s(index) as b0_2
        // Only the first entry is read, matching b(), which wraps the seed as a single element.
        val o = oSeed.s(0)
        this.seed = v_2.p(o).a

    }

}
