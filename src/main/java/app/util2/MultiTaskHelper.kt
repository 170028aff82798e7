/*
 * Implements many unrelated callback and flow interfaces in one class, and every method works on
 * target cast to the type that method expects. The type code picks a branch only in collect, a, f
 * and b. The other methods ignore type, so target's runtime type alone decides whether a call
 * works or throws ClassCastException. encryptWithKeystore also writes target, replacing whatever
 * it held with the IV, and its callers read the IV from target straight after the call.
 */
package app.util2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import android.view.GestureDetector
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.io.Serializable
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import m9.g2

/**
 * Helper whose behaviour depends on [type]; [target] holds the object that behaviour works on.
 */
class MultiTaskHelper @JvmOverloads constructor(
    val type: Int,
    var target: Any? = null
    ) : u1.c_2, w3.o0_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener, w3.n0_2, y8.j, ya.v_2, Flow<Any?> {
    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) :
            this(0, GestureDetector(context, listener, handler))

    constructor(typefaceProvider: v6.b_2) : this(18, typefaceProvider)

    constructor() : this(4) {
        // Set after the delegating call because this cannot be passed inside the this(...)
        // argument list.
        target = v0.e_2(this)
    }

    /**
     * Type 21 keeps a suspending block that collect() later runs against a collector.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(21, block)

    private fun consumeEvent(event: y8.n_2) {}

    /**
     * Maps a profile installer result code to its constant name for logging, then stores the code
     * as the result code of the receiver held in target. Codes 6 to 8 log at error level with data
     * cast to Throwable, so data must be a Throwable or null for them. Other codes log at debug
     * level, and codes missing from the table, such as 9, log an empty message. Example: c(7, e)
     * logs RESULT_IO_EXCEPTION with e's stack trace.
     */
    override fun c(resultCode: Int, data: Serializable?) {
        var resultName = ""
        when (resultCode) {
            1 -> {
                resultName = "RESULT_INSTALL_SUCCESS"
            }

            2 -> {
                resultName = "RESULT_ALREADY_INSTALLED"
            }

            3 -> {
                resultName = "RESULT_UNSUPPORTED_ART_VERSION"
            }

            4 -> {
                resultName = "RESULT_NOT_WRITABLE"
            }

            5 -> {
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }

            6 -> {
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }

            7 -> {
                resultName = "RESULT_IO_EXCEPTION"
            }

            8 -> {
                resultName = "RESULT_PARSE_EXCEPTION"
            }

            10 -> {
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }

            11 -> {
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (data as Throwable?))
        } else {
            Log.d("ProfileInstaller", resultName)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Ignores type and always forwards to target as a ya.x_2.
     */
    override fun getValue(): Any? {
        return (target as ya.x_2).getValue()
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            20 -> {
                (target as ya.x_2).collect(collector)
            }
            else -> {
                // The stored block runs against a za.q_2 built from the collector and the caller's
                // coroutine context; the finally block releases it even if the block throws or is
                // cancelled.
                val safeCollector = za.q_2(collector, coroutineContext)
                try {
                    (target as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }

    override fun a(): Any? {
        when (type) {
            8 -> {
                return w3.d_2((target as w3.c_2).a as w3.c_2)
            }
            11 -> {
                val dispatcher = w3.z_2.b
                w3.a0_2.c(dispatcher)
                return w3.m_2(target as MultiTaskHelper, dispatcher)
            }
            else -> {
                // A null target throws IllegalStateException with no message.
                val delegate = target as w3.m0_2?
                if (delegate == null) {
                    throw IllegalStateException()
                }
                return delegate.a()
            }
        }
    }

    /**
     * Returns null for every index, as i does; k always returns false.
     */
    fun g(i: Int): v0.d_2? {
        return null
    }

    fun i(i: Int): v0.d_2? {
        return null
    }

    override fun f(event: y8.n_2) {
        when (type) {
            17 -> {}

            else -> {
                val tabsHolder = target as y8.y_2
                // Returns without acting while the holder's J or K is null; otherwise event.b
                // indexes K directly, so an out-of-range position throws.
                if (tabsHolder.J == null) return
                val position: Int = event.b
                val items: List<*>? = tabsHolder.K
                if (items != null) {
                    val action: g2? = (items[position] as n7.a_2?)?.let { it.a.c }
                    if (action != null) {
                        val binder = (tabsHolder.J as y8.e_2).a.i
                        if (action.e != null) {
                            h8.a_2.a
                        }
                        val bindingContext = binder.a
                        val divView = bindingContext.a
                        binder.b.a(
                            divView,
                            bindingContext.b,
                            action,
                            "click",
                            divView?.getActionHandler()
                        )
                    }
                }
            }
        }
    }

    /**
     * Type 17 moves target straight to the event's position; other types go through the holder's J
     * and do nothing while it is null.
     */
    override fun b(event: y8.n_2) {
        when (type) {
            17 -> {
                val position: Int = event.b
                (target as h2.h_2).setCurrentItem(position)
            }
            else -> {
                val listener = (target as y8.y_2).J
                if (listener != null) {
                    val position: Int = event.b
                    (listener as y8.e_2).a.c.setCurrentItem(position)
                }
            }
        }
    }

    fun k(i1: Int, i2: Int, bundle: Bundle?): Boolean {
        return false
    }

    /**
     * The load failure is passed to the dismissed listener held in target, so a failed load and a
     * dismissal end in the same callback.
     */
    override fun onConsentFormLoadFailure(e: FormError) {
        (target as ConsentForm.OnConsentFormDismissedListener).onConsentFormDismissed(e)
    }

    /**
     * The loaded form is published through the AtomicReference held in target for whatever reads
     * it later.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (target as AtomicReference<ConsentForm>).set(form)
    }

    /**
     * Each call generates a new AES-GCM key under alias in the Android keystore; decrypting the
     * result needs that key and the IV left in target.
     */
    fun encryptWithKeystore(alias: String, textToEncrypt: String): ByteArray {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val algorithmParameterSpec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(algorithmParameterSpec)
        val key = keyGenerator.generateKey()
        // No IV is passed because keystore keys require randomized encryption by default, so the
        // cipher picks a random IV, which the next line reads back.
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // the IV of this encryption is kept in target
        target = cipher.iv
        val textBytes = textToEncrypt.toByteArray(Charset.forName("UTF-8"))
        // The returned bytes are the ciphertext followed by the GCM authentication tag.
        return cipher.doFinal(textBytes)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }
}
