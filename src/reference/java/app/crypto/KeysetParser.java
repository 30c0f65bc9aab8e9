/*
 * Parses serialized key data into Tink key objects, choosing the format by the kind fixed at
 * construction: kind 1 reads ChaCha20-Poly1305 keys, and every other kind reads HMAC keys. Each
 * branch checks the type URL, decodes the protobuf, requires version 0, maps the output prefix to
 * a variant, and wraps the key bytes as secret data together with the caller's id requirement. The
 * same class also serves as an identity easing curve, a sign-preserving transfer function, and a
 * key-data converter that uses a fixed parser strategy.
 */
package app.crypto;

import aead.ChaChaKey;
import aead.ChaChaParams;

import color.TransferFunction;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import easing.FloatEasing;

import keys.CryptoKey;

import mac.HmacConversions;
import mac.HmacParams;
import mac.HmacSecretKey;

import proto.ChaChaKeyProto;
import proto.HmacKeyProto;
import proto.OutputPrefix;

import secret.ByteSequence;
import secret.SecretData;

import serialization.KeyParsing;
import serialization.ProtoKeyData;
import serialization.SerializedForm;

import java.security.GeneralSecurityException;

public final class KeysetParser implements
        KeyDataConverter,
        KeyParsing.Parser,
        TransferFunction,
        FloatEasing
{

    /**
     * Concatenates prefix, first, middle and second: joinNumbers(3, 7, "v", "-") gives "v3-7".
     */
    public static String joinNumbers(int first, int second, String prefix, String middle) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    /**
     * Only the value 1 selects the ChaCha20-Poly1305 path in parseKey; any other value, including
     * 0 or a negative number, takes the HMAC path.
     */
    public final int kind;

    public KeysetParser(int kind) {
        this.kind = kind;
    }

    @Override
    public KeyData toKeyData(KeyFormat keyFormat) {
        return KeyDataConversions.build(keyFormat, KeyDataConverter$Strategies$ForParser.INSTANCE);
    }

    @Override
    public CryptoKey parseKey(SerializedForm serializedKey) throws GeneralSecurityException {
        ProtoKeyData keyData = (ProtoKeyData) serializedKey;
        switch (this.kind) {
            case 1: {
                // A wrong type URL throws IllegalArgumentException rather than
                // GeneralSecurityException, because the catch below handles only protobuf errors.
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key"))
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                try {
                    ChaChaKeyProto key = ChaChaKeyProto.parseFrom(
                            keyData.value,
                            ExtensionRegistryLite.getEmptyRegistry()
                    );
                    if (key.getVersion() != 0)
                        throw new GeneralSecurityException("Only version 0 keys are accepted");

                    OutputPrefix outputPrefix = keyData.outputPrefix;
                    ChaChaParams.Variant variant;

                    // Ordinals 2 and 4 both map to CRUNCHY; ordinal 0 and anything above 4 are
                    // rejected with the prefix's number in the message.
                    switch (outputPrefix.ordinal()) {
                        case 1:
                            variant = ChaChaParams.Variant.TINK;
                            break;
                        case 2:
                            variant = ChaChaParams.Variant.CRUNCHY;
                            break;
                        case 3:
                            variant = ChaChaParams.Variant.NO_PREFIX;
                            break;
                        case 4:
                            variant = ChaChaParams.Variant.CRUNCHY;
                            break;
                        default:
                            throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
                    }

                    ByteSequence keyBytes = ByteSequence.copyOf(key.getKeyValue().toByteArray());
                    SecretData secret = new SecretData(keyBytes);
                    Integer idRequirement = keyData.idRequirement;
                    return ChaChaKey.create(variant, secret, idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    // A malformed protobuf is reported as a GeneralSecurityException, so callers
                    // handle one checked type for bad key data.
                    throw new GeneralSecurityException(
                            "Parsing ChaCha20Poly1305Key failed"
                    );
                }
            }
            default: {
                // Thrown before the try, so this IllegalArgumentException reaches the caller
                // unchanged.
                if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                // Any IllegalArgumentException raised inside this try is reported as a
                // GeneralSecurityException, unlike the type URL check above.
                try {
                    HmacKeyProto key = HmacKeyProto.parseFrom(keyData.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (key.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // Each field is reset and then overwritten from the decoded key; the key size
                    // is the byte length of the key value, so a 32-byte value gives keySizeBytes
                    // 32.
                    HmacParams.Builder paramsBuilder = new HmacParams.Builder();
                    paramsBuilder.keySizeBytes = null;
                    paramsBuilder.tagSizeBytes = null;
                    paramsBuilder.hashType = null;
                    paramsBuilder.variant = HmacParams.Variant.DEFAULT;
                    paramsBuilder.keySizeBytes = key.getKeyValue().size();
                    paramsBuilder.tagSizeBytes = key.getParams().getTagSize();
                    paramsBuilder.hashType = HmacConversions.toHashType(key.getParams().getHash());
                    paramsBuilder.variant = HmacConversions.toVariant(keyData.outputPrefix);
                    HmacParams params = paramsBuilder.build();
                    HmacSecretKey.Builder keyBuilder = new HmacSecretKey.Builder();
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = params;
                    byte[] bytes = key.getKeyValue().toByteArray();
                    keyBuilder.keyBytes = new SecretData(ByteSequence.copyOf(bytes));
                    keyBuilder.idRequirement = keyData.idRequirement;
                    return keyBuilder.build();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing HmacKey failed");
                }
            }
        }
    }

    @Override
    public float ease(float value) {
        // Identity easing: each input comes back unchanged, so 0.3 stays 0.3.
        return value;
    }

    @Override
    public double convert(double value) {
        // The curve works on the magnitude and restores the sign at the end, so negative inputs
        // mirror positive ones: -0.5 gives the negative of convert(0.5).
        double linear =
                value < 0.0 ? -value : value;

        // Magnitudes from 0.04045 up use the power curve and smaller ones a straight scale. At 1.0
        // the base is 0.9478672985781991 + 0.05213270142180095 = 1.0, so the result is 1.0; an
        // input of 0.02 gives about 0.00155.
        linear = linear >= 0.04045
                ? Math.pow(0.9478672985781991 * linear + 0.05213270142180095, 2.4)
                : linear * 0.07739938080495357;
        return Math.copySign(linear, value);
    }
}
