/*
 * Holds a name as an array of RelativeDistinguishedName entries plus the sequence object that b()
 * returns. equals compares that sequence first, and toString delegates to the kept style object.
 * The one-argument constructor uses DEFAULT_STYLE. The hash code is built from each entry's
 * attribute values.
 */
package crypto.x500

import de.b0_2
import de.c0_2
import de.f_2
import de.g_2
import de.p1_2
import de.s_2
import de.y_2
import app.internal.l_2
import ue.a_2
import ue.b_2

class X500Name : s_2, f_2 {
    var hashCalculated = false
    var cachedHashCode = 0

    val style: ab.b_2

    val rdns: Array<RelativeDistinguishedName?>

    val sequence: p1_2

    constructor(style: ab.b_2, b0: b0_2) {
        this.style = style
        rdns = arrayOfNulls(b0.size())

        var isNewStyle = true
        var i= 0
        val e = b0.t()
        while (e.hasMoreElements()) {
            val obj = e.nextElement()
            val rdn: RelativeDistinguishedName? = if (obj is RelativeDistinguishedName) {
                obj
            } else {
                obj?.let { RelativeDistinguishedName(c0_2.q(it)) }
            }
            // Stays true only while every element was already a RelativeDistinguishedName used as
            // is. In that case b0.n() is reused as the sequence instead of building a new p1_2
            // from the array.
            isNewStyle = isNewStyle and (rdn === obj)
            rdns[i++] = rdn
        }
        if (isNewStyle) {
            sequence = b0.n() as p1_2
        } else {
            sequence = p1_2(rdns)
        }
    }

    constructor(b0: b0_2) : this(DEFAULT_STYLE, b0)

    constructor(style: b_2, name: X500Name) {
        this.style = style
        // Shares the array and sequence of name by reference, and only the style differs.
        this.rdns = name.rdns
        this.sequence = name.sequence
    }

    override fun b(): y_2 {
        return sequence
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is X500Name && other !is b0_2) {
            return false
        }

        // Both accepted kinds are read through g_2.b() to get the structure being compared.
        val obj = (other as g_2).b()

        // quick check - the defining structure are equivalent
        if (sequence.l(obj)) {
            return true
        }

        try {
            // On the slower path, the other side is rebuilt as an X500Name and compared through
            // ab.b_2.z, and anything thrown there yields false.
            return ab.b_2.z(this, X500Name(b0_2.r((other as g_2).b())))
        } catch (ex: java.lang.Exception) {
            // badly encoded.
            return false
        }
    }

    /**
     * Computed once from the values of all RDNs and cached.
     */
    override fun hashCode(): Int {
        if (hashCalculated) {
            return cachedHashCode
        }

        hashCalculated = true

        var hashCodeValue = 0;
        for (i in rdns.clone()!!.indices) {
            var rdn = rdns[i]!!

            // Entries with more than one value contribute every value, and XOR makes the result
            // independent of their order.
            if (rdn.a.a.size > 1) {
                val values = rdn.i()
                for (j in values.indices) {
                    hashCodeValue = (hashCodeValue
                            xor values[j].a.hashCode() xor l_2.i(values[j].b).hashCode())
                }
            } else {
                hashCodeValue = hashCodeValue xor rdn.h().a.hashCode() xor l_2.i(rdns[i]!!.h().b).hashCode()
            }
        }

        cachedHashCode = hashCodeValue

        return cachedHashCode
    }

    override fun toString(): String {
        return style.a2(this)
    }


    companion object {
        val DEFAULT_STYLE: a_2 = a_2.e
    }
}
