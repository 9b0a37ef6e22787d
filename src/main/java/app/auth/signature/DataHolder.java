/*
 * A multi-purpose holder whose `type` tag decides what `data` holds and which interface methods
 * apply to it. It can be a HashMap filled by putValue and putAll and wrapped by toBundle, a
 * ByteArrayOutputStream for the write methods (type 15), an X448 private key set by init and used
 * by f, a data-binding object whose input text g pushes into a view model, or a layout or dialog
 * whose insets j updates. Constructors fix the tag and the matching data, and calling a method
 * meant for another type fails at the cast or use of data. Static helpers check a package's single
 * signing certificate against known certificates.
 */
package app.auth.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.q_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.j0_2;

import bindings.FragmentForgotPasswordDataBindingImpl;
import bindings.FragmentUpdateMobileNumberDataBindingImpl;
import bindings.SignUpBindingImpl;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f4.d3_2;
import f4.e3_2;
import f4.y1_2;

import app.compat.s_2;

import g3.a0_2;
import g3.e1_2;
import g3.f2_2;
import g3.h2_2;
import g3.k0_2;

import java.io.ByteArrayOutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import kotlinx.coroutines.e0_2;

import org.bouncycastle.crypto.c0_2;

import app.auth.signature.k_2;
import app.auth.signature.m_2;

import qe.a1_2;
import qe.b1_2;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.ForgotPasswordViewModel;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

public final class DataHolder implements p1_2, q_2, a0_2, g3.k_2, androidx.databinding.f, c0_2, androidx.databinding.e_2 {
    public int type;
    public Object data;

    public static DataHolder instance;

