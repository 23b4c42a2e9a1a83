package com.soltadex.authentication;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.soltadex.omgcampaign.view.LoginActivity;
import com.soltadex.utility.ToastUtils;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Fingerprint login: a key in the device's key store that only a scanned fingerprint unlocks, and
 * the scan that logs in with the saved credentials.
 */
public class FingerPrintHandler extends FingerprintManager.AuthenticationCallback {

	private static final String LOG_TAG = "FingerPrintHandler";

	private static final String KEY_STORE = "AndroidKeyStore";

	private static final String KEY_NAME = "omg_campaign_finger_print";

	private final Context mContext;

	private KeyStore mKeyStore;

	private CancellationSignal mCancellationSignal;

	public Cipher cipher;

	public FingerPrintHandler(Context context) {
		mContext = context;
	}

	public void generateKey() {
		try {
			mKeyStore = KeyStore.getInstance(KEY_STORE);
			mKeyStore.load(null);
			KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
			keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
					KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
					.setUserAuthenticationRequired(true)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
					.build());
			keyGenerator.generateKey();
		} catch (Exception e) {
			Log.e(LOG_TAG, "generateKey()", e);
		}
	}

	/**
	 * @return false when the key can't be used, for example after new fingerprints were enrolled
	 */
	public boolean cipherInit() {
		try {
			cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
					+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
			mKeyStore.load(null);
			cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) mKeyStore.getKey(KEY_NAME, null));
			return true;
		} catch (Exception e) {
			Log.e(LOG_TAG, "cipherInit()", e);
			return false;
		}
	}

	public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
		mCancellationSignal = new CancellationSignal();
		manager.authenticate(cryptoObject, mCancellationSignal, 0, this, null);
	}

	/**
	 * Cancels a running scan, for example when the login screen is destroyed.
	 */
	public void stopAuth() {
		if (mCancellationSignal != null) {
			mCancellationSignal.cancel();
			mCancellationSignal = null;
		}
	}

	@Override
	public void onAuthenticationError(int errorCode, CharSequence errorString) {
		ToastUtils.showToast(mContext, String.valueOf(errorString));
	}

	@Override
	public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
		ToastUtils.showToast(mContext, String.valueOf(helpString));
	}

	@Override
	public void onAuthenticationFailed() {
		ToastUtils.showToast(mContext, "Fingerprint not recognised");
	}

	@Override
	public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
		((LoginActivity) mContext).loginToAccount();
	}
}
