/*
 * Combines many unrelated roles in one class, and each method casts target to the type its role
 * needs. The roles are an IDEA block cipher whose target is the 52-word subkey schedule built by
 * init, a protobuf field writer over an output stream, an integer max-heap over a List, a float
 * grid of ValueRow rows, a two-level cache map, data-binding listeners that copy edit text into
 * view-model LiveData, a wallet ready-to-pay call and small menu and font adapters. An instance
 * only works for the methods of the role its constructor set up. For the cipher, init must run
 * before processBlock, which otherwise finds a null target and throws.
 */
package app.compat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;

import androidx.datastore.preferences.protobuf.h1_2;
import androidx.lifecycle.t0_2;

import c0.Checks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.IsReadyToPayRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.gov.lanmerel.parking.ui.auth.viewmodel.SignInViewModel;
import sg.gov.lanmerel.parking.ui.main.history.dispute.DisputeViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.changePassword.ChangePasswordViewModel;
import sg.gov.lanmerel.parking.ui.main.profile.updateMobileNumber.UpdateMobileViewModel;

import app.databinding.ChangePasswordBinding;
import app.databinding.UpdateMobileNumberBinding2;
import app.databinding.DisputeFormBinding2;
import app.databinding.SignInBinding;

// Shared implementation class; "kind" selects which role an instance plays and what "target" holds.
public final class IdeaHolder implements j.MenuCloseCallback, w2.StyleExtractor, s6.ServiceCall,
        org.bouncycastle.crypto.BlockCipher, org.bouncycastle.crypto.u_2, rg.ResponseAdapter,
        androidx.databinding.InverseBindingListener {
   /**
    * Read only by the int constructor, to choose the first target, and by onChange, to choose the
    * binding type. All other methods ignore it.
    */
   public int kind;
   /**
    * Holds the role's state, such as a subkey array, an output stream, a List, a ValueRow array, a
    * Map, a binding or a request.
    */
   public Object target;

   /**
    * Kind 14 starts with a ConcurrentHashMap of capacity 1, kind 15 sets null, kind 16 leaves the
    * field at its default null, and any other kind gets a HashMap, the shape getOrPut expects.
    */
   public IdeaHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 14:
            this.target = new ConcurrentHashMap<>(1);
            return;
         case 15:
            this.target = null;
            return;
         case 16:
            return;
         default:
            this.target = new HashMap<>();
            return;
      }
   }

   public IdeaHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The argument is discarded, and target stays null.
    */
   public IdeaHolder(Object ignored) {
      this.kind = 11;
   }

   /**
    * The writer points output.c back at itself, so writeGroup can hand nested fields through
    * output.c to this same writer.
    */
   public IdeaHolder(androidx.datastore.preferences.protobuf.o output) {
      this.kind = 5;
      Charset utf8 = androidx.datastore.preferences.protobuf.e0_2.a;
      if (output == null) {
         throw new NullPointerException("output");
      }
      this.target = output;
      output.c = this;
   }

   /**
    * Builds a grid of rows rows, each a ValueRow of columns cells, used by getValue, setValue and
    * row.
    */
   public IdeaHolder(int rows, int columns) {
      this.kind = 2;
      ValueRow[] valueRows = new ValueRow[rows];
      for (int row = 0; row < rows; row++) {
         valueRows[row] = new ValueRow(columns, 3);
      }
      this.target = valueRows;
   }

   public IdeaHolder(k4.Source source) {
      this.kind = 6;
      this.target = source;
   }

   public IdeaHolder() {
      this(new ArrayList());
   }

   /**
    * The given list is kept as it is, not copied, and becomes the heap storage used by push and
    * pop.
    */
   public IdeaHolder(List list) {
      this.kind = 1;
      this.target = list;
   }

   /**
    * The float is stored as its raw IEEE 754 bits through the same call as writeFixed32.
    */
   public final void writeFloat(int fieldNumber, float value) throws IOException {
      androidx.datastore.preferences.protobuf.o output = (androidx.datastore.preferences.protobuf.o) this.target;
      output.K(fieldNumber, Float.floatToRawIntBits(value));
   }

   /**
    * Protobuf groups are framed by a start tag with wire type 3 and an end tag with wire type 4,
    * and the nested fields are written between them through output.c.
    */
   public final void writeGroup(int fieldNumber, h1_2 schema, Object message) throws IOException {
      androidx.datastore.preferences.protobuf.o output = (androidx.datastore.preferences.protobuf.o) this.target;
      androidx.datastore.preferences.protobuf.b_2 group = (androidx.datastore.preferences.protobuf.b_2) message;
      output.U(fieldNumber, 3);
      schema.d(group, output.c);
      output.U(fieldNumber, 4);
   }

   public final void writeInt64(int fieldNumber, long value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).X(fieldNumber, value);
   }

   /**
    * Same call as writeFixed32, because a fixed 4-byte encoding does not depend on sign.
    */
   public final void writeSFixed32(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).K(fieldNumber, value);
   }

   public final void writeSFixed64(int fieldNumber, long value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).M(fieldNumber, value);
   }

   // ZigZag encoding
   public final void writeSInt32(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).V(fieldNumber, value >> 31 ^ value << 1);
   }

   // ZigZag encoding
   public final void writeSInt64(int fieldNumber, long value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).X(fieldNumber, value >> 63 ^ value << 1);
   }

   /**
    * Encrypts or decrypts one 8-byte block, depending on the schedule init built. It runs eight
    * rounds of six subkeys each (48), then an output step that uses four more, 52 in all. It
    * returns the number of bytes written.
    */
   @Override
   public final int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
      int[] key = (int[]) this.target;
      if (key == null) {
         throw new IllegalStateException("IDEA engine not initialised");
      }
      if (inOff + 8 > in.length) {
         throw new org.bouncycastle.crypto.DataLengthException("input buffer too short");
      }
      if (outOff + 8 > out.length) {
         throw new org.bouncycastle.crypto.OutputLengthException("output buffer too short");
      }
      // Splits the block into four big-endian 16-bit words.
      int x0 = bytesToWord(inOff, in);
      int x1 = bytesToWord(inOff + 2, in);
      int x2 = bytesToWord(inOff + 4, in);
      int x3 = bytesToWord(inOff + 6, in);
      int round = 0;
      int keyOff = 0;
      while (round < 8) {
         int idx1 = keyOff + 1;
         // Each round multiplies words 0 and 3 by subkeys modulo 65537 and adds subkeys to words 1
         // and 2 modulo 65536.
         int y0 = mul(x0, key[keyOff]);
         int idx2 = idx1 + 1;
         int y1 = x1 + key[idx1] & 0xffff;
         int idx3 = idx2 + 1;
         int y2 = x2 + key[idx2] & 0xffff;
         int idx4 = idx3 + 1;
         int y3 = mul(x3, key[idx3]);
         int idx5 = idx4 + 1;
         // Mixing step: the XORs of the outer and inner word pairs are combined with the next two
         // subkeys into t1 and t2, which are XORed back into all four words.
         int t0 = mul(y2 ^ y0, key[idx4]);
         int t1 = mul((y1 ^ y3) + t0 & 0xffff, key[idx5]);
         int t2 = t0 + t1 & 0xffff;
         x3 = y3 ^ t2;
         x2 = t2 ^ y1;
         round++;
         // Words 1 and 2 also swap places here, since x1 takes y2's value and x2 takes y1's.
         x1 = y2 ^ t1;
         x0 = y0 ^ t1;
         keyOff = idx5 + 1;
      }
      int idx1 = keyOff + 1;
      int y0 = mul(x0, key[keyOff]);
      out[outOff] = (byte) (y0 >>> 8);
      out[outOff + 1] = (byte) y0;
      int idx2 = idx1 + 1;
      // x2 and x1 are read crosswise here to undo the last round's swap. The sum is not masked
      // because only its low 16 bits reach the output bytes.
      int y1 = x2 + key[idx1];
      int off2 = outOff + 2;
      out[off2] = (byte) (y1 >>> 8);
      out[off2 + 1] = (byte) y1;
      int y2 = x1 + key[idx2];
      int off4 = outOff + 4;
      out[off4] = (byte) (y2 >>> 8);
      out[off4 + 1] = (byte) y2;
      int y3 = mul(x3, key[idx2 + 1]);
      int off6 = outOff + 6;
      out[off6] = (byte) (y3 >>> 8);
      out[off6 + 1] = (byte) y3;
      return 8;
   }

   // Adds a value to the max-heap unless it equals the first or last stored entry.
   public final void push(int value) {
      List heap = (List) this.target;
      // Duplicates are only checked against the root (the current maximum) and the last slot. For
      // example, after pushing 5, 3, 4 and 3 the list is [5,3,4,3], so a repeat can be stored
      // further inside.
      if (!heap.isEmpty()) {
         if (((Number) heap.get(0)).intValue() == value) {
            return;
         }
         if (((Number) heap.get(heap.size() - 1)).intValue() == value) {
            return;
         }
      }
      int index = heap.size();
      heap.add(Integer.valueOf(value));
      int parent;
      for (; index > 0; index = parent) {
         // Parent of a 0-based slot is (index-1)/2, so index 3 and index 4 both map to 1.
         parent = (index + 1 >>> 1) - 1;
         int parentValue = ((Number) heap.get(parent)).intValue();
         if (value <= parentValue) {
            break;
         }
         // Sift-up moves each smaller parent down one slot and writes the new value once, at its
         // final slot.
         heap.set(index, parentValue);
      }
      heap.set(index, value);
   }

   @Override
   public final qe.KeyParameters f(ByteArrayInputStream stream) throws IOException {
      // Reads as many bytes as the group modulus needs, rounding bits up to bytes: 2048 bits gives
      // 256 bytes, and 2047 bits also gives 256. The bytes are taken as an unsigned big-endian
      // number.
      int length = (((qe.GroupParameters) this.target).modulus.bitLength() + 7) / 8;
      byte[] bytes = new byte[length];
      vc.ViewModelFactories.readFully(stream, bytes, 0, length);
      return new qe.PublicKeyParameters(new BigInteger(1, bytes), (qe.GroupParameters) this.target);
   }

   @Override
   public final void onChange() {
      // Kinds 19, 20 and 21 pick the change-password, dispute and update-mobile bindings, and any
      // other kind is treated as the sign-in binding. In each case the current text is pushed into
      // the view model's LiveData, skipped when the view model or the LiveData is null.
      switch (this.kind) {
         case 19: {
            String text = app.util.CommonUtils.getTextString(((ChangePasswordBinding) this.target).emailEdit);
            ChangePasswordViewModel viewModel = ((ChangePasswordBinding) this.target).viewModel;
            if (viewModel != null) {
               t0_2 liveData = viewModel.email;
               if (liveData != null) {
                  liveData.setValue(text);
               }
            }
            return;
         }
         case 20: {
            String text = app.util.CommonUtils.getTextString(((DisputeFormBinding2) this.target).textInputSecond);
            DisputeViewModel viewModel = ((DisputeFormBinding2) this.target).viewModel;
            if (viewModel != null) {
               t0_2 liveData = viewModel.secondInput;
               if (liveData != null) {
                  liveData.setValue(text);
               }
            }
            return;
         }
         case 21: {
            String text = app.util.CommonUtils.getTextString(((UpdateMobileNumberBinding2) this.target).numberInput);
            UpdateMobileViewModel viewModel = ((UpdateMobileNumberBinding2) this.target).viewModel;
            if (viewModel != null) {
               t0_2 liveData = viewModel.mobileNumber;
               if (liveData != null) {
                  liveData.setValue(text);
               }
            }
            return;
         }
         default: {
            String text = app.util.CommonUtils.getTextString(((SignInBinding) this.target).usernameInput);
            SignInViewModel viewModel = ((SignInBinding) this.target).viewModel;
            if (viewModel != null) {
               t0_2 liveData = viewModel.username;
               if (liveData != null) {
                  liveData.setValue(text);
               }
            }
            return;
         }
      }
   }

   @Override
   public final void init(boolean forEncryption, org.bouncycastle.crypto.CipherParameters params) {
      // Only a raw key parameter is accepted, and the error message names the type of whatever was
      // passed instead.
      if (!(params instanceof qe.RawKeyParameter)) {
         throw new IllegalArgumentException(StringUtil.appendType(params, "invalid parameter passed to IDEA init - "));
      }
      byte[] keyBytes = ((qe.RawKeyParameter) params).key;
      int[] key;
      if (forEncryption) {
         key = expandKey(keyBytes);
      } else {
         // Decryption schedule: inverted encryption subkeys in reverse order
         int[] enc = expandKey(keyBytes);
         // The decryption schedule is filled from the end backwards. enc[0..3], inverted, go into
         // slots 48..51.
         key = new int[52];
         int m1 = mulInv(enc[0]);
         int round = 1;
         int a1 = addInv(enc[1]);
         int a2 = addInv(enc[2]);
         key[51] = mulInv(enc[3]);
         key[50] = a2;
         key[49] = a1;
         int pos = 48;
         key[48] = m1;
         // enc[0..3] are already used. Each block pairs the two mixing subkeys of one encryption
         // round, kept as they are, with the inverted input subkeys of the next round.
         int src = 4;
         while (round < 8) {
            int first = enc[src];
            int second = enc[src + 1];
            key[--pos] = second;
            key[--pos] = first;
            int mulFirst = mulInv(enc[src + 2]);
            int addFirst = addInv(enc[src + 3]);
            int addSecond = addInv(enc[src + 4]);
            int mulSecond = mulInv(enc[src + 5]);
            key[--pos] = mulSecond;
            // Inside the loop the two additive inverses are stored swapped, to match the
            // middle-word swap every round performs.
            key[--pos] = addFirst;
            key[--pos] = addSecond;
            key[--pos] = mulFirst;
            round++;
            src += 6;
         }
         // The last block uses enc[46..51] and fills slots 0..5. Its additive inverses are not
         // swapped, because the output step it undoes has no swap.
         int first = enc[src];
         int second = enc[src + 1];
         key[--pos] = second;
         key[--pos] = first;
         int mulFirst = mulInv(enc[src + 2]);
         int addFirst = addInv(enc[src + 3]);
         int addSecond = addInv(enc[src + 4]);
         int mulSecond = mulInv(enc[src + 5]);
         key[--pos] = mulSecond;
         key[--pos] = addSecond;
         key[--pos] = addFirst;
         key[--pos] = mulFirst;
      }
      // Calling init again replaces the previous schedule.
      this.target = key;
   }

   @Override
   public final void execute(t6.ApiClient client, Object taskSource) {
      IsReadyToPayRequest request = (IsReadyToPayRequest) this.target;
      e7.WalletClient walletClient = (e7.WalletClient) client;
      i7.TaskSource source = (i7.TaskSource) taskSource;
      // The callback binder goes into the parcel, so the service can report back through it once
      // the request is handled.
      e7.ReadyToPayCallback callback = new e7.ReadyToPayCallback(1, source);
      try {
         e7.WalletServiceProxy service = (e7.WalletServiceProxy) walletClient.getService();
         Bundle bundle = walletClient.getOptionsBundle();
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");
         e7.ParcelUtils.writeParcelable(parcel, request);
         e7.ParcelUtils.writeParcelable(parcel, bundle);
         parcel.writeStrongBinder(callback);
         try {
            // The last argument 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed. The
            // finally block recycles the parcel whether transact succeeds or throws.
            service.remote.transact(14, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
      } catch (RemoteException e) {
         Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e);
         Status status = Status.Y;
         Bundle bundle = Bundle.EMPTY;
         // If sending fails, the caller's task is failed with a StatusException for a kind-1
         // callback instead of being left pending.
         switch (callback.kind) {
            case 1: {
               r6.StatusException error = new r6.StatusException(status);
               callback.taskSource.task.setException(error);
               break;
            }
            default:
               break;
         }
      }
   }

   @Override
   public final Object adapt(rg.ApiCall call) {
      // Returns the future built from the call, after giving the call a CallbackBridge bound to
      // this adapter and that future.
      rg.CallFuture future = new rg.CallFuture(call);
      call.enqueue(new rg.CallbackBridge(0, this, future));
      return future;
   }

   @Override
   public final int getWeight(Object font) {
      return ((b3.FontEntry) font).weight;
   }

   @Override
   public final boolean isItalic(Object font) {
      return ((b3.FontEntry) font).italic;
   }

   @Override
   public final boolean onOpenSubMenu(j.MenuModel menu) {
      // Reports the submenu as opened to the window callback, if there is one, and returns true in
      // either case.
      Window.Callback callback = ((DelegateImpl) this.target).getWindowCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }
      return true;
   }

   public final float getValue(int row, int column) {
      return ((Float[]) ((ValueRow[]) this.target)[row].values)[column];
   }

   /**
    * Caches one value per descriptor, under the single key lc.CacheKeys.DEFAULT, in a two-level
    * map. On a miss the producer runs, the inner map is created on demand with capacity 1, and the
    * new value is stored and returned.
    */
   public final Object getOrPut(hc.Descriptor descriptor, lc.Producer producer) {
      rg.CacheKey key = lc.CacheKeys.DEFAULT;
      Map entries = (Map) ((Map) this.target).get(descriptor);
      Object cached = null;
      Object found;
      if (entries == null) {
         found = null;
      } else {
         found = entries.get(key);
      }
      if (found != null) {
         cached = found;
      }
      if (cached == null) {
         Object created = producer.invoke();
         Map cache = (Map) this.target;
         Object descriptorEntries = cache.get(descriptor);
         if (descriptorEntries == null) {
            descriptorEntries = new ConcurrentHashMap<>(1);
            cache.put(descriptor, descriptorEntries);
         }
         ((Map) descriptorEntries).put(key, created);
         return created;
      }
      return cached;
   }

   /**
    * Takes the value first, then row and column, unlike getValue.
    */
   public final void setValue(float value, int row, int column) {
      ((Float[]) ((ValueRow[]) this.target)[row].values)[column] = value;
   }

   // Removes the largest value from the max-heap, along with any duplicates of it.
   public final int pop() {
      List heap = (List) this.target;
      if (!(heap.size() > 0)) {
         // Popping an empty heap fails through Checks.fail.
         Checks.fail("Set is empty".toString());
         throw null;
      }
      int top = ((Number) heap.get(0)).intValue();
      // Repeats while the root still equals the popped value, so every copy of the maximum goes.
      // With [5,3,4,3], pops return 5, then 4, then 3, and the third pop empties the list.
      while (!heap.isEmpty() && ((Number) heap.get(0)).intValue() == top) {
         // The last element moves to the root before the last slot is removed. With one element
         // left, the root is replaced by itself and then removed.
         heap.set(0, jb.CollectionUtils.last(heap));
         heap.remove(heap.size() - 1);
         int size = heap.size();
         // Only slots below size/2 have a child, so sift-down stops there.
         int half = heap.size() >>> 1;
         int index = 0;
         while (index < half) {
            int current = ((Number) heap.get(index)).intValue();
            // Children of slot i are 2i+1 (left) and 2i+2 (right).
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = ((Number) heap.get(left)).intValue();
            if (right < size) {
               int rightValue = ((Number) heap.get(right)).intValue();
               // The right child is chosen only if it is strictly larger, so ties go to the left.
               // The walk stops once the larger child is no larger than the current value.
               if (rightValue > leftValue) {
                  if (rightValue > current) {
                     heap.set(index, rightValue);
                     heap.set(right, current);
                     index = right;
                     continue;
                  }
                  break;
               }
            }
            if (leftValue <= current) {
               break;
            }
            heap.set(index, leftValue);
            heap.set(left, current);
            index = left;
         }
      }
      return top;
   }

   /**
    * Unlike the other writers, the value comes before the field number. The raw bits go through
    * the same call as writeFixed64.
    */
   public final void writeDouble(double value, int fieldNumber) throws IOException {
      androidx.datastore.preferences.protobuf.o output = (androidx.datastore.preferences.protobuf.o) this.target;
      output.M(fieldNumber, Double.doubleToRawLongBits(value));
   }

   public final void writeEnum(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).O(fieldNumber, value);
   }

   // Additive inverse modulo 65536
   public static int addInv(int x) {
      // x plus the result is 0 modulo 65536. For example, addInv(1) is 65535 and addInv(0) is 0.
      return 0 - x & 0xffff;
   }

   // Multiplication modulo 65537, where 0 stands for 65536
   public static int mul(int x, int y) {
      int result;
      // 0 stands for 65536, which is -1 modulo 65537, so the product is -y, that is 65537 - y.
      if (x == 0) {
         result = 65537 - y;
      } else if (y == 0) {
         result = 65537 - x;
      } else {
         // The unsigned 32-bit product may overflow int, but >>> and the mask still give its
         // correct high and low halves. Since 65536 is -1 modulo 65537, the product reduces to low
         // - high, plus 1 when negative. Example: 2*32768 gives low 0 and high 1, so the result is
         // 0, standing for 65536.
         int product = x * y;
         int low = product & 0xffff;
         int high = product >>> 16;
         result = low - high + (low < high ? 1 : 0);
      }
      // A result of 65536 masks to 0, keeping the encoding of 65536 as 0.
      return result & 0xffff;
   }

   // Multiplicative inverse modulo 65537
   public static int mulInv(int x) {
      // 0 (meaning 65536, or -1) and 1 are their own inverses.
      if (x < 2) {
         return x;
      }
      // Extended Euclid, taking its first step on 65537 directly and alternating between the two
      // remainders. For x = 2 this gives t0 = 32768 and y = 1, so the loop is skipped and the
      // result is 32769, and 2*32769 is 65538, which is 1 modulo 65537.
      int t0 = 65537 / x;
      int y = 65537 % x;
      int t1 = 1;
      while (y != 1) {
         int q = x / y;
         x %= y;
         t1 = q * t0 + t1 & 0xffff;
         if (x == 1) {
            return t1;
         }
         q = y / x;
         y %= x;
         t0 = q * t1 + t0 & 0xffff;
      }
      // 65537 - t0 and 1 - t0 agree once masked to 16 bits, so this gives the positive inverse.
      return 1 - t0 & 0xffff;
   }

   public final void writeFixed32(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).K(fieldNumber, value);
   }

   public final void writeFixed64(int fieldNumber, long value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).M(fieldNumber, value);
   }

   /**
    * writeEnum uses the same call, just as writeInt64 and writeUInt64 share one call.
    */
   public final void writeInt32(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).O(fieldNumber, value);
   }

   public final void writeMessage(int fieldNumber, h1_2 schema, Object message) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).Q(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) message, schema);
   }

   public final void writeUInt32(int fieldNumber, int value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).V(fieldNumber, value);
   }

   public final void writeUInt64(int fieldNumber, long value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).X(fieldNumber, value);
   }

   @Override
   public final Type responseType() {
      return (Type) this.target;
   }

   /**
    * The allMenusAreClosing flag is ignored, and the delegate always closes the given menu.
    */
   @Override
   public final void onCloseMenu(j.MenuModel menu, boolean allMenusAreClosing) {
      ((DelegateImpl) this.target).closeMenu(menu);
   }

   /**
    * 64-bit blocks, matching the 8-byte bounds checks in processBlock.
    */
   @Override
   public final int getBlockSize() {
      return 8;
   }

   @Override
   public final String getAlgorithmName() {
      return "IDEA";
   }

   // Reads a big-endian 16-bit word
   public final int bytesToWord(int offset, byte[] bytes) {
      // The 0xff00 mask drops the sign extension of the high byte. Bytes 0xFF and 0xFE give 65534.
      return (bytes[offset] << 8 & 0xff00) + (bytes[offset + 1] & 0xff);
   }

   // Expands a key (left-padded with zeros to 16 bytes) into the 52 encryption subkeys
   public final int[] expandKey(byte[] keyBytes) {
      // Keys shorter than 16 bytes are left-padded with zeros, and only the first 16 bytes of a
      // longer key are read. Subkeys 0..7 are the key's eight words. Each later group of eight is
      // the previous 128 bits rotated left by 25, so word p takes the low 7 bits of the previous
      // group's word p+1 and the top 9 bits of word p+2.
      int[] key = new int[52];
      if (keyBytes.length < 16) {
         byte[] padded = new byte[16];
         System.arraycopy(keyBytes, 0, padded, 16 - keyBytes.length, keyBytes.length);
         keyBytes = padded;
      }
      for (int i = 0; i < 8; i++) {
         key[i] = bytesToWord(i * 2, keyBytes);
      }
      for (int i = 8; i < 52; i++) {
         int position = i & 7;
         if (position < 6) {
            key[i] = ((key[i - 7] & 0x7f) << 9 | key[i - 6] >> 7) & 0xffff;
         } else if (position == 6) {
            key[i] = ((key[i - 7] & 0x7f) << 9 | key[i - 14] >> 7) & 0xffff;
         } else {
            key[i] = ((key[i - 15] & 0x7f) << 9 | key[i - 14] >> 7) & 0xffff;
         }
      }
      return key;
   }

   /**
    * Returns the row itself, so changes made through it show up in getValue.
    */
   public final ValueRow row(int index) {
      return ((ValueRow[]) this.target)[index];
   }

   /**
    * The key schedule stays in place, so the engine stays ready to use after a reset.
    */
   @Override
   public final void reset() {
   }

   public final void writeBool(int fieldNumber, boolean value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).G(fieldNumber, value);
   }

   public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.h_2 value) throws IOException {
      ((androidx.datastore.preferences.protobuf.o) this.target).I(fieldNumber, value);
   }
}
