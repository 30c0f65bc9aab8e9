/*
 * Implements several unrelated interfaces in one class. parseParameters turns a serialized
 * AES-GCM-SIV key into a key object, and apply encodes a linear value. adjust turns a selection
 * layout into a range, and construct returns an HMAC primitive after a FIPS compatibility check.
 * accept and equalKeys hand the work to their arguments.
 */
package crypto.aes;

import colorspace.TransferFunction;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import fips.FipsUtil;

import hmac.HmacPrimitive;

import io.sentry.util.HintUtils;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import keys.Key;

import secret.Bytes;
import secret.SecretBytes;

import selection.CrossState;
import selection.SelectableEntry;
import selection.SelectionAdjuster;
import selection.SelectionRange;
import selection.SingleSelectionLayout;

/** Parses AES-GCM-SIV keys. */
public final class AesGcmSivKeyParser
    implements KeyTypeParser,
        SelectionAdjuster,
        serialization.KeyParser.ParsingFunction,
        serialization.PrimitiveFactory.ConstructFunction,
        TransferFunction,
        HintUtils.SentryHintFallback {
  @Override
  public SelectionRange adjust(SingleSelectionLayout layout) {
    // Both anchors come from the current entry's raw start and end offsets, and the third argument
    // is true only when the layout reports CrossState.CROSSED.
    SelectableEntry info = layout.currentInfo;
    return new SelectionRange(
        info.anchorFor(info.rawStartOffset),
        info.anchorFor(info.rawEndOffset),
        layout.crossState() == CrossState.CROSSED);
  }

  @Override
  public void accept(Object hint, Class clazz) {
    // Hands the class and the hint to HintUtils.c with the argument order swapped.
    HintUtils.c(clazz, hint);
  }

  @Override
  public Key parseParameters(serialization.SerializedKey serializedKey) throws GeneralSecurityException {
    serialization.ProtoSerialization serializedKey2 = (serialization.ProtoSerialization) serializedKey;
    // The type URL check sits outside the try, so a mismatch reaches the caller as
    // IllegalArgumentException, not GeneralSecurityException.
    if (!serializedKey2.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to AesGcmSivParameters.parseParameters");
    }
    try {
      proto.AesGcmSivKey protoKey =
          proto.AesGcmSivKey.parseFrom(serializedKey2.value, ExtensionRegistryLite.getEmptyRegistry());
      if (protoKey.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }

      aead.AesGcmSivParameters.Variant variant = aead.AesGcmSivParameters.Variant.NO_PREFIX;
      int keySize = protoKey.getKeyValue().size();
      // The size is the length of the raw key bytes; for example, a 24-byte key is rejected here
      // although AesKeyParser accepts it for AES-GCM. InvalidAlgorithmParameterException is a
      // GeneralSecurityException and is not caught below.
      if (keySize != 16 && keySize != 32) {
        throw new InvalidAlgorithmParameterException(String.format(
          "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
          keySize
        ));
      }

      proto.OutputPrefixType outputPrefix = serializedKey2.outputPrefix;
      int ordinal = outputPrefix.ordinal();
      // Ordinal 1 selects TINK, ordinals 2 and 4 select CRUNCHY, ordinal 3 keeps NO_PREFIX, and
      // any other ordinal throws; the message reports the enum's protobuf number rather than its
      // ordinal.
      if (ordinal != 1) {
        if (ordinal != 2) {
          if (ordinal != 3) {
            if (ordinal != 4) {
              throw new GeneralSecurityException(
                  "Unable to parse OutputPrefixType: " + outputPrefix.getNumber());
            }
            variant = aead.AesGcmSivParameters.Variant.CRUNCHY;
          }
        } else {
          variant = aead.AesGcmSivParameters.Variant.CRUNCHY;
        }
      } else {
        variant = aead.AesGcmSivParameters.Variant.TINK;
      }

      aead.AesGcmSivParameters parameters = new aead.AesGcmSivParameters(keySize, variant);
      aead.AesGcmSivKey.Builder b = new aead.AesGcmSivKey.Builder();
      b.keyBytes = null;
      b.idRequirement = null;
      b.parameters = parameters;
      byte[] keyValue = protoKey.getKeyValue().toByteArray();
      b.keyBytes = new SecretBytes(Bytes.copyFrom(keyValue));
      b.idRequirement = serializedKey2.idRequirement;
      return b.build();
    } catch (InvalidProtocolBufferException e) {
      // Only malformed protobuf bytes land here, and the original exception is not attached as the
      // cause.
      throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
    }
  }

  @Override
  public boolean equalKeys(state.KeyDescriptor a, state.KeyDescriptor b) {
    return b.matchesId(a.getId());
  }

  /** sRGB-style encoding of a linear value, keeping its sign. */
  @Override
  public double apply(double x) {
    double value;
    if (x < 0.0) {
      value = -x;
    } else {
      value = x;
    }
    double divisor;
    // Values at or above the threshold take the power curve, and smaller ones scale linearly. For
    // example, x = -0.001 gives 0.001 / 0.0774 ≈ 0.0129, and copySign turns that into about
    // -0.0129.
    if (value >= 0.0031308049535603718) {
      value = Math.pow(value, 0.4166666666666667) - 0.05213270142180095;
      divisor = 0.9478672985781991;
    } else {
      divisor = 0.07739938080495357;
    }
    return Math.copySign(value / divisor, x);
  }

  @Override
  public Object construct(Key key) throws GeneralSecurityException {
    HmacPrimitive primitive = new HmacPrimitive();
    // The primitive is created before the check, and the method throws GeneralSecurityException
    // whenever the compatibility check fails.
    if (!FipsUtil.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
      throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }
    return primitive;
  }
}
