/*
 * Wraps a single `value` and uses the integer `kind` to decide how each of many interfaces treats
 * it, so one class can serve as a menu callback, delayed submenu opener, ad banner listener,
 * RenderScript blurrer, app set ID retry step, script forwarder or `ContentInfo` wrapper. Each
 * constructor fixes `kind` and stores a matching object. Later calls cast `value` to the type
 * their role expects, so calling a method meant for a different role throws `ClassCastException`.
 * `value` is a mutable field with no synchronization.
 */
package app.misc

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import api.AppSetIdException
import app.ui.MultiTypeHolder
import app.util2.ContentBuilderCompat
import app.util2.ContentInfoCompat
import app.util2.ContentInfoProvider
import banner.BannerEventSource
import clips.ClipSourceModel
import com.draderel.secretnotes.fragments.list.ListFragment
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.yandex.mobile.ads.impl.op2
import com.yandex.mobile.ads.impl.xq2
import extras.ExtrasStore
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import menus.MenuDelayedOpener
import menus.MenuItemHolder
import menus.MenuListener
import menus.MenuModel
import menus.MenuOpenEntry
import menus.MenuOpenRequest
import menus.MenuPresenterCallback
import options.ClipOptions
import org.json.JSONArray
import policy.TimeoutPolicy
import runnables.OpenRunnable
import scheduling.TaskPolicies
import script.ScriptHost
import script.ScriptResult
import sources.ClipSource
import widget.MenuHoverListener
import widget.MenuPresenterImpl
import widget.ScrollProgressListener