    /**
     * Returns true only when the package has a signature array whose single entry matches one of
     * m_2.a; a null PackageInfo or null signatures give false.
     */
    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        if (packageInfo == null) return false;
        if (packageInfo.signatures != null)
        {
            if (findMatchingCertificate(packageInfo, m_2.a) != null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Candidates are tried in argument order and the first equal one is returned. A package with
     * zero or several signatures returns null after logging the warning, so it never matches.
     */
    public static final GoogleCertificate findMatchingCertificate(PackageInfo packageInfo, GoogleCertificate... googleCertificates) {
        if (packageInfo.signatures == null) return null;
        if (packageInfo.signatures.length != 1)
        {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        // The lone signature's bytes are wrapped in k_2 so each candidate's equals can compare
        // against them.
        k_2 certChainPackage = new k_2(packageInfo.signatures[0].toByteArray());

        for (int i = 0; i < googleCertificates.length; ++i)
        {
            if (googleCertificates[i].equals(certChainPackage))
            {
                return googleCertificates[i];
            }
        }
        return null;
    }

    /**
     * Type 12 holder that leaves data null. The clamps bound 0.1 and 0.6 to the range 0 to 1,
     * which leaves them unchanged, and getClass() makes a null behavior fail with
     * NullPointerException before any field is written.
     */
    public DataHolder(SwipeDismissBehavior swipeDismissBehavior) {
        this.type = 12;

        swipeDismissBehavior.getClass();
        float f = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipeDismissBehavior.f = f;
        float f2 = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipeDismissBehavior.g = f2;
        swipeDismissBehavior.d = 0;
    }

    public DataHolder(Context context, j0_2 gestureListener) {
        // Type 5 holds a GestureDetector created with no explicit Handler.
        type = 5;
        data = new GestureDetector(context, gestureListener, null);
    }

    public DataHolder(e3_2 config, lh.j_2 sourceFactory) {
        // This and the four-argument form both end in the three-argument constructor with type 7;
        // flags is not used.
        this(config, null, sourceFactory, 0);
    }

    public DataHolder(e3_2 config, Object initialKey, lh.j_2 sourceFactory, int flags) {
        this(config, initialKey, sourceFactory);
    }

    public DataHolder(e3_2 config, Object initialKey, lh.j_2 sourceFactory) {
        super();
        this.type = 7;
        // Only field c of the new y1_2 is kept as data; the y1_2 itself is not stored.
        this.data = new y1_2(new d3_2(sourceFactory, null), initialKey, config).c;
    }

    public DataHolder(PaymentDataRequest request) {
        super();

        type = 10;
        data = request;
    }

    public DataHolder(androidx.databinding.m_2 binding, int id, ReferenceQueue queue) {
        super();

        // Type 6 wraps binding, id and queue in an n_2 that also receives this holder.
        type = 6;
        data = new androidx.databinding.n_2(binding, id, this, queue);
    }

    public DataHolder(Context context) {
        super();
        this.type = 0;
        // Type 0 keeps the application context so the holder holds no activity.
        this.data = context.getApplicationContext();
    }

    /**
     * Type 15 is what writeBytes, writeEncoded, writeInt and toByteArray2 need, since they cast
     * data to ByteArrayOutputStream.
     */
    public static DataHolder createBuffer() {
        return new DataHolder(15);
    }

    public DataHolder(int type) {
        super();
        this.type = type;
        switch(type) {
            case 13: {
                this.data = null;
                return;
            }
            // Type 14 returns with data still at its default of null.
            case 14: {
                return;
            }
            case 15: {
                this.data = new ByteArrayOutputStream();
                return;
            }

        }

        // Every other type falls through to an empty HashMap, so for example new DataHolder(3) is
        // ready for putValue, putAll and toBundle.
        this.data = new HashMap();
    }

    public DataHolder(int type, Object data) {
        super();
        this.type = type;
        this.data = data;
    }

    @Override
    public final void a(t0_2 liveData) {
        s_2.s(liveData);
        throw null;
    }

    public final y4.k_2 toBundle() {
        // data must be the Map filled by putValue; a buffer or key holder fails here with
        // ClassCastException.
        y4.k_2 result = new y4.k_2((Map) data);
        y4.k_2.b(result);
        return result;
    }

    @Override
    public final void b(androidx.lifecycle.e0_2 owner) {
        return;
    }

    @Override
    public final void c(Object value) {
        ag.d_2.C(value);
        throw null;
    }

    // X448 agreement: Montgomery-ladder multiplication of the peer's public point by the clamped private scalar
    @Override
    public final void f(qe.b_2 publicKey, byte[] output) {
        // data must already hold the private key stored by init.
        a1_2 privateKey = (a1_2) data;
        b1_2 peerKey = (b1_2) publicKey;
        privateKey.getClass();
        byte[] point = new byte[56];
        byte[] peerBytes = peerKey.d;
        System.arraycopy(peerBytes, 0, point, 0, 56);
        int[] scalar = new int[14];
        // Packs the 56 key bytes little-endian into 14 words of 448 bits; for example bytes 01 02
        // 03 04 give word 0x04030201. The top byte needs no 0xFF mask because shifting it by 24
        // pushes any sign-extension bits out.
        for(int word = 0; word < 14; ++word) {
            int offset = word * 4;
            byte[] keyBytes = privateKey.d;
            scalar[word] = (keyBytes[offset] & 0xFF | (keyBytes[offset + 1] & 0xFF) << 8 | (keyBytes[offset + 2] & 0xFF) << 16) | keyBytes[offset + 3] << 24;
        }

        // Clamping clears bits 0 and 1, making the scalar a multiple of 4, and sets bit 447 so the
        // highest bit is always 1.
        scalar[0] &= -4;
        scalar[13] |= 0x80000000;
        int[] u = new int[16];
        e0_2.J(point, u);
        int[] x2 = new int[16];
        e0_2.D(0, 0, u, x2);
        int[] z2 = new int[16];
        z2[0] = 1;
        int[] x3 = new int[16];
        x3[0] = 1;
        int[] z3 = new int[16];
        int[] t1 = new int[16];
        int[] t2 = new int[16];
        // The ladder starts below the always-set bit 447. swap holds the previous key bit,
        // starting at 1 for bit 447, so each pass exchanges the two points only when consecutive
        // bits differ.
        int bit = 447;
        int swap = 1;
        while(true) {
            e0_2.h(x3, z3, t1);
            e0_2.a1(x3, z3, x3);
            e0_2.h(x2, z2, z3);
            e0_2.a1(x2, z2, x2);
            e0_2.t0(t1, x2, t1);
            e0_2.t0(x3, z3, x3);
            e0_2.V0(z3, z3);
            e0_2.V0(x2, x2);
            e0_2.a1(z3, x2, t2);
            e0_2.s0(39082, t2, z2);
            e0_2.h(z2, x2, z2);
            e0_2.t0(z2, t2, z2);
            e0_2.t0(x2, z3, x2);
            e0_2.a1(t1, x3, z3);
            e0_2.h(t1, x3, x3);
            e0_2.V0(x3, x3);
            e0_2.V0(z3, z3);
            e0_2.t0(z3, u, z3);
            --bit;
            // Picks one scalar bit; for bit 446 the word is 446 >>> 5 = 13 and the shift is 446 &
            // 31 = 30.
            int keyBit = scalar[bit >>> 5] >>> (bit & 0x1F) & 1;
            // mask is 0 when no exchange is needed and -1 (all ones) when it is, so the XOR loops
            // below exchange the x and z values without branching on key bits.
            int mask = 0 - (swap ^ keyBit);
            for(int k = 0; k < 16; ++k) {
                int left = x2[k];
                int right = x3[k];
                int flip = (left ^ right) & mask;
                x2[k] = left ^ flip;
                x3[k] = right ^ flip;
            }

            for(int k = 0; k < 16; ++k) {
                int left = z2[k];
                int right = z3[k];
                int flip = (left ^ right) & mask;
                z2[k] = left ^ flip;
                z3[k] = right ^ flip;
            }

            // The loop ends after bit 2; bits 1 and 0 are zero from clamping and are handled by
            // the two passes after it.
            if(bit < 2) {
                break;
            }

            swap = keyBit;
        }

        for(int step = 0; step < 2; ++step) {
            int[] sum = new int[16];
            int[] diff = new int[16];
            e0_2.h(x2, z2, sum);
            e0_2.a1(x2, z2, diff);
            e0_2.V0(sum, sum);
            e0_2.V0(diff, diff);
            e0_2.t0(sum, diff, x2);
            e0_2.a1(sum, diff, sum);
            e0_2.s0(39082, sum, z2);
            e0_2.h(z2, diff, z2);
            e0_2.t0(z2, sum, z2);
        }

        e0_2.k0(z2, z2);
        e0_2.t0(x2, z2, x2);
        e0_2.P0(x2, 1);
        e0_2.P0(x2, -1);
        // output must hold at least 56 bytes, the size l() reports.
        e0_2.O(output, x2);
        // ORs all 56 output bytes together, which stays 0 only when every byte is 0; that all-zero
        // result is rejected with IllegalStateException.
        int bits = 0;
        for(int k = 0; k < 56; ++k) {
            bits |= output[0 + k];
        }

        if(bits == 0) {
            throw new IllegalStateException("X448 agreement failed");
        }
    }

    @Override
    public final void g() {
        String text;
        // Each branch reads the text of one input view through b9.c_2.G and stores it in a view
        // model's live data; a missing view model or live data skips the store. Types 17 and 18
        // are named, and every other type is treated as the sign-up binding.
        switch(this.type) {
            case 17: {
                FragmentForgotPasswordDataBindingImpl binding = (FragmentForgotPasswordDataBindingImpl) data;
                text = b9.c_2.G(binding.usernameInput);
                ForgotPasswordViewModel viewModel = binding.viewModel;
                if(viewModel != null) {
                    t0_2 countryCode = viewModel.countryCode;
                    if(countryCode != null) {
                        countryCode.setValue(text);
                    }
                }

                break;
            }
            case 18: {
                FragmentUpdateMobileNumberDataBindingImpl binding = (FragmentUpdateMobileNumberDataBindingImpl) data;
                text = b9.c_2.G(binding.mobileNumberInput);
                UpdateMobileViewModel viewModel = binding.viewModel;
                if(viewModel != null) {
                    t0_2 mobileNumberSource = viewModel.mobileNumberSource;
                    if(mobileNumberSource != null) {
                        mobileNumberSource.setValue(text);
                    }
                }

                break;
            }
            default: {
                SignUpBindingImpl binding = (SignUpBindingImpl) data;
                text = b9.c_2.G(binding.passwordConfirmEdit);
                SignUpViewModel viewModel = binding.viewModel;
                if(viewModel != null) {
                    t0_2 confirmPassword = viewModel.confirmPassword;
                    if(confirmPassword != null) {
                        confirmPassword.setValue(text);
                    }
                }
            }
        }
    }

    @Override
    public final h2_2 j(View view, h2_2 insets) {
        // Type 4 updates a CoordinatorLayout and any other type updates a bottom sheet dialog;
        // both branches return the insets they were given unchanged.
        switch(this.type) {
            case 4: {
                CoordinatorLayout layout = (CoordinatorLayout) data;
                // New insets are stored and layout is requested only when f3.b_2.a returns false
                // for the stored K1 and the new insets.
                if(!f3.b_2.a(layout.K1, insets)) {
                    layout.K1 = insets;
                    boolean hasInset = insets.d() > 0 ? true : false;
                    layout.L1 = hasInset;
                    // willNotDraw becomes true only when hasInset is false and there is no
                    // background, so onDraw is skipped when the layout has nothing to paint.
                    layout.setWillNotDraw(!hasInset && layout.getBackground() == null);
                    f2_2 impl = insets.a;
                    if(!impl.m()) {
                        int childCount = layout.getChildCount();
                        int index = 0;
                        while(index < childCount) {
                            View child = layout.getChildAt(index);
                            WeakHashMap viewMap = e1_2.a;
                            if(k0_2.b(child)) {
                                if(((r2.e_2)child.getLayoutParams()).a != null) {
                                    if(impl.m()) {
                                        break;
                                    }
                                }
                            }

                            ++index;
                            continue;
                        }
                    }

                    layout.requestLayout();
                }

                return insets;
            }
            default: {
                q7.f dialog = (q7.f) data;
                q7.e_2 callback = dialog.F1;
                if(callback != null) {
                    // The previous callback is detached from behavior.U before a new one is built,
                    // so callbacks from earlier insets do not stay registered.
                    dialog.y.U.remove(callback);
                }

                dialog.F1 = new q7.e_2(dialog.Z, insets);
                dialog.F1.b(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.y;
                q7.e_2 edgeCallback = dialog.F1;
                ArrayList callbacks = behavior.U;
                // The contains check keeps the new callback from being added twice.
                if(!callbacks.contains(edgeCallback)) {
                    callbacks.add(edgeCallback);
                }

                return insets;
            }
        }
    }

    public final void putAll(HashMap values) {
        // Keys must be Strings or the cast throws ClassCastException. Each entry goes through
        // putValue, so one value of an unsupported type aborts with some entries possibly already
        // stored.
        Iterator iterator = values.entrySet().iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            String key = (String)(((Map.Entry)next).getKey());
            this.putValue(((Map.Entry)next).getValue(), key);
        }
    }

    public final void putValue(Object value, String key) {
        int index = 0;
        // A null value still creates the key, mapped to null.
        if(value == null) {
            ((Map)data).put(key, null);
        }
        else {
            Class valueClass = value.getClass();
            // Exact class comparison: boxed primitives, Strings and their arrays are stored as
            // given, while types such as Short, Character or a List fall to the final branch.
            if(valueClass == Boolean.class || valueClass == Byte.class || valueClass == Integer.class || valueClass == Long.class || valueClass == Float.class || valueClass == Double.class || valueClass == String.class || valueClass == Boolean[].class || valueClass == Byte[].class || valueClass == Integer[].class || valueClass == Long[].class || valueClass == Float[].class || valueClass == Double[].class || valueClass == String[].class ? true : false) {
                ((Map)data).put(key, value);
            }
            else if(valueClass == boolean[].class) {
                // Each primitive-array branch copies into a boxed array of equal length, so the
                // map only holds the types listed above; for example int[]{1, 2} is stored as
                // Integer[]{1, 2}.
                Map map = (Map)data;
                boolean[] booleans = (boolean[])value;
                String tag = y4.k_2.b;
                Boolean[] boxed = new Boolean[booleans.length];
                while(index < booleans.length) {
                    boxed[index] = Boolean.valueOf(booleans[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else if(valueClass == byte[].class) {
                Map map = (Map)data;
                byte[] bytes = (byte[])value;
                String tag = y4.k_2.b;
                Byte[] boxed = new Byte[bytes.length];
                while(index < bytes.length) {
                    boxed[index] = Byte.valueOf(bytes[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else if(valueClass == int[].class) {
                Map map = (Map)data;
                int[] ints = (int[])value;
                String tag = y4.k_2.b;
                Integer[] boxed = new Integer[ints.length];
                while(index < ints.length) {
                    boxed[index] = Integer.valueOf(ints[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else if(valueClass == long[].class) {
                Map map = (Map)data;
                long[] longs = (long[])value;
                String tag = y4.k_2.b;
                Long[] boxed = new Long[longs.length];
                while(index < longs.length) {
                    boxed[index] = Long.valueOf(longs[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else if(valueClass == float[].class) {
                Map map = (Map)data;
                float[] floats = (float[])value;
                String tag = y4.k_2.b;
                Float[] boxed = new Float[floats.length];
                while(index < floats.length) {
                    boxed[index] = Float.valueOf(floats[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else if(valueClass == double[].class) {
                Map map = (Map)data;
                double[] doubles = (double[])value;
                String tag = y4.k_2.b;
                Double[] boxed = new Double[doubles.length];
                while(index < doubles.length) {
                    boxed[index] = Double.valueOf(doubles[index]);
                    ++index;
                }

                map.put(key, boxed);
            }
            else {
                // For example a Short under key k gives "Key k has invalid type class
                // java.lang.Short".
                throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, valueClass));
            }
        }
    }

    @Override
    public final void init(org.bouncycastle.crypto.h_2 parameters) {
        // Must run before f, which casts data back to a1_2; any other parameter type fails with
        // ClassCastException.
        data = (a1_2) parameters;
    }

    @Override
    public final int l() {
        // 56 bytes, the length f writes into output.
        return 56;
    }

    public final byte[] toByteArray2() {
        // Returns a copy of everything written so far; later writes do not change it.
        return ((ByteArrayOutputStream)data).toByteArray();
    }

    public final void writeBytes(byte[] bytes) {
        // The checked IOException of OutputStream.write(byte[]) is rethrown unchecked, keeping the
        // original as cause.
        try {
            ((ByteArrayOutputStream)data).write(bytes);
        }
        catch(Exception exception) {
            throw new RuntimeException(exception.getMessage(), ((Throwable)exception));
        }
    }

    public final void writeEncoded(lg.d_2 encodable) {
        // Failures from getEncoded and from the write are both wrapped the same way.
        try {
            ((ByteArrayOutputStream)data).write(encodable.getEncoded());
        }
        catch(Exception exception) {
            throw new RuntimeException(exception.getMessage(), ((Throwable)exception));
        }
    }

    /**
     * Writes big-endian, high byte first: 0x01020304 gives 01 02 03 04 and 258 gives 00 00 01 02.
     */
    public final void writeInt(int value) {
        ((ByteArrayOutputStream)data).write(((byte)(value >>> 24)));
        ((ByteArrayOutputStream)data).write(((byte)(value >>> 16)));
        ((ByteArrayOutputStream)data).write(((byte)(value >>> 8)));
        ((ByteArrayOutputStream)data).write(((byte)value));
    }
}
