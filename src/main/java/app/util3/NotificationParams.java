/*
 * Holds a type code and one untyped data object, and most methods cast that object to the class
 * they need, so a caller must use only the methods that match how the instance was built; a
 * mismatched pairing fails at the cast. Bundle-backed instances read push message fields, looking
 * up a "gcm.n." key under its "gcm.notification." form when the short key is absent, and parse
 * values as booleans, ints, JSON arrays or localized resource strings. Other instances complete a
 * TaskSource once, compute an X25519 shared secret from a stored private key, forward toolbar menu
 * and view pager events, pad views by window insets, and write network cache files into a cache
 * subdirectory.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.q_2;
import androidx.appcompat.widget.t3_2;
import androidx.appcompat.widget.x1_2;
import androidx.databinding.e_2;
import androidx.viewpager2.widget.ViewPager2;

import insets.InsetsPadding;

import com.google.android.gms.wallet.IsReadyToPayRequest;

import app.compat.IncludedLayouts;
import compat.ToolbarCallbackHolder;

import tasks.TaskSource;

import view.ViewCompatUtil;
import view.WindowInsetsListener;
import view.InsetsCompat;
import view.ViewCompatStatic;

import security.SharedSecret;

import menu.ResponseCallback;
import menu.MenuBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.WeakHashMap;

import math.ResultFactory;

import org.bouncycastle.crypto.c0_2;
import org.bouncycastle.crypto.h_2;
import org.json.JSONArray;
import org.json.JSONException;

import app.auth.signature.DataHolder;

import agreement.KeyAgreement;
import agreement.AgreementParams;
import agreement.PublicKeyParams;

import app.databinding.CategorySelectBindingImpl;
import app.databinding.SignUpBinding2;
import app.databinding.ForgotPasswordBinding;

import pages.PagerHolder;

import pager.PageChangeListener;

import bindings.TextBindingAdapter;
import callbacks.CompletionNotifier;
import listeners.MenuItemClickHandler;
import inflate.InflateListener;
import provider.ContextHolder;
import store.ByteStore;
import content.ClipInfoApi25;

@SuppressWarnings ({ "ReturnOfNull", "AccessingNonPublicFieldOfAnotherObject", "AbstractMethodOverridesConcreteMethod", "AbstractMethodOverridesAbstractMethod", "FieldHasSetterButNoGetter", "FieldHasGetterButNoSetter", "AutoUnboxing", "ImplementationSwitchedOnVersion" })
public final class NotificationParams implements x1_2, ResponseCallback, WindowInsetsListener, SharedSecret, PageChangeListener, c0_2, e_2 {
	// True only when the "e" field equals "1" under either the short or the long key prefix; any
	// other value or a missing key yields false.
	public static boolean hasNotificationFlag(final Bundle data) {
		return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
	}

	// Removes the six-character "gcm.n." prefix for log messages, e.g. "gcm.n.title" becomes
	// "title"; other keys come back unchanged.
	public static String stripPrefix(final String key) {
		return key.startsWith("gcm.n.") ? key.substring(6) : key;
	}

	// What data holds depends on type; no method checks type before casting, so data must hold the
	// class the called method expects.
	public Object	data;
	public int	type;

	public NotificationParams(final int type, final Object data) {
		this.type = type;
		this.data = data;
	}

	// Type 18 with null data, which init or a direct field write must fill before any method that
	// dereferences data is used.
	public NotificationParams() {
		this(18, null);
	}

	// Only the type is stored; the digest argument is not kept and data stays null.
	public NotificationParams(final int type, final org.bouncycastle.jcajce.provider.digest.a_2 spec) {
		this.type = type;
	}

	public NotificationParams(final Bundle data) {
		this.type = 14;
		// Works on a copy of the bundle, so later changes to the caller's bundle do not reach
		// getString or toAnalyticsBundle.
		this.data = new Bundle(data);
	}

	public NotificationParams(final ContentInfo data2) {
		this.type = 6;
		// getClass() throws NullPointerException on a null argument, so a null ContentInfo is
		// rejected here rather than at a later cast.
		data2.getClass();
		this.data = data2;
	}

	// Type 13 gets a fresh TaskSource for the completeHandling methods, type 5 a g_2 built with 0
	// on API 28 and later and with 1 below, and any other type a new ByteStore read through
	// getDataStore.
	public NotificationParams(final int i, final int i2) {
		this.type = i;
		switch (i) {
		case 13:
		{ this.data = new TaskSource(); }
		break;
		case 5:
			this.data = (Build.VERSION.SDK_INT >= 28) ? new androidx.datastore.preferences.protobuf.g_2(0) : new androidx.datastore.preferences.protobuf.g_2(1);
			break;
		default:
		{ this.data = new ByteStore(); }
		}
	}

	public NotificationParams(final IsReadyToPayRequest data2) {
		this.type = 10;
		this.data = data2;
	}

	public NotificationParams(final int i) {
		this.type = 15;
		// Sizes the map so i entries fit under the default 0.75 load factor: i = 12 gives (int)
		// (12 / 0.75 + 1) = 17; below 3 it uses i + 1, and from 2^30 upward it caps at
		// Integer.MAX_VALUE.
		this.data = new LinkedHashMap(i < 3 ? i + 1 : i < 1073741824 ? (int) (i / 0.75f + 1.0f) : Integer.MAX_VALUE);
	}

	public NotificationParams(final Uri uri, final ClipDescription clipDescription, final Uri uri2) {
		this.type = 7;
		// API 25 and later wrap the three values in ClipInfoApi25; lower levels pass them to
		// IncludedLayouts with an extra argument of 5.
		if (Build.VERSION.SDK_INT >= 25) this.data = new ClipInfoApi25(uri, clipDescription, uri2);
		else this.data = new IncludedLayouts(uri, clipDescription, uri2, 5);
	}

	// Completes the task with an error at most once: the complete flag is tested and set under the
	// lock, so a second call, or one after completeHandlingRegistration, returns without
	// notifying; the listener is notified outside the lock.
	public void completeHandlingException(final Exception exception) {
		final var taskCompletionSource = (TaskSource) this.data;
		synchronized (taskCompletionSource.lock) {
			if (taskCompletionSource.complete) return;
			taskCompletionSource.complete = true;
			taskCompletionSource.exception = exception;
		}
		((CompletionNotifier) taskCompletionSource.listener).notifyComplete(taskCompletionSource);
	}

	// Same once-only rule as completeHandlingException, but it stores a result value instead of an
	// exception.
	public void completeHandlingRegistration(final Object value) {
		final var taskCompletionSource = (TaskSource) this.data;
		synchronized (taskCompletionSource.lock) {
			if (taskCompletionSource.complete) return;
			taskCompletionSource.complete = true;
			taskCompletionSource.result = value;
		}
		((CompletionNotifier) taskCompletionSource.listener).notifyComplete(taskCompletionSource);
	}

	// Reads the first 32 bytes of the public value and writes a 32-byte shared secret into out,
	// which needs at least 32 bytes; data must be the KeyAgreement stored by init.
	@Override
	public void computeSharedSecret(final AgreementParams cipherParams, final byte[] out) {
		final var privateKey = (KeyAgreement) this.data;
		final var publicKeyParams = (PublicKeyParams) cipherParams;
		final byte[] array = new byte[32];
		System.arraycopy(publicKeyParams.value, 0, array, 0, 32);
		// decode and clamp the private scalar
		final int[] array2 = new int[8];
		// Packs the 32 key bytes little-endian into eight ints, bytes 0 to 3 forming word 0 with
		// byte 0 lowest; the top byte needs no mask because shifting by 24 pushes its
		// sign-extended bits out.
		for (int i = 0; i < 8; ++i) array2[i] = (privateKey.key[i * 4 + 0] & 0xFF) | (privateKey.key[i * 4 + 0 + 1] & 0xFF) << 8
				| (privateKey.key[i * 4 + 0 + 2] & 0xFF) << 16 | privateKey.key[i * 4 + 0 + 2 + 1] << 24;
		// Clearing the low three bits makes the scalar a multiple of 8.
		array2[0] &= 0xFFFFFFF8;
		final int[] array3 = array2;
		final int n = 7;
		// Clears bit 255, the top bit of word 7.
		array3[n] &= Integer.MAX_VALUE;
		final int[] array4 = array2;
		final int n2 = 7;
		// Sets bit 254, so every scalar has the same highest bit and the ladder runs a fixed
		// number of steps.
		array4[n2] |= 0x40000000;
		final int[] iArray = new int[10];
		ResultFactory.unpackField(0, 0, array, iArray);
		ResultFactory.unpackField(16, 5, array, iArray);
		iArray[9] &= 0x00FFFFFF;
		int[] iArray2 = new int[10];
		ResultFactory.squareBlock(0, 0, iArray, iArray2);
		final int[] e2 = new int[10];
		e2[0] = 1;
		int[] a = new int[10];
		a[0] = 1;
		int[] b2 = new int[10];
		int[] iArray6 = new int[10];
		final int[] c = new int[10];
		int n3 = 1;
		// Each pass decrements n4 before reading, so bits 253 down to 2 are read; n3 keeps the
		// previous bit so the points are swapped only when consecutive bits differ.
		int n4 = 254;
		// Montgomery ladder over the scalar bits
		do {
			ResultFactory.addField(a, b2, iArray6, a);
			ResultFactory.addField(iArray2, e2, b2, iArray2);
			ResultFactory.multiplyField(iArray6, iArray2, iArray6);
			ResultFactory.multiplyField(a, b2, a);
			ResultFactory.squareField(b2, b2);
			ResultFactory.squareField(iArray2, iArray2);
			ResultFactory.subtractField(b2, iArray2, c);
			ResultFactory.copyField(c, e2);
			ResultFactory.multiplyStep(e2, iArray2, e2);
			ResultFactory.multiplyField(e2, c, e2);
			ResultFactory.multiplyField(iArray2, b2, iArray2);
			ResultFactory.addField(iArray6, a, a, b2);
			ResultFactory.squareField(a, a);
			ResultFactory.squareField(b2, b2);
			ResultFactory.multiplyField(b2, iArray, b2);
			--n4;
			// Picks bit n4 of the clamped scalar from word n4 / 32 at position n4 % 32, e.g. n4 =
			// 253 reads word 7, bit 29.
			final int a2 = array2[n4 >>> 5] >>> (n4 & 0x1F) & 0x1;
			final int n5 = n3 ^ a2;
			// Both swap calls run on every pass whatever n5 is, leaving the choice to
			// conditionalSwap instead of a branch on key bits.
			ResultFactory.conditionalSwap(n5, iArray2, a);
			ResultFactory.conditionalSwap(n5, e2, b2);
			n3 = a2;
		} while (n4 >= 3);
		// Bits 2, 1 and 0 are zero after clamping, so the last three steps only double the first
		// point instead of running the full ladder step.
		for (int j = 0; j < 3; ++j) {
			final int[] e3 = new int[10];
			final int[] c2 = new int[10];
			ResultFactory.addField(iArray2, e2, e3, c2);
			ResultFactory.squareField(e3, e3);
			ResultFactory.squareField(c2, c2);
			ResultFactory.multiplyField(e3, c2, iArray2);
			ResultFactory.subtractField(e3, c2, e3);
			ResultFactory.copyField(e3, e2);
			ResultFactory.multiplyStep(e2, c2, e2);
			ResultFactory.multiplyField(e2, e3, e2);
		}
		// Divides the first coordinate by the second, as an inverse then a multiply, and reduces
		// the limbs before packing them into out in two halves that mirror the unpacking.
		ResultFactory.invertField(e2, e2);
		ResultFactory.multiplyField(iArray2, e2, iArray2);
		ResultFactory.reduceField(iArray2);
		ResultFactory.packField(0, 0, out, iArray2);
		ResultFactory.packField(5, 16, out, iArray2);
		int n6 = 0;
		// ORs all 32 output bytes together, so the sum is zero only when every byte is zero.
		for (int k = 0; k < 32; ++k) n6 |= out[0 + k];
		final boolean b = n6 == 0;
		// !(b ^ true) equals b, so the exception is thrown exactly when the output is all zero
		// bytes.
		if (!(b ^ true)) throw new IllegalStateException("X25519 agreement failed");
	}

	// Pushes the binding's current input text into its view model's inputText live data, choosing
	// the binding class by type: 20 for ForgotPasswordBinding, 19 for CategorySelectBindingImpl,
	// any other for SignUpBinding2; a missing view model or live data makes the call a no-op.
	@Override
	public void g() {
		switch (this.type) {
		case 20: {
			final String text = TextBindingAdapter.getText(((ForgotPasswordBinding) this.data).input);
			final var forgotPasswordViewModel = ((ForgotPasswordBinding) this.data).viewModel;
			if (null == forgotPasswordViewModel) return;
			final var liveData = forgotPasswordViewModel.inputText;
			if (null == liveData) return;
			liveData.setValue(text);
			break;
		}
		case 19: {
			final String text = TextBindingAdapter.getText(((CategorySelectBindingImpl) this.data).input);
			final var model = ((CategorySelectBindingImpl) this.data).viewModel;
			if (null == model) return;
			final var liveData = model.inputText;
			if (null == liveData) return;
			liveData.setValue(text);
			break;
		}
		default: {
			final String text = TextBindingAdapter.getText(((SignUpBinding2) this.data).input);
			final var signUpViewModel = ((SignUpBinding2) this.data).viewModel;
			if (null == signUpViewModel) return;
			final var liveData = signUpViewModel.inputText;
			if (null == liveData) return;
			liveData.setValue(text);
			break;
		}
		}
	}

	// Adds the bottom inset and the horizontal insets to the stored padding in place and applies
	// it; with layout direction 1 (right to left) the right inset goes to start and the left to
	// end, e.g. left to right with start 5 and left inset 10 gives start 15.
	@Override
	public InsetsCompat onApplyWindowInsets(final View view, final InsetsCompat insetsCompat, final InsetsPadding insetsPadding) {
		final int bottom = insetsPadding.bottom;
		insetsPadding.bottom = insetsCompat.getBottomInset() + bottom;
		final WeakHashMap viewMap = ViewCompatUtil.viewMap;
		final boolean isRtl = ViewCompatStatic.getLayoutDirection(view) == 1;
		final int left = insetsCompat.getLeftInset();
		final int right = insetsCompat.getRightInset();
		final int start = insetsPadding.start += isRtl ? right : left;
		final int end = insetsPadding.end += isRtl ? left : right;
		ViewCompatStatic.setPaddingRelative(view, start, insetsPadding.top, end, insetsPadding.bottom);
		return insetsCompat;
	}

	// For type 2, the panel with id 108 is closed when the toolbar's menu presenter Q1 exists and
	// its j() returns true; otherwise the menu is opened only if onPreparePanel accepts it. Other
	// types forward the event to the ActionMenuView's S1 callback when it is set.
	@Override public void onMenuModeChange(final MenuBuilder menuBuilder) {
		switch (this.type) {
		case 2:
		{
			boolean b = false;
			final ActionMenuView mActionMenuView = ((ToolbarCallbackHolder) this.data).decorToolbar.toolbar.c;
			if (null != mActionMenuView) {
				final var mActionMenuPresenter = mActionMenuView.Q1;
				if (null != mActionMenuPresenter && mActionMenuPresenter.j()) {
					b = true;
				}
			}
			if (b) {
				((ToolbarCallbackHolder) this.data).windowCallback.onPanelClosed(108, menuBuilder);
			}
			else if (((ToolbarCallbackHolder) this.data).windowCallback.onPreparePanel(0, null, menuBuilder)) {
				((ToolbarCallbackHolder) this.data).windowCallback.onMenuOpened(108, menuBuilder);
			}
		}
		break;
		default:
			final ResponseCallback callback = ((ActionMenuView) this.data).S1;
			if (null != callback) callback.onMenuModeChange(menuBuilder);
			break;
		}
	}

	// Type 2 never handles clicks. Otherwise the click goes through the ActionMenuView's X1
	// listener, cast to a DataHolder wrapping a Toolbar: it counts as handled when the toolbar's
	// d2.a accepts the item, else when the window callback behind f2 selects it; no X1 listener
	// gives false.
	@Override public boolean onMenuItemClick(final MenuBuilder menuBuilder, final MenuItem menuItem) {
		switch (this.type) {
		case 2:
			return false;
		default: {
			boolean handled = false;
			final q_2 listener = ((ActionMenuView) this.data).X1;
			if (null != listener) {
				final var holder = (DataHolder) listener;
				boolean selected;
				if (((Toolbar) holder.target).d2.a(menuItem)) selected = true;
				else {
					final t3_2 toolbarListener = ((Toolbar) holder.target).f2;
					selected = null != toolbarListener ? ((ToolbarCallbackHolder) ((MenuItemClickHandler) toolbarListener).target).windowCallback.onMenuItemSelected(0, menuItem) : false;
				}
				if (selected) handled = true;
			}
			return handled;
		}
		}
	}

	// Aims one item before the page shown by the passed view and moves holder.pager there with
	// c(item, true) only when its O1 flag is set; true is returned either way.
	@Override
	public boolean onPreviousPage(final View view) {
		final ViewPager2 pager = (ViewPager2) view;
		final var holder = (PagerHolder) this.data;
		final int item = pager.getCurrentItem() - 1;
		final ViewPager2 target = holder.pager;
		if (target.O1) target.c(item, true);
		return true;
	}

	// "1" or any case of "true" counts as true; a missing key gives null, which parseBoolean
	// treats as false.
	public boolean getBoolean(final String key) {
		final String value = this.getString(key);
		return "1".equals(value) || Boolean.parseBoolean(value);
	}

	// Gives null for a missing or empty value and for text that is not an int, e.g. "12a"; only
	// the parse failure is logged, under the prefix-stripped key.
	public Integer getInteger(final String key) {
		final String value = this.getString(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				return Integer.parseInt(value);
			}
			catch (final NumberFormatException e) {
				final String name = stripPrefix(key);
				final int length = String.valueOf(name).length();
				final int length1 = String.valueOf(value).length();
				Log.w("NotificationParams",
						new StringBuilder(length + 38 + length1).append("Couldn't parse value of ").append(name)
						.append("(").append(value).append(") into an int").toString());
				return null;
			}
		}
		return null;
	}

	// Same contract as getInteger: null for an absent, empty or malformed value, logging only the
	// malformed case.
	public JSONArray getJSONArray(final String key) {
		final String value = this.getString(key);
		if (!TextUtils.isEmpty(value)) {
			try {
				return new JSONArray(value);
			}
			catch (final JSONException e) {
				final String name = stripPrefix(key);
				final int length = String.valueOf(name).length();
				final int length1 = String.valueOf(value).length();
				Log.w("NotificationParams",
						new StringBuilder(length + 50 + length1).append("Malformed JSON for key ").append(name)
						.append(": ").append(value).append(", falling back to default").toString());
				return null;
			}
		}
		return null;
	}

	// Prefers the literal value; otherwise looks up the string resource named by key + "_loc_key"
	// (e.g. "gcm.n.title_loc_key") and formats it with the strings in key + "_loc_args". Gives
	// null when no locale key is set, the resource is missing, or the arguments do not fill the
	// format.
	public String getLocalizedString(final Resources resources, final String packageName, final String key) {
		final String value = this.getString(key);
		if (!TextUtils.isEmpty(value)) return value;
		final String locKey = this.getString(key.concat("_loc_key"));
		final boolean empty = TextUtils.isEmpty(locKey);
		String localized = null;
		if (!empty) {
			final int identifier = resources.getIdentifier(locKey, "string", packageName);
			if (0 == identifier) {
				final String name = stripPrefix(key.concat("_loc_key"));
				final int length = String.valueOf(name).length();
				final int length1 = key.length();
				Log.w("NotificationParams",
						new StringBuilder(length + 49 + length1).append(name).append(" resource not found: ").append(key)
						.append(" Default value will be used.").toString());
			}
			else {
				final JSONArray array = this.getJSONArray(key.concat("_loc_args"));
				final String[] args;
				if (null == array) args = null;
				else {
					final int length = array.length();
					args = new String[length];
					// optString turns each element into text, so numbers become their string form.
					for (int i = 0; i < length; i++) args[i] = array.optString(i);
				}
				// Without an arguments array the resource text is returned unformatted.
				if (null == args) localized = resources.getString(identifier);
				else {
					try {
						localized = resources.getString(identifier, args);
					}
					catch (final MissingFormatArgumentException e) {
						final String name = stripPrefix(key);
						final String argsText = Arrays.toString(args);
						final int length = String.valueOf(name).length();
						final int length1 = String.valueOf(argsText).length();
						Log.w("NotificationParams",
								new StringBuilder(length + 58 + length1).append("Missing format argument for ")
								.append(name).append(": ").append(argsText).append(" Default value will be used.").toString(),
								e);
					}
				}
			}
		}
		return localized;
	}

	// When the key is absent and starts with "gcm.n.", retries its long form, e.g. "gcm.n.body"
	// becomes "gcm.notification.body"; the long form is used only if present, so a value under
	// neither key still gives null.
	public String getString(String key) {
		final BaseBundle bundle = (Bundle) this.data;
		if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
			final String altKey;
			if (!key.startsWith("gcm.n.")) altKey = key;
			else altKey = key.replace("gcm.n.", "gcm.notification.");
			if (((Bundle) this.data).containsKey(altKey)) key = altKey;
		}
		return bundle.getString(key);
	}

	@Override
	public String toString() {
		switch (this.type) {
		case 6:
			return "ContentInfoCompat{" + (ContentInfo) this.data + "}";
		default:
			return super.toString();
		}
	}

	// Sets the view to GONE (8) only when it has a parent, but notifies the listener with state 0
	// either way.
	public void hideView(final View view) {
		if (null != view.getParent()) view.setVisibility(8);
		((InflateListener) this.data).onStateChanged(0);
	}

	// keeps only analytics keys and the sender
	public Bundle toAnalyticsBundle() {
		// Walks the original's keys while removing from the copy, so the loop never changes the
		// set it iterates.
		final Bundle bundle = new Bundle((Bundle) this.data);
		for (final String key : ((Bundle) this.data).keySet()) {
			if (!key.startsWith("google.c.a.") && !key.equals("from")) bundle.remove(key);
		}
		return bundle;
	}

	// Stores the private key that computeSharedSecret reads; the cast fails for any other
	// parameter class.
	@Override public void init(final h_2 cipherParams) {
		this.data = (KeyAgreement) cipherParams;
	}

	// Copies the stream into the temporary-named cache file in 1024-byte chunks and returns that
	// file; both streams are closed even when a read or write fails, and an existing file of that
	// name is overwritten.
	public File writeTempCacheFile(final String key, final InputStream inputStream, final CacheFormat format) throws IOException {
		final var fileName = getCacheFileName(key, format, true);
		final var image = new File(this.getCacheDirectory(), fileName);
		try {
			final OutputStream output = new FileOutputStream(image);
			try {
				final byte[] buffer = new byte[1024];
				int read;
				while (-1 != (read = inputStream.read(buffer)))

					output.write(buffer, 0, read);

				output.flush();
			}
			finally {
				output.close();
			}
		}
		finally {
			inputStream.close();
		}
		return image;
	}

	// Strips every run of non-word characters from the key: key "a.b/x-1" with JSON and temporary
	// true gives "lottie_cache_abx1.temp.json".
	public static String getCacheFileName(final String key, final CacheFormat format, final boolean temporary) {
		return new StringBuilder("lottie_cache_").append(key.replaceAll("\\W+", ""))
				.append(temporary ? format.tempExtension() : format.extension).toString();
	}

	// a, j, i and k return the clip, the ContentInfo itself, its flags and its source, so they
	// need a type 6 instance.
	@Override public ClipData a() {
		return ((ContentInfo) this.data).getClip();
	}

	@Override public ContentInfo j() {
		return (ContentInfo) this.data;
	}

	@Override public int i() {
		return ((ContentInfo) this.data).getFlags();
	}

	// Deletes a plain file named "lottie_network_cache" first, since one would block creating the
	// directory of that name under the app cache dir.
	public File getCacheDirectory() {
		final var contextHolder = (ContextHolder) this.data;
		final var cacheDirectory = new File(contextHolder.context.getCacheDir(), "lottie_network_cache");
		if (cacheDirectory.isFile()) cacheDirectory.delete();
		if (!cacheDirectory.exists()) cacheDirectory.mkdirs();
		return cacheDirectory;
	}

	@Override public int k() {
		return ((ContentInfo) this.data).getSource();
	}

	public ByteStore getDataStore() {
		return (ByteStore) this.data;
	}

	@Override public int l() {
		return 32;
	}

	// Needs data to be a Map, as built by the single-int constructor (type 15); putting a key
	// again replaces the earlier value.
	public void putNestedValue(final Serializable key, final Object value) { ((Map) this.data).put(key, value); }
}
