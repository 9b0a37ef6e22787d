/*
 * One final class whose behaviour depends on an integer tag set by the constructor and an untyped
 * value object that methods cast to the type they need. With tag 17 the value is a SkeinEngine
 * backing the Mac methods init, update, doFinal, reset, getAlgorithmName and getMacSize. Tag 15
 * holds an ArrayList that spreadInto fills, and a map value is read and updated by remapEntries.
 * Other constructors hold data-binding objects that g copies text from, plus assorted wrapped
 * objects. Most methods cast value without checking the tag, so a wrapper built for another
 * purpose fails with ClassCastException.
 */
package app.compat;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.t0_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Mac;

import params.SkeinKeyParameter;
import params.SkeinParameters;

import app.util.CommonUtils;

import app.databinding.AddVehicleBinding;
import app.databinding.DisputeFormBinding2;
import app.databinding.SignInBinding;
import app.databinding.SignUpVerifyBinding;

import arrays.CoroutineIntrinsics;
import bytes.ByteUtils;
import callbacks.ResultCallback;
import diagnostics.CertificateChainCleaner;
import engines.SkeinEngine;
import events.Receiver;
import headers.Tags;
import keys.KeyParams;
import keys.Validator;
import layout.ScrollHelper;
import looper.LooperUtils;
import models.Model;
import output.Emitter;
import output.Settings;
import pointer.Density;
import pointer.Entry;
import pointer.Input;
import pointer.Key;
import pointer.Output;
import pointer.Result;
import pointer.State;
import values.ValueHolder;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;
import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignUpViewModel;
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;
import sg.gov.lanmerel.parking.ui.vehicle.addVehicle.viewmodel.AddVehicleViewModel;

