/*
 * Turns encoded McEliece CCA2 keys into provider key objects. engineGeneratePrivate and
 * engineGeneratePublic accept only PKCS#8 and X.509 specs; they parse the bytes as ASN.1, compare
 * the algorithm identifier with the McEliece CCA2 OID, and build parameter objects from the
 * decoded fields. toPrivateKey and toPublicKey build keys from already-parsed key info and skip
 * the OID check. Decoding errors are rethrown as InvalidKeySpecException, while engineGetKeySpec
 * and engineTranslateKey simply return null.
 */
package security.mceliece

import asn.Asn1Object
import com.live.fox.data.entity.cp.UrlBuilder
import gf2m.FieldGF2m
import gf2m.Permutation
import gf2m.PolynomialGF2m
import java.io.IOException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactorySpi
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.KeySpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import keyconverter.KeyConverter
import kotlin.jvm.internal.DigestLookup
import mceparams.McEliecePrivateParams
import mceparams.McEliecePublicParams
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PublicKey
import pkcs.PrivateKeyInfo
import pqc.McEliecePrivateKeyData
import pqc.McEliecePublicKeyData
import pqc.PqcObjectIds
import keyformat.PublicKeyInfo

class McElieceKeyFactory : KeyFactorySpi(), KeyConverter
{

    public override fun engineGeneratePrivate(keySpec: KeySpec?): PrivateKey
    {
        // Any other spec type goes to the else branch, where a null spec hits keySpec!! and throws
        // NullPointerException instead of InvalidKeySpecException.
        return if (keySpec is PKCS8EncodedKeySpec)
        {
            val keyInfo = try
            {
                PrivateKeyInfo.getInstance(Asn1Object.fromByteArray(keySpec.encoded))
            }
            catch (e: IOException)
            {
                throw InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: $e")
            }

            try
            {
                // The OID match is the only algorithm check; any other identifier leads to the
                // throw below.
                if (PqcObjectIds.mcElieceCca2.matches(keyInfo.privateKeyAlgorithm.objectId))
                {
                    val inKey = McEliecePrivateKeyData.getInstance(keyInfo.parsePrivateKey())
                    // The field object is built twice from the same encoded field, once as the
                    // field argument and once inside the Goppa polynomial. The digest identifier
                    // is resolved to an algorithm name through DigestLookup.
                    val params = McEliecePrivateParams(inKey.n, inKey.k, FieldGF2m(inKey.field), PolynomialGF2m(FieldGF2m(inKey.field), inKey.goppaPoly), Permutation(inKey.permutation), DigestLookup.getDigest(inKey.digest).algorithmName)
                    return BCMcElieceCCA2PrivateKey(params)
                }
                // This exception is not an IOException, so the catch below does not intercept it
                // and it reaches the caller unchanged.
                throw InvalidKeySpecException("Unable to recognise OID in McEliece public key")
            }
            catch (e: IOException)
            {
                // An IOException from parsing the inner key structure lands here, and unlike the
                // first stage its text is dropped from the message.
                throw InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.")
            }
        }
        else
        {
            throw InvalidKeySpecException("Unsupported key specification: " + keySpec!!.javaClass + ".")
        }
    }

    public override fun engineGeneratePublic(keySpec: KeySpec?): PublicKey {
        return if (keySpec is X509EncodedKeySpec)
        {
            val info = try
            {
                PublicKeyInfo.getInstance(Asn1Object.fromByteArray(keySpec.encoded))
            }
            catch (e: IOException)
            {
                throw InvalidKeySpecException(e.toString())
            }
            try
            {
                if (PqcObjectIds.mcElieceCca2.matches(info.algorithm.objectId))
                {
                    val params = McEliecePublicKeyData.getInstance(info.parsePublicKey())
                    // A public key carries n, t, the public matrix and the digest name, not the
                    // private Goppa data.
                    val keyParams = McEliecePublicParams(params.n, params.t, params.matrix, DigestLookup.getDigest(params.digest).algorithmName)
                    return BCMcElieceCCA2PublicKey(keyParams)
                }
                throw InvalidKeySpecException("Unable to recognise OID in McEliece private key")
            }
            catch (e: IOException)
            {
                // The message is built by UrlBuilder.appendError from the exception and the given
                // prefix.
                throw InvalidKeySpecException(UrlBuilder.appendError(e, StringBuilder("Unable to decode X509EncodedKeySpec: ")))
            }
        }
        else
        {
            throw InvalidKeySpecException("Unsupported key specification: " + keySpec!!.javaClass + ".")
        }
    }

    public override fun <T : KeySpec?> engineGetKeySpec(key: Key?, spec: Class<T>?): T?
    {
        // Returns null for every key and spec class.
        return null
    }

    public override fun engineTranslateKey(key: Key?): Key?
    {
        // Returns null for every key, so no translation happens.
        return null
    }

    override fun toPrivateKey(keyInfo: PrivateKeyInfo?): PrivateKey
    {
        // A null keyInfo throws NullPointerException, and no OID check is made here. The digest
        // name is passed as null, whereas engineGeneratePrivate resolves it.
        val inKey = McEliecePrivateKeyData.getInstance(keyInfo!!.parsePrivateKey())
        val keyParams = McEliecePrivateParams(inKey.n, inKey.k, FieldGF2m(inKey.field), PolynomialGF2m(FieldGF2m(inKey.field), inKey.goppaPoly), Permutation(inKey.permutation), null)
        return BCMcElieceCCA2PrivateKey(keyParams)
    }

    override fun toPublicKey(keyInfo: PublicKeyInfo?): PublicKey
    {
        // A null keyInfo throws NullPointerException; as in engineGeneratePublic, the digest name
        // is resolved through DigestLookup.
        val inKey = McEliecePublicKeyData.getInstance(keyInfo!!.parsePublicKey())
        val keyParams = McEliecePublicParams(inKey.n, inKey.t, inKey.matrix, DigestLookup.getDigest(inKey.digest).algorithmName)
        return BCMcElieceCCA2PublicKey(keyParams)
    }
}
