package app.spec

import java.security.spec.AlgorithmParameterSpec

import app.internal.l_2

/**
 * Parameter spec marker; loading the class runs [l_2.L] for 5 and 6.
 */
class ParamSpecHolder : AlgorithmParameterSpec {
    /**
     * Both calls run once, on first use of ParamSpecHolder; 5 runs before 6.
     */
    companion object {
        init {
            l_2.L(5)
            l_2.L(6)
        }
    }
}