public final class TaggedWrapper implements Listener, androidx.databinding.f, ResultCallback, Receiver, Mac,
        androidx.databinding.e_2 {
    /**
     * Fixed codes set by the constructors, for example 17 for the Skein engine and 15 for the
     * list; g branches on this value.
     */
    public int tag;
    /**
     * The runtime type depends on which constructor ran; readers cast it without checking.
     */
    public Object value;

    public TaggedWrapper(int stateSize, int macSize) {
        this.tag = 17;
        this.value = new SkeinEngine(stateSize, macSize);
    }

    public TaggedWrapper(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Passes this wrapper into the created object, so that object can refer back to it.
     */
    public TaggedWrapper(androidx.databinding.m_2 owner, int initialCapacity, ReferenceQueue queue) {
        this.tag = 6;
        this.value = new androidx.databinding.n_2(owner, initialCapacity, this, queue);
    }

    public TaggedWrapper(MaterialButtonToggleGroup group) {
        // Delegates to the generic constructor with tag 11.
        this(11, group);
    }

    public TaggedWrapper(long size) {
        this.tag = 16;
        // Builds a 32-byte array of six fixed leading bytes, then size written by
        // ByteUtils.writeLong at offset 8; bytes 6 and 7 stay zero because Java zero-fills new
        // arrays.
        byte[] index = new byte[32];
        this.value = index;

        index[0] = 83;
        index[1] = 72;
        index[2] = 65;
        index[3] = 51;
        index[4] = 1;
        index[5] = 0;

        ByteUtils.writeLong(8, size, index);
    }

    public TaggedWrapper(RecyclerView view) {
        this.tag = 8;
        this.value = view;
    }

    public TaggedWrapper(CommonWalletObject object) {
        this.tag = 10;
        this.value = object;
    }

    public TaggedWrapper(ValueHolder holder) {
        this.tag = 4;
        this.value = holder;
    }

    public TaggedWrapper(int initialCapacity) {
        this.tag = 15;
        // The capacity only presizes the list, which starts empty and is ready for spreadInto.
        this.value = new ArrayList<>(initialCapacity);
    }

    // The initial value is chosen by the tag
    public TaggedWrapper(int tag, StringBuilders marker) {
        // The marker is never read; it only selects this overload over TaggedWrapper(int, Object),
        // which init does by passing null cast to StringBuilders.
        this.tag = tag;
        if (tag == 3) {
            this.value = new LinkedHashMap<>();
        } else if (tag == 9) {
            this.value = LooperUtils.createHandler(Looper.getMainLooper());
        } else if (tag == 14) {
            // Collections.emptySet is immutable, so any later attempt to add to this value throws
            // UnsupportedOperationException.
            this.value = Collections.emptySet();
        } else if (tag == 18) {
            this.value = new Hashtable<>();
        } else {
            // Any tag not listed above gets a holder wrapping null.
            this.value = ValueHolder.of(null);
        }
    }

    public TaggedWrapper(Context context, androidx.recyclerview.widget.j0_2 layoutManager, int flags) {
        // flags is not used; this delegates to the two-argument constructor, which sets tag 5.
        this(context, layoutManager);
    }

    public TaggedWrapper(Context context, androidx.recyclerview.widget.j0_2 layoutManager) {
        this.tag = 5;
        this.value = new ScrollHelper(context, layoutManager);
    }

    public TaggedWrapper(KeyParams keyParams, byte[][] coordinates) {
        this.tag = 19;
        // The checks run before value is set: keyParams and coordinates must be non-null, the
        // number of rows must equal keyParams.count, and every row must be exactly
        // keyParams.length bytes. For example, count 3 and length 32 require three 32-byte arrays.
        if (keyParams == null) {
            throw new NullPointerException("params == null");
        }
        if (CoroutineIntrinsics.isNullArray(coordinates)) {
            throw new NullPointerException("publicKey byte array == null");
        }

        KeyParams destinationParams = keyParams;

        if (coordinates.length != destinationParams.count) {
            throw new IllegalArgumentException("wrong publicKey size");
        }

        // Validation stops at the first row of the wrong length; a null row throws
        // NullPointerException when its length is read.
        for (int i = 0; i < coordinates.length; i++) {
            if (coordinates[i].length != destinationParams.length) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }

        this.value = CoroutineIntrinsics.copyArrays(coordinates);
    }

    /**
     * Never returns normally: a non-null argument gets ClassCastException from the check, and null
     * reaches throw null, which raises NullPointerException.
     */
    @Override
    public final void a(t0_2 liveData) {
        StringBuilders.checkLiveDataCast(liveData);
        throw null;
    }

    @Override
    public final void b(androidx.lifecycle.e0_2 owner) {}

    /**
     * Unless validate itself throws, the call ends in a NullPointerException from throw null.
     */
    @Override
    public final void c(Object obj) {
        Validator.validate(obj);
        throw null;
    }

    /**
     * Forwards to the shared default instance first, so that call happens even if value then fails
     * the cast; only the result code i reaches the receiver.
     */
    @Override
    public final void record(int i, final Object measurement) {
        CertificateChainCleaner.defaultInstance.record(i, measurement);

        final ProfileInstallReceiver receiver = (ProfileInstallReceiver) this.value;
        receiver.setResultCode(i);
    }

    /**
     * Adds the elements of values to the ArrayList in value; null does nothing. Object arrays,
     * Collections, other Iterables and Iterators are tested in that order, so a Collection takes
     * the addAll path. Primitive arrays and any other type throw UnsupportedOperationException
     * naming the class.
     */
    public final void spreadInto(Object values) {
        if (values == null) {
            return;
        }

        if (values instanceof Object[]) {
            Object[] valuesArray = (Object[]) values;
            if (valuesArray.length > 0) {
                ArrayList<Object> list = (ArrayList<Object>) this.value;
                // Grows the capacity once for the whole array, so Collections.addAll does not
                // resize the list repeatedly.
                list.ensureCapacity(list.size() + valuesArray.length);
                Collections.addAll((ArrayList<Object>) this.value, valuesArray);
            }
        } else if (values instanceof Collection) {
            ((ArrayList<Object>) this.value).addAll((Collection<?>) values);
        } else if (values instanceof Iterable) {
            Iterable<?> iterable = (Iterable<?>) values;
            Iterator<?> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                ((ArrayList<Object>) this.value).add(iterator.next());
            }
        } else if (values instanceof Iterator) {
            // The iterator is drained by this loop and is exhausted for the caller afterwards.
            Iterator<?> iterator = (Iterator<?>) values;
            while (iterator.hasNext()) {
                ((ArrayList<Object>) this.value).add(iterator.next());
            }
        } else {
            String valueClass = values.getClass().toString();
            throw new UnsupportedOperationException("Don't know how to spread " + valueClass);
        }
    }

    public final void writeTo(Model model, BufferedWriter writer) throws IOException {
        // The Settings held in value supply the indent, line separator, key/value separator and
        // quote character. The model is emitted, then finished, then flushed through emitter.out;
        // nothing here closes the writer.
        Settings settings = (Settings) this.value;
        Emitter emitter = new Emitter(writer, settings.indent, settings.lineSeparator, settings.keyValueSeparator, settings.quoteChar);
        emitter.emit(model);
        emitter.finish();
        emitter.out.flush();
    }

    @Override
    public final void g() {
        // Two-way binding: copies the edited text into the view model
        switch (this.tag) {
            case 22: {

                String inputText = CommonUtils.getTextString(((SignUpVerifyBinding) this.value).inputEditText);
                SignUpViewModel viewModel = ((SignUpVerifyBinding) this.value).viewModel;
                if (viewModel != null) {
                    t0_2 liveData = viewModel.usernameInput;

                    if (liveData != null) {
                        liveData.setValue(inputText);
                    }
                }
                break;
            }
            case 21: {

                String inputText = CommonUtils.getTextString(((DisputeFormBinding2) this.value).textInputFirst);
                DisputeViewModel viewModel = ((DisputeFormBinding2) this.value).viewModel;
                if (viewModel != null) {
                    t0_2 liveData = viewModel.attachmentInput;

                    if (liveData != null) {
                        liveData.setValue(inputText);
                    }
                }
                break;
            }
            case 20: {
                String inputText = CommonUtils.getTextString(((AddVehicleBinding) this.value).vehicleInput);
                AddVehicleViewModel viewModel = ((AddVehicleBinding) this.value).viewModel;

                if (viewModel != null) {
                    t0_2 liveData = viewModel.numberInput;

                    if (liveData != null) {
                        liveData.setValue(inputText);
                    }
                }
                break;
            }
            default: {
                String inputText = CommonUtils.getTextString(((SignInBinding) this.value).passwordInput);
                SignInViewModel viewModel = ((SignInBinding) this.value).viewModel;

                if (viewModel != null) {
                    t0_2 liveData = viewModel.passwordInput;

                    if (liveData != null) {
                        liveData.setValue(inputText);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final String getAlgorithmName() {
        // Both sizes are reported in bits; for example, a 64-byte state and a 32-byte MAC give
        // "Skein-MAC-512-256".
        int value = ((SkeinEngine) this.value).config.byteLength * 8;
        return "Skein-MAC-" + value + "-" + ((SkeinEngine) this.value).macLength * 8;
    }

    @Override
    public final int getMacSize() {
        // Returns macLength as is, in the unit that getAlgorithmName multiplies by 8.
        return ((SkeinEngine) this.value).macLength;
    }

    public final int getVisibleHeight() {

        // The rectangle is in global coordinates, so only the on-screen part of the RecyclerView
        // counts toward the height.
        Rect rect = new Rect();
        RecyclerView view = (RecyclerView) this.value;
        view.getGlobalVisibleRect(rect);
        return rect.height();
    }

    public final boolean hasAllowedTags(Tags tag) {

        // A null allowedTags means no restriction, and an empty set also returns true. Otherwise
        // every allowed tag except "b64" must appear in the set held in value, and the first
        // missing one returns false. For example, allowed {"b64", "x"} with value {"x"} gives
        // true, and with value {"y"} gives false.
        Set tags = tag.allowedTags;
        if (tags == null) {
            return true;
        }

        Set set = tag.allowedTags;
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {

            String str = (String) iterator.next();
            Set emptySet = Collections.singleton("b64");
            if (emptySet.contains(str)) {
                continue;
            }

            Set objects = Collections.unmodifiableSet((Set) this.value);
            if (!objects.contains(str)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void init(CipherParameters param) {

        // Full SkeinParameters are used directly, while a bare SkeinKeyParameter key is placed in
        // a Hashtable under Integer 0 to build them; any other type is rejected with its class
        // name. On both paths a byte[] key under 0 is required before the engine is configured.
        SkeinParameters params;

        if (param instanceof SkeinParameters) {
            params = (SkeinParameters) param;
        } else if (param instanceof SkeinKeyParameter) {
            // The null marker cast selects the constructor that gives tag 18 a new Hashtable.
            TaggedWrapper wrapper1 = new TaggedWrapper(18, (StringBuilders) null);
            Integer tag = 0;

            SkeinKeyParameter keyParam = (SkeinKeyParameter) param;
            byte[] key = keyParam.key;
            // Checked before put, because Hashtable.put throws NullPointerException on a null
            // value.
            if (key == null) {
                throw new IllegalArgumentException("Parameter value must not be null.");
            }
            ((Hashtable) wrapper1.value).put(tag, key);
            params = new SkeinParameters((Hashtable) wrapper1.value);
        } else {
            throw new IllegalArgumentException(StringBuilders.prefixWithClassName(param, "Invalid parameter passed to Skein MAC init - "));
        }

        Map params2 = params.values;
        Integer zeroKey = 0;

        // Reads the key back from the same Integer 0 slot; the byte[] cast fails if that entry
        // holds another type.
        Object val = params2.get(zeroKey);
        byte[] key2 = (byte[]) val;

        if (key2 == null) {
            throw new IllegalArgumentException("Skein MAC requires a key parameter.");
        }
        ((SkeinEngine) this.value).setParameters(params);
    }

    public final Output remapEntries(Input input, Density density) {
        // Builds one Result per input entry, keyed by id in list order, with a repeated id
        // overwriting the earlier result. With no stored state for the id, the entry's own left
        // and top are reused and selected is false. Otherwise the stored left is used, top comes
        // from converting the stored right through the compose view, and the stored selected flag
        // is kept. A match requires density to be an AndroidComposeView.
        List entries = input.entries;
        LinkedHashMap result = new LinkedHashMap(entries.size());
        int size = entries.size();

        for (int i = 0; i < size; i++) {

            Entry entry = (Entry) entries.get(i);
            Map map = (Map) this.value;

            long id = entry.id;
            Key key = new Key(id);

            // The lookup runs before the map is updated below, so it sees state from a previous
            // call or from an earlier entry with the same id.
            State matchedState = (State) map.get(key);

            long height;
            long top;
            boolean selected;

            if (matchedState == null) {
                height = entry.left;
                top = entry.top;
                selected = false;
            } else {
                AndroidComposeView composeView = (AndroidComposeView) density;
                top = composeView.v(matchedState.right);
                height = matchedState.left;
                selected = matchedState.selected;
            }

            long pid = entry.id;
            Result productResult = new Result(
                    pid, entry.left,
                    entry.top,
                    entry.selected,
                    entry.flags,
                    height,
                    top,
                    selected,
                    entry.scroll,
                    entry.start,
                    entry.end
            );

            Key resultKey = new Key(pid);
            result.put(resultKey, productResult);

            boolean isSelected = entry.selected;
            id = entry.id;
            Key idKey = new Key(id);

            // Only selected entries are remembered, with their left, right and flag, and an
            // unselected entry removes any stored state. For example, after id 1 (selected) and id
            // 2 (not selected), the map holds only id 1.
            if (isSelected) {

                State newState = new State(entry.left, entry.right, isSelected);
                Map tempMap = (Map) this.value;
                tempMap.put(idKey, newState);
            } else {
                Map tempMap = (Map) this.value;
                tempMap.remove(idKey);
            }
        }

        return new Output(result, input);
    }

    @Override
    public final void reset() {
        // Overwrites the working state with initialState, copying as many words as state holds, so
        // initialState must be at least that long; transform(48) then runs on the restored state.
        SkeinEngine engine = (SkeinEngine) this.value;
        long[] source = engine.initialState;
        long[] dest = engine.state;
        int length = dest.length;
        System.arraycopy(source, 0, dest, 0, length);
        engine.transform(48);
    }

    @Override
    public final void update(byte b) {

        // Reuses the engine's one-byte buffer instead of allocating. The byte is written before
        // the null check, so it is stored even when the call then throws.
        SkeinEngine engine = (SkeinEngine) this.value;
        byte[] bytes = engine.singleByte;
        bytes[0] = b;

        androidx.appcompat.widget.d0_2 counter = engine.mac;
        if (counter == null) {
            throw new IllegalArgumentException("Skein engine is not initialised.");
        }

        long[] state = engine.state;
        counter.m(bytes, 0, 1, state);
    }

    @Override
    public final void update(byte[] interactionBytes, int offset, int size) {

        SkeinEngine engine = (SkeinEngine) this.value;

        // Both update overloads require engine.mac to be non-null and pass the engine's state to
        // its m method; offset and size go through unchecked here.
        androidx.appcompat.widget.d0_2 counter = engine.mac;
        if (counter == null) {
            throw new IllegalArgumentException("Skein engine is not initialised.");
        }

        long[] state = engine.state;
        counter.m(interactionBytes, offset, size, state);
    }

    @Override
    public final int doFinal(byte[] output, int off) {
        // Writes the MAC into output starting at off and returns whatever the engine's finish
        // returns.
        SkeinEngine engine = (SkeinEngine) this.value;
        return engine.finish(output, off);
    }
}
