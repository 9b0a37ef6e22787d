/*
 * Packs several unrelated helpers into one class: a mode number plus two untyped slots, primary
 * and secondary, whose contents depend on which constructor or init call filled them. Each method
 * casts the slots to the types it needs, so a method works only on an instance built for its role.
 * The roles are a cross-process file lock, a JSON-persisted installation record, a digest-based
 * key derivation, a GOST 28147 key wrap with a MAC, a GOST-style signer and verifier, HTTP
 * callback dispatch, request wrapping and a GHASH multiplication table. The crypto roles need init
 * before use, and multiplyByH needs initGhashTable first.
 */
package app.helpers;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.z3_2;

import app.arrays.CoroutineBuildersKt;
import app.backend.BackendFactory;
import app.backend.BackendRegistry;
import app.backend.ResultCallback;
import app.checks.ErrorCallback;
import app.common.CommonUtils;
import app.common.GostMac;
import app.compat.StringBuilders;
import app.core.AppInstance;
import app.coroutines.CoroutineUtils;
import app.encoding.FieldTag;
import app.encoding.FieldTagValue;
import app.engines.GostBlockCipher;
import app.errors.IntOverflowException;
import app.http.Callback;
import app.http.HttpCall;
import app.http.Response;
import app.inject.InstanceProvider;
import app.installations.InstallationEntry;
import app.installations.RegistrationStatus;
import app.kdf.KeyDerivationException;
import app.math.RandomNumbers;
import app.network.RawResponse;
import app.params.GostKeyParams;
import app.params.GostPrivateKeyParams;
import app.params.GostPublicKeyParams;
import app.params.GostSignatureParams;
import app.params.InputParams;
import app.params.KeyWithIvParams;
import app.params.ParamsWithRandom;
import app.params.WrapKeyParams;
import app.parcel.ParcelFieldReader;
import app.pipeline.Request;
import app.pipeline.RequestKey;
import app.pipeline.RequestSource;
import app.pipeline.RequestWrapper;
import app.preconditions.Preconditions;
import app.requests.ParamsRequestOwner;
import app.requests.RequestOwner;
import app.requests.WrappedRequest;
import app.security.ProviderHolder;
import app.tracker.EmitCallback;
import app.util.FieldDescriptor;
import app.util3.NotificationParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.c0_2;
import org.bouncycastle.crypto.g0_2;
import org.bouncycastle.crypto.l_2;
import org.bouncycastle.crypto.m_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation whose behaviour depends on {@link #mode}.
 */

public class FidHelper implements InstanceProvider, c0_2, g0_2, m_2, RequestWrapper {
    /**
     * Selects the branch in init. Value 12 also makes the one-argument constructor create the
     * block cipher and MAC.
     */
    public final int mode;
    /**
     * Typed only by the casts at each use, so calling a method meant for another role fails with
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;


    public FidHelper(int mode) {
        this.mode = mode;
        switch (mode) {
            case 12:
                primary = new GostBlockCipher();
                secondary = new GostMac();
                break;
            default:
                break;
        }
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and takes an exclusive lock
     * that other processes also respect. The returned mode-4 instance holds the channel in primary
     * and the lock in secondary, and releaseLock frees both. Any failure is logged and yields
     * null, so callers must handle a null result.
     */
    public static FidHelper acquireProcessLock(Context appContext) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(appContext.getFilesDir(),
                    "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
            channel = randomAccessFile.getChannel();
            // Blocks until no other process holds the lock. If this process already holds an
            // overlapping lock on the file, it throws OverlappingFileLockException instead, which
            // the catch below handles.
            lock = channel.lock();
            return new FidHelper(4, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            Log.e("CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring", ex);
        }

        // Reached only after a failure; frees whatever was acquired so the file is not left locked
        // or open.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }

        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }

        return null;
    }

    @Override
    public final Object createHelper() {
        Context p = ((ResultCallback) primary).holder.context;
        Preconditions.checkNotNull(p);
        Object factory = ((InstanceProvider) secondary).createHelper();
        BackendRegistry trustFile = new BackendRegistry(p, (BackendFactory) factory);
        return trustFile;
    }

    @Override
    public final Request wrapRequest(Request request) {
        WrappedRequest certHashExtension = request instanceof WrappedRequest ? (WrappedRequest) request : null;
        if (certHashExtension != null &&
                certHashExtension.owner == (RequestOwner) primary && certHashExtension.source != null)
            return certHashExtension;

        NotificationParams ext = ((ParamsRequestOwner) (RequestOwner) primary).params;
        RequestSource certHashExt = ((RequestSource) secondary).resolve((RequestKey) ext.data);

        WrappedRequest wrapped = new WrappedRequest();
        wrapped.owner = (RequestOwner) primary;
        wrapped.source = certHashExt;

        return wrapped;
    }

    @Override
    public final BigInteger[] c(byte[] message) {
        // Reads the message bytes in reverse order as an unsigned integer, i.e. little-endian.
        BigInteger calculateE =
                new BigInteger(1,
                        CoroutineUtils.reverse(message));
        GostSignatureParams params = (GostSignatureParams)
                ((GostKeyParams) primary).parameters;
        BigInteger k;
        BigInteger order;
        // Draws k with the bit length of the order and redraws until k < order. For example, with
        // order 11 (4 bits) draws range over 0..15, and 11..15 are rejected.
        do {
            k =
                    RandomNumbers.randomBigInteger(params.order.bitLength(),
                            (SecureRandom) secondary);
            order = params.order;
        } while (k.compareTo(order) >= 0);

        // r = (g^k mod p) mod q.
        BigInteger r = params.generator.modPow(k, params.prime).mod(order);

        // s = (r·x + k·e) mod q, where x is the private value. This needs init(true, …) to have
        // put a private key in primary and a SecureRandom in secondary.
        BigInteger s = r.multiply(
                ((GostPrivateKeyParams)
                        primary).privateValue).add(
                k.multiply(calculateE)).mod(order);

        BigInteger[] signature = new BigInteger[2];
        signature[0] = r;
        signature[1] = s;
        return signature;
    }

    @Override
    public final byte[] d(byte[] input, int length) {
        ((GostMac) secondary).update(input, 0, length);

        // The output is the 32 enciphered bytes followed by a MAC over the first length bytes of
        // input. For example, with length 32 and a 4-byte MAC the output is 36 bytes, with the MAC
        // at 32..35. The four processBlock calls always cover exactly bytes 0..31.
        byte[] out = new byte[length + ((GostMac) secondary).macSize];

        ((GostBlockCipher) primary).processBlock(input, 0, out, 0);
        ((GostBlockCipher) primary).processBlock(input, 8, out, 8);

        ((GostBlockCipher) primary).processBlock(input, 16, out, 16);
        ((GostBlockCipher) primary).processBlock(input, 24, out, 24);
        ((GostMac) secondary).doFinal(out, length);

        return out;
    }

    @Override
    public final boolean e(BigInteger r, BigInteger s, byte[] message) {
        BigInteger calculateE =
                new BigInteger(1, CoroutineUtils.reverse(message));
        GostSignatureParams params = (GostSignatureParams) ((GostKeyParams) this.primary).parameters;
        BigInteger zero = BigInteger.valueOf(0L);
        if (zero.compareTo(r) < 0 && params.order.compareTo(r) > 0 && zero.compareTo(s) < 0 && params.order.compareTo(s) > 0) {
            // e^(q−2) mod q is the inverse of e modulo q when q is prime (Fermat), so v = e⁻¹.
            BigInteger v = calculateE.modPow(params.order.subtract(new BigInteger("2")), params.order);
            BigInteger z1 = s.multiply(v).mod(params.order);
            BigInteger z2 = params.order.subtract(r).multiply(v).mod(params.order);
            // u = (g^(s·v) · y^((q−r)·v) mod p) mod q; the signature holds when u equals r.
            BigInteger u = params.generator.modPow(z1, params.prime).multiply(((GostPublicKeyParams) this.primary).publicValue.modPow(z2, params.prime)).mod(params.prime).mod(params.order);
            return u.equals(r);
        }
        return false;
    }

    @Override
    public final void f(InputParams input, byte[] passes) {
        ErrorCallback.checkNotNull(input);
        ErrorCallback.checkNotNull(secondary);
        throw null;
    }


    @Override
    public final byte[] g(byte[] input, int length) {
        int out = length - ((GostMac) secondary).macSize;
        byte[] plain = new byte[out];
        ((GostBlockCipher) primary).processBlock(input, 0, plain, 0);
        ((GostBlockCipher) primary).processBlock(input, 8, plain, 8);
        ((GostBlockCipher) primary).processBlock(input, 16, plain, 16);
        ((GostBlockCipher) primary).processBlock(input, 24, plain, 24);
        GostMac mac = (GostMac) secondary;
        byte[] tempMac = new byte[mac.macSize];
        mac.update(plain, 0, out);
        ((GostMac) secondary).doFinal(tempMac, 0);
        int macSize = ((GostMac) secondary).macSize;
        byte[] ourMac = new byte[macSize];
        // Reads the stored MAC starting at length − 4, which lines up with d's output when macSize
        // is 4.
        System.arraycopy(input, (0 + length) - 4, ourMac, 0, macSize);
        if (!CoroutineUtils.constantTimeEquals(tempMac, ourMac)) {
            throw new IllegalStateException("mac mismatch");
        }

        return plain;
    }

    @Override
    public final BigInteger getOrder() {
        return ((GostSignatureParams)
                ((GostKeyParams) primary).parameters).order;
    }

    /**
     * Copies the map, so later changes to secondary do not show in the entry. A null map becomes
     * an empty map.
     */
    public final FieldDescriptor toStoredEntry() {
        Map hashMap = (Map) secondary;
        return new FieldDescriptor((String) primary,
                hashMap == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(hashMap)));
    }


    @Override
    public void init(boolean forEncryption, org.bouncycastle.crypto.h_2 params) {
        switch (this.mode) {
            case 12:
                WrapKeyParams data = params instanceof ParamsWithRandom ?
                        (WrapKeyParams) ((ParamsWithRandom) params).parameters : (WrapKeyParams) params;
                ((GostBlockCipher) this.primary).init(forEncryption, data.key);
                ((GostMac) secondary).init(new KeyWithIvParams(data.key, data.iv));
                break;
            default:
                GostKeyParams key;
                if (forEncryption) {
                    if (params instanceof ParamsWithRandom) {
                        ParamsWithRandom param = (ParamsWithRandom) params;
                        secondary = param.random;
                        primary = (GostPrivateKeyParams) param.parameters;
                    } else {
                        secondary = l_2.a();
                        GostPrivateKeyParams privateKey = (GostPrivateKeyParams) params;
                        key = privateKey;
                        primary = key;
                    }
                } else {
                    key = (GostPublicKeyParams) params;
                    primary = key;
                }
                break;
        }
    }

    /**
     * Hands the throwable to the Callback in primary. Anything the callback throws goes to
     * CommonUtils.throwIfFatal and is then printed rather than passed on.
     */
    public final void notifyError(Throwable exception) {
        try {
            ((Callback) primary).onFailure(exception);
        } catch (Throwable th2) {
            CommonUtils.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    @Override
    public final String getAlgorithmName() {
        return "GOST28147Wrap";
    }

    @Override
    public final void init(org.bouncycastle.crypto.h_2 params) {
        ErrorCallback.checkNotNull(params);
        secondary = null;
    }


    @Override
    public final int l() {
        return ((c0_2) primary).l() * 2;
    }


    /**
     * Hashes a 32-bit big-endian counter starting at 1, the secret key's encoding and the
     * concatenated other-info, once per round, and keeps the first 32 bytes as an AES key. The
     * digest is named by primary and is taken from the provider in secondary when that is set, so
     * the instance must come from the mode-6 constructor.
     */
    public final SecretKeySpec deriveKey(SecretKeySpec secKey, byte[] partyAUINFO,
                                         byte[] userKeyingMaterial,
                                         byte[] suppPubInfo,
                                         byte[] suppPrivInfo,
                                         byte[] sharedInfo) throws KeyDerivationException {

        byte[] other = CoroutineBuildersKt.concat(new byte[][]{
                partyAUINFO, userKeyingMaterial, suppPubInfo, suppPrivInfo, sharedInfo});
        ByteArrayOutputStream cOut = new ByteArrayOutputStream();
        Provider provider = ((ProviderHolder) secondary).provider;
        MessageDigest digest;
        try {
            if (provider == null) {
                digest = MessageDigest.getInstance((String) primary);
            } else {
                digest = MessageDigest.getInstance((String) primary, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new KeyDerivationException("Couldn't get message digest for KDF: " + e.getMessage(), e);
        }
        int count = 1;
        while (true) {
            // Computed as a long so that a bit count too large for an int is caught by the check
            // below.
            long digestBits = digest.getDigestLength() * 8L;
            int digestSize = (int) digestBits;
            if (digestSize != digestBits) {
                throw new IntOverflowException();
            }

            // Runs ceil(256 / digestBits) rounds. SHA-256 gives (256+255)/256 = 1 round of 32
            // bytes; SHA-1 gives (160+255)/160 = 2 rounds, i.e. 40 bytes that are cut to 32.
            if (count > (digestSize + 256 - 1) / digestSize)
                break;

            digest.update(CoroutineUtils.intToBigEndian(count));
            digest.update(secKey.getEncoded());
            if (other != null) {
                digest.update(other);
            }

            try {
                cOut.write(digest.digest());
                count++;
            } catch (IOException e) {
                throw new KeyDerivationException(
                        StringBuilders.appendMessage(e, new StringBuilder("Couldn't write derived key: ")), e);
            }
        }

        byte[] bytes = cOut.toByteArray();

        SecretKeySpec cmsCEK;
        if (bytes.length == 32)
            cmsCEK = new SecretKeySpec(bytes, "AES");
        else {
            byte[] dropped = new byte[32];
            System.arraycopy(bytes, 0, dropped, 0, dropped.length);
            cmsCEK = new SecretKeySpec(dropped, "AES");
        }

        return cmsCEK;
    }

    /**
     * Builds a 256-entry table of 128-bit values, each held as two longs, for the 16-byte hash
     * subkey H; multiplyByH uses it. An unchanged key returns early without rebuilding.
     */
    public final void initGhashTable(byte[] hashSubKey) {
        if (this.secondary == null) {
            this.secondary = new long[256][2];
        } else {
            // constant-time comparison with the current key; nothing to do when unchanged
            byte[] current = (byte[]) this.primary;
            int diff = 0;
            for (int i = 0; i < 16; i++) {
                diff |= current[i] ^ hashSubKey[i];
            }
            // The expression is −1 exactly when diff is 0, meaning all 16 bytes match, and 0 for
            // any other diff, including negative ones from sign-extended bytes.
            if ((byte) ((diff >>> 1 | diff & 1) - 1 >> 31) != 0) {
                return;
            }
        }

        // Stores a private copy so that later changes to the caller's array cannot affect the
        // comparison above.
        this.primary = new byte[16];

        System.arraycopy(hashSubKey, 0, (byte[]) this.primary, 0, 16);

        // Loads H into entry 1 as two big-endian 64-bit words, from bytes 0..7 and 8..15.
        long[] p = ((long[][]) this.secondary)[1];
        byte[] hBytes = (byte[]) this.primary;
        int index = 0;
        for (int i = 0; i < 2; i++) {
            p[0 + i] = (((long) ParcelFieldReader.readInt(index, hBytes)) << 32) |
                    (((long) ParcelFieldReader.readInt(index + 4, hBytes)) & 4294967295L);
            index += 8;
        }
        // Shifts entry 1 right by 7 bits across its 128 bits; the 7 bits that fall off are folded
        // back into the high word at shifts 0, 1, 2 and 7.
        long[] vec = ((long[][]) this.secondary)[1];
        long msw = vec[0];
        long lsw = vec[1];
        long carry = lsw << 57;
        vec[0] = (msw >>> 7) ^ carry ^ (carry >>> 1) ^ (carry >>> 2) ^ (carry >>> 7);
        vec[1] = (msw << 57) | (lsw >>> 7);
        int bit = 2;
        // Fills entries in ascending order, so entry bit/2 is ready before entry bit. Each even
        // entry is its half-index entry shifted left one bit, and each odd entry is that even
        // entry XOR entry 1. Entry 0 stays zero.
        while (bit < 256) {
            long[] half = ((long[][]) this.secondary)[bit >> 1];
            long[] generated = ((long[][]) this.secondary)[bit];
            long lowerMsw = half[0];
            long lowerLsw = half[1];
            // mask is −1 when the top bit of the high word is set. In that case 0xE1… is XORed
            // into the high word before the shift, and −mask sets the low bit of the low word.
            long mask = lowerMsw >> 63;
            generated[0] = (lowerLsw >>> 63) | ((lowerMsw ^ (0xe100000000000000L & mask)) << 1);
            generated[1] = (lowerLsw << 1) | (-mask);
            long[] base = ((long[][]) this.secondary)[1];
            long[] m = ((long[][]) this.secondary)[bit + 1];
            m[0] = generated[0] ^ base[0];
            m[1] = generated[1] ^ base[1];
            bit += 2;
        }
    }

    /**
     * Writes the full JSON to a temp file in the files directory and only then renames it onto the
     * target, so the target is only ever replaced by a completely written file. Status is stored
     * as an ordinal, which readInstallation maps back via values(). Callers get no signal when the
     * write fails.
     */
    public final void writeInstallation(InstallationEntry installation) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installation.fid);
            json.put("Status", installation.status.ordinal());
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);

            AppInstance storageHelper =
                    (AppInstance) this.secondary;
            storageHelper.checkNotDeleted();
            File tempFile =
                    File.createTempFile("PersistedInstallation", "tmp",
                            storageHelper.context.getFilesDir());
            try (FileOutputStream writer = new FileOutputStream(tempFile)) {
                writer.write(json.toString().getBytes("UTF-8"));
            }

            if (!tempFile.renameTo((File) this.primary)) {
                throw new IOException(
                        "unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // write failures are ignored
        }
    }

    /**
     * For mode-17 instances: a parse failure goes to notifyError and the user callback gets no
     * response. Otherwise onResponse is called, and anything it throws is checked by throwIfFatal
     * and then printed.
     */
    public final void handleRequest(RawResponse rawResponse) {
        Response future;
        try {
            future = ((HttpCall) secondary).parseResponse(rawResponse);
        } catch (Throwable th) {
            CommonUtils.throwIfFatal(th);
            notifyError(th);
            return;
        }
        try {
            ((Callback) primary).onResponse((HttpCall) secondary, future);
        } catch (Throwable th) {
            CommonUtils.throwIfFatal(th);
            th.printStackTrace();
        }

    }

    /**
     * Reads the whole file in 16 KB chunks. A missing, unreadable or malformed file leaves an
     * empty JSON object, so every field falls back to its default: null strings, ATTEMPT_MIGRATION
     * status and zero times.
     */
    public final InstallationEntry readInstallation() {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject data;
        try {
            try (FileInputStream reader = new FileInputStream((File) this.primary);) {
                int read;
                while (true) {
                    read = reader.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    contents.write(buffer, 0, read);
                }
                data = new JSONObject(contents.toString());
            }
        } catch (IOException | JSONException e) {
            data = new JSONObject();
        }

        String fid = data.optString("Fid", null);
        RegistrationStatus status = RegistrationStatus.ATTEMPT_MIGRATION;
        int commitStatus = data.optInt("Status", status.ordinal());
        String commitId = data.optString("AuthToken", null);
        String commitDate = data.optString("RefreshToken", null);
        long tokenCreationEpoch = data.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = data.optLong("ExpiresInSecs", 0L);
        String fisError = data.optString("FisError", null);
        int i = InstallationEntry.MARKER;
        z3_2 builder = new z3_2();
        builder.f = 0L;
        builder.b(status);
        builder.e = 0L;
        builder.a = fid;
        builder.b(RegistrationStatus.values()[commitStatus]);
        builder.c = commitId;
        builder.d = commitDate;
        builder.f = tokenCreationEpoch;
        builder.e = expiresInSecs;
        builder.g = fisError;

        return builder.a();
    }


    /**
     * Releases the lock before closing the channel. An IOException from release skips the close
     * and is only logged.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }


    /**
     * Creates the map on first use; each call replaces the component stored under the
     * FieldTag.class key.
     */
    public final void registerComponent(FieldTagValue component) {
        Map<Class<?>, Object> map = (Map<Class<?>, Object>) secondary;
        if (map == null) {
            secondary = map = new HashMap<>();
        }
        map.put(FieldTag.class, component);
    }

    public FidHelper(int mode, int variant) {
        this.mode = mode;
    }

    public FidHelper(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Mode 17: handleRequest and notifyError read the HTTP call from secondary and the user
     * callback from primary.
     */
    public FidHelper(HttpCall pRequester, Callback pUserCallback) {
        this(17);
        this.secondary =
                pRequester;
        this.primary =
                pUserCallback;
    }


    public FidHelper(c0_2 inner) {
        this(11);
        this.primary = inner;
    }

    /**
     * Mode 5: the file name embeds the storage key, so each key gets its own file, which
     * readInstallation and writeInstallation share.
     */
    public FidHelper(AppInstance storageHelper) {
        this(5);
        storageHelper.checkNotDeleted();
        this.primary =
                new File(storageHelper.context.getFilesDir(),
                        "PersistedInstallation." + storageHelper.getStorageKey() + ".json");

        this.secondary = storageHelper;
    }

    /**
     * Mode 18: both callbacks hold a reference back to this instance.
     */
    public FidHelper() {
        this(18);
        this.primary = new EmitCallback(this, 1);
        this.secondary = new EmitCallback(this, 2);
    }

    public FidHelper(String filename, int mode) {
        this.mode = mode;
        // Only mode 6 gets a ProviderHolder, which deriveKey reads from secondary.
        if (mode == 6) {
            this.secondary =
                    new ProviderHolder(0);
            this.primary = filename;
        } else {
            this.secondary = null;
            this.primary = filename;
        }
    }

    /**
     * Multiplies the 16-byte array in place by H using the table from initGhashTable. It starts
     * from the entry for byte 15, then for each byte from 14 down to 0 shifts the 128-bit
     * accumulator right 8 bits. The 8 dropped bits are folded back at shifts 0, 1, 2 and 7, and
     * the entry for that byte is XORed in. The result is written back as two big-endian longs.
     */
    public final void multiplyByH(byte[] hashSubKey) {
        long[] vec = ((long[][]) this.secondary)[hashSubKey[15] & 255];
        long msw = vec[0];
        long lsw = vec[1];
        for (int bytePos = 14; bytePos >= 0; bytePos--) {
            long[] nextVec = ((long[][]) this.secondary)[hashSubKey[bytePos] & 255];
            long carry = lsw << 56;
            lsw = nextVec[1] ^ ((lsw >>> 8) | (msw << 56));
            msw = msw >>> 8;
            msw = (nextVec[0] ^ (msw ^ ((carry ^ (carry >>> 1)) ^ (carry >>> 2)))) ^ (carry >>> 7);
        }
        ParcelFieldReader.writeLong(0, msw, hashSubKey);
        ParcelFieldReader.writeLong(8, lsw, hashSubKey);
    }

}