class MultiHolder : Continuation<Any?, Any?>, ContentInfoProvider, ClipSource, MenuPresenterCallback,
    MenuHoverListener, ScrollProgressListener,
    LevelPlayBannerListener, ScriptHost, MenuListener, BannerEventSource, ContentBuilderCompat {
    /**
     * The wrapped object, whose runtime type must match the casts made by the methods of the
     * current `kind`.
     */
    @JvmField
    var value: Any?
    @JvmField
    val kind: Int

    constructor(clip: ClipSourceModel, options: ClipOptions) {
        kind = 7
        value = clip
    }


    companion object {
        /**
         * Returns a new horizontally mirrored bitmap and leaves the source bitmap unchanged.
         */
        @JvmStatic
        fun mirrorBitmap(bitmap: Bitmap): Bitmap {
            val m = Matrix()
            // A negative x-scale mirrors the bitmap horizontally
            m.preScale(-1f, 1f)

            val flipped = Bitmap.createBitmap(
                bitmap, 0, 0,
                bitmap.width, bitmap.height, m, false
            )

            // 160 is the medium-density (mdpi) baseline, so the copy is tagged mdpi whatever the
            // source's density was.
            flipped.density = 160

            return flipped
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(input: ContentInfo) {
        kind = 29
        value = input
    }

    constructor(threadFactory: op2) {
        // Builds a cached-style pool with zero core threads, no practical thread cap and a
        // 60-second idle timeout. Because `SynchronousQueue` holds nothing, each submitted task
        // either reuses an idle thread or gets a new one from the supplied factory.
        value = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
        kind = 21
    }

    constructor(renderScript: RenderScript) {
        value = renderScript
        kind = 14
    }

    constructor(kind: Int, title: Boolean) {
        this.value = null
        this.kind = kind
    }

    constructor(clip: ClipData, size: Int) {
        value = xq2.g(clip, size)
        kind = 28
    }

    /**
     * Wraps the stream in a UTF-8 reader as kind 3; closing the stream is left to the caller.
     */
    constructor(reader: FileInputStream) : this(3, InputStreamReader(reader, Charsets.UTF_8))

    /**
     * Picks a default value per kind, e.g. `MultiHolder(24)` holds an empty `LinkedHashSet` and
     * `MultiHolder(5)` falls to the else branch and holds an empty `JSONArray`.
     */
    constructor(kind: Int) : this(
        kind, when (kind) {
            2 -> Uri.EMPTY
            9 -> TimeoutPolicy(TaskPolicies.fallback)
            24 -> LinkedHashSet<Any>()
            27 -> ExtrasStore()
            else -> JSONArray()
        }
    )

    /**
     * Kind 1 accepts only `JSONArray` and every other kind only `Uri`, matching the casts in
     * `getValue`.
     */
    override fun isValueValid(input: Any): Boolean {
        return when (kind) {
            1 -> input is JSONArray
            else -> input is Uri
        }
    }

    /**
     * Returns false for the presenter's own menu. Otherwise the item must be non-null, or
     * `checkNotNull` throws, and the answer comes from the presenter's callback, with false when
     * there is none.
     */
    override fun isMenuCurrent(menu: MenuModel): Boolean {
        var presenter = value as MenuPresenterImpl
        if (menu === presenter.menu) {
            return false
        }
        checkNotNull((menu as MenuItemHolder).item)
        return (presenter.callback)?.isMenuCurrent(menu) == true
    }

    override fun onMenuClosed(
        menu: MenuModel,
        allMenusAreClosing: Boolean
    ) {
        // Closing a submenu also closes its whole root menu before the presenter's callback hears
        // of it.
        if (menu is MenuItemHolder) menu.parentMenu.getRootMenu().close(false)
        var presenter = value as MenuPresenterImpl
        presenter.callback?.onMenuClosed(menu, allMenusAreClosing)
    }

    private fun handleMenuEvent(menu: MenuModel) {
    }

    override fun onAdLoaded(info: AdInfo?) {
        when (kind) {
            // Kind 16 holds the banner container itself; other kinds hold a `ListFragment` whose
            // `binding` must be non-null, or `!!` throws.
            16 -> (value as LinearLayout).visibility = View.VISIBLE
            else -> (value as ListFragment).binding!!.adLinearlayout.visibility = View.VISIBLE
        }
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        when (kind) {
            // `INVISIBLE` rather than `GONE` keeps the banner's layout space reserved.
            16 -> (value as LinearLayout).visibility = View.INVISIBLE
            else -> (value as ListFragment).binding!!.adLinearlayout.visibility = View.INVISIBLE
        }
    }

    private fun handleAdOpened(info: AdInfo?) {
    }

    private fun handleAdStop(info: AdInfo?) {
    }

    private fun handleAdClosed(info: AdInfo?) {
    }

    private fun handleAdStart(info: AdInfo?) {
    }

    override fun onAdScreenPresented(info: AdInfo?) {
    }

    override fun onAdScreenDismissed(info: AdInfo?) {
    }

    override fun onAdLeftApplication(info: AdInfo?) {
    }

    override fun onAdClicked(info: AdInfo?) {
    }

    private fun handleAdExpired(info: AdInfo?) {
    }

    private fun handleAdImpression(info: AdInfo?) {
    }

    private fun handleAdRequest(info: AdInfo?) {
    }

    private fun handleAdReward(info: AdInfo?) {
    }

    /**
     * A radius of 0 returns the same instance; otherwise a new bitmap is returned. Radii above 25
     * shrink the image instead, e.g. `i=50` gives radius 25 and ratio 2, so a 200x100 input comes
     * back as a blurred 100x50 bitmap, while `i=10` blurs a full-size copy at radius 10.
     */
    fun blurBitmap(bitmap: Bitmap, i: Int): Bitmap {
        if (i == 0) return bitmap

        // The blur intrinsic caps the radius at 25; larger radii downscale the bitmap instead
        var radius = i
        var ratio = 1f
        // `also` runs after 25 is produced, so the ratio is computed from the original `i`, not
        // the clamped radius.
        if (radius > 25) radius = 25.also {
            ratio = i * 1f / 25
        }

        // Copying even at ratio 1 keeps the caller's bitmap unmodified, since the blur result is
        // written into this bitmap.
        val scaledBitmap =
            if (ratio == 1f) bitmap.copy(bitmap.config, false) else Bitmap.createScaledBitmap(
                bitmap, (bitmap.width / ratio).toInt(), (bitmap.height / ratio).toInt(), false
            )

        var renderScript = value as RenderScript

        var tmpIn: android.renderscript.Allocation =
            android.renderscript.Allocation.createFromBitmap(renderScript, scaledBitmap)
        var tmpOut: android.renderscript.Allocation = Allocation.createTyped(renderScript, tmpIn.type)

        // `U8_4` is four unsigned bytes per pixel, the layout of ARGB_8888 bitmaps.
        var theIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setRadius(radius.toFloat())
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(scaledBitmap)

        // Frees the per-call native allocations; the `RenderScript` context in `value` is kept for
        // later calls.
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()

        return scaledBitmap
    }

    override fun getValue(): Any? {
        when (kind) {
            1 -> return value as JSONArray?
            else -> return value as Uri?
        }
    }

    /**
     * Forwards to the wrapped `ScriptHost`; `executeAsync` does the same.
     */
    override fun execute(name: String, args: ArrayList<Any?>): ScriptResult {
        return (value as ScriptHost).execute(name, args)
    }

    override fun executeAsync(method: String, args: ArrayList<Any?>): ScriptResult {
        return (value as ScriptHost).executeAsync(method, args)
    }

    /**
     * Successful, cancelled and non-`AppSetIdException` tasks pass through unchanged. Status 43000
     * and 15 become new failed tasks with readable messages, while 43001 to 43003 and 17 retry by
     * calling `getAppSetIdInfo` on the client stored in the holder's `extra`. Any other code
     * passes the original task through.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful || task.isCanceled) return task
        else {
            val e = task.exception
            if (e !is AppSetIdException) return task
            else {
                when (e.status.statusCode) {
                    43000 -> return Tasks.forException<Any>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    43001, 43002, 43003, 17 -> return ((value as MultiTypeHolder).extra as AppSetIdClient).getAppSetIdInfo()
                    15 -> return Tasks.forException<Any>(Exception("The operation to get app set ID timed out. Please try again later."))
                    else -> return task
                }
            }
        }
    }

    /**
     * Both branches return false, so selection is never consumed here.
     */
    override fun dispatchItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        when (kind) {
            11 -> {
                var handled = false
                return handled
            }

            else -> {
                value as AppSetIdClient
                return false
            }
        }
    }

    /**
     * Removes only callbacks posted with this menu as token, which is how `scheduleOpen` posts
     * them; a null menu removes every pending callback.
     */
    override fun cancelPendingOpen(
        menu: MenuModel?,
        request: MenuOpenRequest?
    ) {
        (value as MenuDelayedOpener).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * First clears every pending callback, then finds the menu by identity in `openEntries`. If it
     * is absent, nothing is rescheduled. With entries [A, B, C], menu B schedules with next entry
     * C, and menu C schedules with null.
     */
    override fun scheduleOpen(
        menu: MenuModel,
        request: MenuOpenRequest?
    ) {
        var opener = value as MenuDelayedOpener
        var handler = opener.handler
        handler.removeCallbacksAndMessages(null)
        var entries = opener.openEntries
        var count = entries.size
        var index = -1
        for (i in 0..<count) {
            if (menu === (entries.get((i)) as MenuOpenEntry).menu) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val next = if (index + 1 < entries.size) entries.get((index + 1)) as MenuOpenEntry else null
        val event = OpenRunnable(this, next, request, menu)
        // Open the following entry after a short hover delay
        var time = SystemClock.uptimeMillis() + 200
        // Posting with the menu as token lets `cancelPendingOpen` remove just this event.
        handler.postAtTime(event, menu, time)
    }

    override fun onMenuDismissed(menu: MenuModel?) {
    }

    /**
     * Valid only for kind 29, whose value is a `ContentInfo`.
     */
    override fun getContentInfo(): ContentInfo {
        return value as ContentInfo
    }

    override fun toString(): String {
        when (kind) {
            // Kind 29 prints the wrapped `ContentInfo` inside `ContentInfoCompat{...}`; other
            // kinds use the default object text.
            29 -> return "ContentInfoCompat{" + value + "}"
            else -> return super.toString()
        }
    }

    override fun build(): ContentInfoCompat {
        // Here `value` must be a `ContentInfo.Builder`; the built `ContentInfo` is wrapped in a
        // new kind-29 holder.
        return ContentInfoCompat(MultiHolder((value as ContentInfo.Builder).build()))
    }

    /**
     * These getters read from a kind-29 holder, whose value is a `ContentInfo`.
     */
    override fun getClip2(): ClipData? {
        return (value as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (value as ContentInfo).flags
    }

    override fun getSource2(): Int {
        return (value as ContentInfo).source
    }

    override fun setSource(source: Int) {
        // These setters need `value` to be a `ContentInfo.Builder`.
        xq2.o(value as ContentInfo.Builder, source)
    }

    override fun setActionHint(hint: Int) {}

    override fun setLinkUri(uri: Uri?) {
        xq2.p(value as ContentInfo.Builder, uri)
    }

    override fun setFlagsHint(hint: Int) {}

    override fun setExtras(extras: Bundle?) {
        xq2.q(value as ContentInfo.Builder, extras)
    }

    override fun onScrollProgress(id: Int, scrollProgress: Float) {
    }
}
