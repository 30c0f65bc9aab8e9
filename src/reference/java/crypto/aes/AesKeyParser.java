/*
 * Turns serialized Tink keys into key objects, with the kind fixed at construction choosing the
 * branch. Each branch checks the type URL and decodes the protobuf payload, then requires version
 * 0. It derives parameters from the key size and the output prefix, and copies the key bytes and
 * the id requirement into a key builder. hashStep, createKeyFormat and equalKeys do not take part
 * in parsing.
 */
package crypto.aes;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import input.KeyFormatHolder;
import input.KeyFormatProvider;
import input.KeyTemplate;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.Key;

import secret.Bytes;
import secret.SecretBytes;

/** Parses AES-GCM keys (kind 2) or AES-CMAC keys (any other kind). */
public final class AesKeyParser
    implements KeyTypeParser, KeyFormatProvider, serialization.KeyParser.ParsingFunction {
  /**
   * Chooses the branch in parseParameters; only the value 2 is treated specially.
   */
  public final int kind;

  public AesKeyParser(int kind) {
    this.kind = kind;
  }

  /** Mixes a long value into a running hash. */
  public static int hashStep(int seed, int multiplier, long value) {
    // Long.hashCode folds the two 32-bit halves, then seed is added and the sum is multiplied,
    // wrapping on int overflow. For example, seed 1, multiplier 31 and value 5 give (5 + 1) * 31 =
    // 186.
    return (Long.hashCode(value) + seed) * multiplier;
  }

  @Override
  public KeyFormatHolder createKeyFormat(KeyFormat keyFormat) {
    // Wraps the given format with the DEFAULT template variant whatever the format contains.
    return new KeyFormatHolder(keyFormat, KeyTemplate.Variant.DEFAULT);
  }

  @Override
  public Key parseParameters(serialization.SerializedKey serializedKey) throws GeneralSecurityException {
    serialization.ProtoSerialization serializedKey2 = (serialization.ProtoSerialization) serializedKey;
    switch (kind) {
      case 2:
        if (!serializedKey2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
          proto.AesGcmKey protoKey =
              proto.AesGcmKey.parseFrom(serializedKey2.value, ExtensionRegistryLite.getEmptyRegistry());

          if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }

          aead.AesGcmParameters.Variant variant = aead.AesGcmParameters.Variant.NO_PREFIX;
          int keySize = protoKey.getKeyValue().size();
          // Accepts 16, 24 or 32 bytes; InvalidAlgorithmParameterException is a
          // GeneralSecurityException, is not caught below and reaches the caller unchanged.
          if (keySize != 16 && keySize != 24 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(String.format(
              "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize
            ));
          }
          proto.OutputPrefixType outputPrefix = serializedKey2.outputPrefix;
          int ordinal = outputPrefix.ordinal();
          // Uses the same mapping as the AES-GCM-SIV parser: ordinal 1 gives TINK, ordinals 2 and
          // 4 give CRUNCHY, ordinal 3 keeps NO_PREFIX, and any other ordinal throws.
          if (ordinal != 1) {
            if (ordinal != 2) {
              if (ordinal != 3) {
                if (ordinal != 4) {
                  throw new GeneralSecurityException(
                      "Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
                }
                variant = aead.AesGcmParameters.Variant.CRUNCHY;
              }
            } else {
              variant = aead.AesGcmParameters.Variant.CRUNCHY;
            }
          } else {
            variant = aead.AesGcmParameters.Variant.TINK;
          }

          // Only the key size and the variant come from the serialized key; the two middle
          // arguments are fixed.
          aead.AesGcmParameters parameters = new aead.AesGcmParameters(keySize, 12, 16, variant);
          aead.AesGcmKey.Builder b = new aead.AesGcmKey.Builder();
          b.keyBytes = null;
          b.idRequirement = null;
          b.parameters = parameters;
          byte[] keyValue = protoKey.getKeyValue().toByteArray();
          b.keyBytes = new SecretBytes(Bytes.copyFrom(keyValue));
          b.idRequirement = serializedKey2.idRequirement;
          return b.build();
        } catch (InvalidProtocolBufferException e) {
          throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
      default:
        // As in the GCM branch, the URL check comes before the try, so its
        // IllegalArgumentException escapes the catch below even though that catch lists
        // IllegalArgumentException.
        if (!serializedKey2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
          throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
          proto.AesCmacKey protoKey =
              proto.AesCmacKey.parseFrom(serializedKey2.value, ExtensionRegistryLite.getEmptyRegistry());
          if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
          }
          mac.AesCmacParameters.Builder parametersBuilder = new mac.AesCmacParameters.Builder();
          // The builder fields are reset before the setters fill them; variant starts as NO_PREFIX
          // and is then overwritten from the output prefix.
          parametersBuilder.keySizeBytes = null;
          parametersBuilder.tagSizeBytes = null;
          parametersBuilder.variant = mac.AesCmacParameters.Variant.NO_PREFIX;
          parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size());
          parametersBuilder.setTagSizeBytes(protoKey.getParams().getTagSize());
          // Unlike the GCM branch, mapping the output prefix to a variant is left to
          // AesCmacVariants.
          parametersBuilder.variant = mac.AesCmacVariants.fromOutputPrefix(serializedKey2.outputPrefix);
          mac.AesCmacParameters parameters = parametersBuilder.build();
          mac.AesCmacKey.Builder b = new mac.AesCmacKey.Builder();
          b.keyBytes = null;
          b.idRequirement = null;
          b.parameters = parameters;
          byte[] keyValue = protoKey.getKeyValue().toByteArray();
          b.keyBytes = new SecretBytes(Bytes.copyFrom(keyValue));
          b.idRequirement = serializedKey2.idRequirement;
          return b.build();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
          // Protobuf decode failures and any IllegalArgumentException raised by the parameter or
          // key builders become one GeneralSecurityException without a cause.
          throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }
  }

  @Override
  public boolean equalKeys(state.KeyDescriptor a, state.KeyDescriptor b) {
    // Calls matches on the first descriptor, while the AES-GCM-SIV parser compares descriptors by
    // id instead.
    return a.matches(b);
  }
}
