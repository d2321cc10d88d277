/*
 * Holds a layered signing key: a version or identifier, two matrices, each followed by a vector,
 * the layer bounds, and one record per layer. The sequence constructor reads seven elements in
 * fixed order, and b() writes them back in that same order and shape, so the two must stay in
 * step. The second constructor builds the key from ShortArray and IntArray inputs, with version 1.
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
import gg.a_2
import app.internal.l_2

class SigningKeyInfo : s_2 {
    var version: p_2? = null
    var identifier: u_2? = null
    val firstMatrix: Array<ByteArray>
    val firstVector: ByteArray
    val secondMatrix: Array<ByteArray>
    val secondVector: ByteArray
    /**
     * Holds one more entry than there are layers, since each layer uses two neighbouring bounds.
     */
    val layerBounds: ByteArray
    val layers: Array<a_2>

    constructor(aSequence: b0_2) {
        var index = 0
        // Element 0's type decides whether it becomes version or identifier, so exactly one of
        // them is set.
        if (aSequence.s(index) is p_2) {
            this.version = p_2.p(aSequence.s(index))
        } else {
            this.identifier = u_2.t(aSequence.s(index))
        }
        index += 1

        val bSequence = aSequence.s(index) as b0_2
        this.firstMatrix = Array(bSequence.size()) {
            val t = bSequence.s(it) as v_2
            t.a
        }
        index += 1

        val cSequence = aSequence.s(index) as b0_2
        // Elements 2, 4 and 5 are each one-entry wrappers; only entry 0 is read.
        val dOctet = cSequence.s(0) as v_2
        this.firstVector = dOctet.a
        index += 1

        val eSequence = aSequence.s(index) as b0_2
        this.secondMatrix = Array(eSequence.size()) {
            val t = eSequence.s(it) as v_2
            t.a
        }
        index += 1


        val fOctet = aSequence.s(index) as b0_2
        val f = fOctet.s(0) as v_2
        this.secondVector = f.a
        index += 1

        val gOctet = aSequence.s(index) as b0_2
        val g = gOctet.s(0) as v_2
        this.layerBounds = g.a
        index += 1

        // Each entry of element 6 is itself a sequence of four items: two three-level nested
        // sequences of octets, one sequence of octets, and one bare octet. The four passes below
        // each walk hSequence again to pull out one of these items.
        val hSequence = aSequence.s(index) as b0_2
        val sizeOfElement = hSequence.size()
        val eOfElement = Array<Array<Array<ByteArray>>>(sizeOfElement) {
            val element = hSequence.s(it)
            val iOfElement =  (element as b0_2).s(0) as b0_2
            val jSizeOfElement = iOfElement.size()
            Array<Array<ByteArray>>(jSizeOfElement) {
                val jElement = iOfElement.s(it) as b0_2
                val kSizeOfElement = jElement.size()
                Array<ByteArray>(kSizeOfElement) {
                    val t = jElement.s(it) as v_2
                    t.a
                }
            }
        }
        val fOfElement = Array<Array<Array<ByteArray>>>(sizeOfElement) {
            val element = hSequence.s(it)
            val iOfElement =  (element as b0_2).s(1) as b0_2
            val jSizeOfElement = iOfElement.size()
            Array<Array<ByteArray>>(jSizeOfElement) {
                val jElement = iOfElement.s(it) as b0_2
                val kSizeOfElement = jElement.size()
                Array<ByteArray>(kSizeOfElement) {
                    val t = jElement.s(it) as v_2
                    t.a
                }
            }
        }
        val gOfElement = Array<Array<ByteArray>>(sizeOfElement) {
            val element = hSequence.s(it)
            val iOfElement =  (element as b0_2).s(2) as b0_2
            val jSizeOfElement = iOfElement.size()
            Array<ByteArray>(jSizeOfElement) {
                val jElement = iOfElement.s(it) as v_2
                jElement.a
            }
        }
        val hOfElement = Array<ByteArray>(sizeOfElement) {
            val element = hSequence.s(it)
            val iOfElement =  (element as b0_2).s(3) as v_2
            iOfElement.a
        }


        // each layer takes two consecutive bounds
        this.layers = Array<a_2>(this.layerBounds.size-1) {
            // With 4 bounds there are 3 layers, and layer 2 uses bounds 2 and 3. hSequence must
            // hold at least layerBounds.size - 1 entries, or indexing eOfElement throws
            // ArrayIndexOutOfBoundsException.
            a_2(
                layerBounds[it],
                layerBounds[it+1],
                l_2.t(eOfElement[it]),
                l_2.t(fOfElement[it]),
                l_2.r(gOfElement[it]),
                l_2.p(hOfElement[it])
            )
        }
    }

    override fun b(): y_2 {
        val vector = h_2()
        // If version is null, identifier is written in its place.
        vector.a(version ?: identifier)

        val aVector = h_2()
        for(cOctet in firstMatrix) {
            val o = l1_2(cOctet)
            aVector.a(o)
        }
        vector.a(p1_2(aVector))

        val bVector = h_2()
        val o0 = l1_2(firstVector)
        bVector.a(o0)
        vector.a(p1_2(bVector))

        val cVector = h_2()
        for(eOctet in secondMatrix) {
            val o = l1_2(eOctet)
            cVector.a(o)
        }
        vector.a(p1_2(cVector))

        val dVector = h_2()
        val o1 = l1_2(secondVector)
        dVector.a(o1)

        vector.a(p1_2(dVector))

        val eVector = h_2()
        val o2 = l1_2(layerBounds)
        eVector.a(o2)

        vector.a(p1_2(eVector))


        // Each layer is written as four items: d and e as sequences of octet sequences, f as a
        // sequence of octets, and g as a bare octet. This is the shape the parsing constructor
        // reads at positions 0 to 3.
        val fVector = h_2()
        for (i in layers) {
            val layerVector = h_2()
            val aVector = h_2()
            for (a in l_2.s(i.d)) {
                val xVector = h_2()
                for (x in a) {
                    xVector.a(l1_2(x))
                }
                aVector.a(p1_2(xVector))
            }
            layerVector.a(p1_2(aVector))

            val bVector = h_2()
            for (b in l_2.s(i.e)) {
                val xVector = h_2()
                for (x in b) {
                    xVector.a(l1_2(x))
                }
                bVector.a(p1_2(xVector))
            }
            layerVector.a(p1_2(bVector))

            val cVector = h_2()
            for (c in l_2.q(i.f)) {
                cVector.a(l1_2(c))
            }
            layerVector.a(p1_2(cVector))

            layerVector.a(l1_2(l_2.o(i.g)))
            fVector.a(p1_2(layerVector))
        }

        vector.a(p1_2(fVector))


        return p1_2(vector)
    }

    /**
     * Always sets version 1. layers is taken as given and is not checked against ip.size - 1.
     */
    constructor(hp: Array<ShortArray>, sp: ShortArray, ha: Array<ShortArray>, sa: ShortArray, ip: IntArray, l: Array<a_2>) : super() {
        this.version = p_2(1L)
        this.firstMatrix = l_2.q(hp)
        this.firstVector = l_2.o(sp)
        this.secondMatrix = l_2.q(ha)
        this.secondVector = l_2.o(sa)
        // Each Int is narrowed with toByte(), so a value outside -128..127 wraps; e.g. 200 becomes
        // -56.
        this.layerBounds = ByteArray(ip.size) {
            ip[it].toByte()
        }
        this.layers = l
    }


}
