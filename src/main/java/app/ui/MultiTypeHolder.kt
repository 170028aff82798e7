/*
 * Bundles many unrelated helpers into one class: the integer kind and the two untyped slots,
 * source and extra, decide which role an instance plays. Each constructor fills the slots for one
 * role, and each method casts them to the types its role needs, so a method called on an instance
 * built for another role fails with a ClassCastException. Roles include copying list-diff updates
 * into an adapter's item list, routing image loads by URL suffix, gzip-wrapping a writer, posting
 * results to an executor, dumping loader state and building a live notes query. The companion
 * object separately turns an indicator description into draw styles for a pager indicator view.
 */
package app.ui

import a8.d0_2
import a8.e0_2
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import app.dao.NoteDao
import app.dao.NotesQuery
import com.draderel.secretnotes.MainActivity
import com.draderel.secretnotes.data.NoteDatabase_Impl
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.auth.i_2
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.yandex.mobile.ads.impl.n10
import java.io.IOException
import java.io.OutputStream
import java.io.PrintWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.zip.GZIPOutputStream
import k7.r0_2
import kotlin.math.ceil
import kotlin.math.max
import m9.dg
import m9.dx
import m9.ex
import m9.ey
import m9.fl
import m9.fx
import m9.gl
import m9.hl
import m9.il
import m9.jl
import m9.m90
import m9.ov
import m9.qz
import m9.xz
import app.util2.l1_2
import w3.m0_2
import w3.n0_2
import z2.z1_2

open class MultiTypeHolder : ListUpdateCallback, q5.z_2, c9.e_2, l8.g_2, x6.c_2, a8.a0_2, u0.s_2, AppSetIdClient,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener, n0_2 {
    // Selects which role this instance plays; each constructor sets its own value.
    @JvmField
    val kind: Int
    /**
     * Primary slot whose type depends on kind; methods cast it without checking, so it must hold
     * exactly what the calling method expects.
     */
    @JvmField
    var source: Any? = null
    /**
     * Secondary slot, usually a callback, adapter, executor or fallback; it stays null for
     * constructors that set only source, such as the View one.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Number-only constructor: 14 stores the Int 1 in both slots, 19 leaves both null, and any
     * other value pairs p5.a_2.a with a fresh empty HashSet, so no two instances share a set.
     */
    constructor(count: Int) {
        this.kind = count
        when (count) {
            14 -> {
                val one: Int = 1
                source = one
                extra = one
            }
            19 -> {}
            else -> {
                val defaultEncoding = p5.a_2.a
                extra = HashSet<Any?>()
                source = defaultEncoding
            }
        }
    }

    constructor(source: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.source = source
        this.extra = extra
    }

    /**
     * Tries the d0_2 in source first; if it throws e0_2, the same name and args are retried on the
     * a8.a0_2 held in field c of the l0.f_2 in extra, so extra acts as the fallback.
     */
    override fun k(name: String, args: ArrayList<*>): a8.y_2 {
        return try {
            (source as d0_2).k(name, args)
        } catch (e: e0_2) {
            ((extra as l0.f_2).c as a8.a0_2).k(name, args)
        }
    }

    /**
     * The function in extra must return a Boolean, or the cast fails here.
     */
    override fun s(value: Any): Boolean = (extra as ka.l_2).invoke(value) as Boolean

    /**
     * Writes the source content through a gzip stream layered over an l5.g_2 wrapper of out; the
     * finally block closes gz even when writing throws, which writes the gzip trailer and closes
     * the wrapper beneath it.
     */
    @Throws(IOException::class)
    override fun c(out: OutputStream) {
        extra as j9.a_2
        val buffered = l5.g_2(out)
        val gz: OutputStream = GZIPOutputStream(buffered)
        try {
            (source as q5.z_2).c(gz)
        } finally {
            gz.close()
        }
    }

    // Status 0 carries a result; any other value is passed on as the failure code.
    fun dispatchResult(result: r0.f_2) {
        val resultCode = result.b
        val executor = extra as q0.e_2
        val callback = source as l0.f_2
        // Both branches hand work to the executor instead of calling the callback directly, so the
        // callback runs on that executor's thread; the early return keeps a success from also
        // posting the failure task.
        if (resultCode == 0) {
            executor.execute(ab.i_2(callback, false, result.a, 10))
            return
        }
        executor.execute(com.google.android.gms.common.api.internal.q_2(callback, resultCode, 4))
    }

    /**
     * Applies the host's current padding again and returns the same insets object, so the insets
     * pass on to other views unconsumed.
     */
    override fun o(host: View, insets: l1_2): l1_2 {
        var paddingBottom = host.paddingBottom
        var paddingLeft = host.paddingLeft
        var paddingRight = host.paddingRight
        val layoutParams = host.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (marginsChanged) {
            host.layoutParams = layoutParams
        }
        host.setPadding(paddingLeft, host.paddingTop, paddingRight, paddingBottom)
        return insets
    }

    /**
     * Content changes are ignored; only insertions, removals and moves change the adapter list.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {}

    override fun d(): Any? = source

    /**
     * The declared return type is z8.d_2, but the cast needs extra to be a j9.b_2 for this role.
     */
    override fun e(): z8.d_2 = extra as j9.b_2

    override fun g(): b9.b_2 = source as b9.a_2

    // Copies items from the source list into the adapter and applies each item's visibility.
    override fun onInserted(index: Int, count: Int) {
        val source = this.source as ArrayList<*>
        // copyFrom keeps the read window inside source: index 5 and count 3 with a source of size
        // 6 reads positions 3 to 5 instead of 5 to 7. When the range fits, it reads the same
        // positions it writes.
        val copyFrom = if (index + count > source.size) source.size - count else index
        for (i in 0 until count) {
            // Each item is inserted into the adapter list at index + i. Its visibility comes from
            // applying item.a.d().getVisibility() to item.b, and adapter.e then pushes that
            // visibility for the same position.
            val adapter = extra as r0_2
            val items = adapter.j
            val position = index + i
            items.add(position, source[copyFrom + i])
            val item = items[position] as i8.a_2
            adapter.e(position, item.a.d().getVisibility().a(item.b) as m90)
        }
    }

    override fun onRemoved(startIndex: Int, count: Int) {
        // Every pass works at startIndex: it marks the item there GONE, then removes it, which
        // shifts the next item down into startIndex. So count passes clear positions startIndex up
        // to startIndex + count - 1.
        for (i in 0 until count) {
            val visibility = m90.GONE
            val adapter = extra as r0_2
            adapter.e(startIndex, visibility)
            adapter.j.removeAt(startIndex)
        }
    }

    override fun onMoved(from: Int, to: Int) {
        // A move is a removal at from followed by an insertion at to; the insertion reads from
        // source, so source must already be in the moved order.
        onRemoved(from, 1)
        onInserted(to, 1)
    }

    override fun loadImage(imageUrl: String, callback: x6.b_2): x6.d_2 {
        // Both load methods choose a loader for each URL and return that loader's handle
        // unchanged.
        return getProperLoader(imageUrl).loadImage(imageUrl, callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: x6.b_2): x6.d_2 {
        return getProperLoader(imageUrl).loadImageBytes(imageUrl, callback)
    }

    // SVG urls go to the fallback loader, which only exists when the provided loader lacks SVG support.
    fun getProperLoader(url: String): x6.c_2 {
        val svgLoader = extra as a8.o_2?
        if (svgLoader != null) {
            // The query string is cut off before the suffix check, so "a/b.svg?x=1" matches while
            // "a/b.svg.png" does not; endsWith is case-sensitive, so ".SVG" goes to the provided
            // loader.
            val qIndex = url.indexOf('?')
            val path = if (qIndex == -1) url else url.substring(0, qIndex)
            if (path.endsWith(".svg")) {
                return svgLoader
            }
        }
        return source as n10
    }

    override fun m(name: String, args: ArrayList<*>): a8.y_2 {
        // Same fallback as k: the d0_2 in source is tried first, and the a8.a0_2 behind extra is
        // used only when e0_2 is thrown.
        return try {
            (source as d0_2).m(name, args)
        } catch (e: e0_2) {
            ((extra as l0.f_2).c as a8.a0_2).m(name, args)
        }
    }

    fun dumpLoaders(indent: String, out: PrintWriter) {
        val viewModel = extra as o1.c_2
        // Prints nothing when the view model's collection is empty. Otherwise each entry gets a
        // header with its key from c(i) and its toString, then nested lines for its loader,
        // callbacks and data, each level indented two more spaces.
        if (viewModel.b.e() > 0) {
            out.print(indent)
            out.println("Loaders:")
            val innerIndent = "$indent    "
            for (i in 0 until viewModel.b.e()) {
                val info = viewModel.b.f(i) as o1.a_2
                out.print(indent)
                out.print("  #")
                out.print(viewModel.b.c(i))
                out.print(": ")
                out.println(info.toString())
                out.print(innerIndent)
                out.print("mId=")
                out.print(0)
                out.print(" mArgs=")
                out.println(null as Any?)
                out.print(innerIndent)
                out.print("mLoader=")
                out.println(info.l)
                val loader: f3.d_2 = info.l
                val loaderIndent = "$innerIndent  "
                out.print(loaderIndent)
                out.print("mId=")
                out.print(0)
                out.print(" mListener=")
                out.println(loader.a)
                // Flag lines appear only when one of each pair is set, so an idle loader prints
                // just its id and listener.
                if (loader.b || loader.e) {
                    out.print(loaderIndent)
                    out.print("mStarted=")
                    out.print(loader.b)
                    out.print(" mContentChanged=")
                    out.print(loader.e)
                    out.print(" mProcessingChange=")
                    out.println(false)
                }
                if (loader.c || loader.d) {
                    out.print(loaderIndent)
                    out.print("mAbandoned=")
                    out.print(loader.c)
                    out.print(" mReset=")
                    out.println(loader.d)
                }
                if (loader.g != null) {
                    out.print(loaderIndent)
                    out.print("mTask=")
                    out.print(loader.g)
                    out.print(" waiting=")
                    out.println(false)
                }
                if (loader.h != null) {
                    out.print(loaderIndent)
                    out.print("mCancellingTask=")
                    out.print(loader.h)
                    out.print(" waiting=")
                    out.println(false)
                }
                if (info.n != null) {
                    out.print(innerIndent)
                    out.print("mCallbacks=")
                    out.println(info.n)
                    val callbacks = info.n
                    val callbacksIndent = "$innerIndent  "
                    out.print(callbacksIndent)
                    out.print("mDeliveredData=")
                    out.println(callbacks.b)
                }
                out.print(innerIndent)
                out.print("mData=")
                val value = info.e
                // The marker androidx.lifecycle.e0_2.k_2 is compared by identity and printed as
                // null, so the marker itself never shows as data.
                val data: Any? = if (value !== androidx.lifecycle.e0_2.k_2) value else null
                // Data is shown as its simple class name and identity hash in hex, for example
                // ArrayList{1b6d3586}, and never through its own toString.
                val builder = StringBuilder(64)
                if (data == null) {
                    builder.append("null")
                } else {
                    val dataClass = data.javaClass
                    builder.append(dataClass.simpleName)
                    builder.append("{")
                    builder.append(Integer.toHexString(System.identityHashCode(data)))
                    builder.append("}")
                }
                out.println(builder.toString())
                out.print(innerIndent)
                out.print("mStarted=")
                // The entry counts as started while its counter c is above zero.
                out.println(info.c > 0)
            }
        }
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        // Shows the loaded form over the Activity in source; the listener in extra receives the
        // dismissal.
        form.show(source as Activity, extra as ConsentForm.OnConsentFormDismissedListener)
    }

    override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        // The task from the s3.g_2 in source is chained to an l0.f_2 built with code 26 and this
        // instance, and callers receive the chained task.
        return (source as s3.g_2).getAppSetIdInfo().continueWithTask(l0.f_2(26, this))
    }

    override fun a(): w3.q_2 {
        // The factory comes from source and the listener from extra's o0(). The shared handler
        // w3.z_2.a is passed to w3.a0_2.c before all three are combined.
        val renderersFactory = (source as m0_2).a() as w3.r_2
        val handler: Handler = w3.z_2.a
        w3.a0_2.c(handler)
        val listener = (extra as z1_2).o0()
        return w3.q_2(renderersFactory, handler, listener)
    }

    override fun toString(): String {
        return when (kind) {
            11 -> {
                // Example output: LoaderManager{1a2b in MainActivity{3c4d}}, where both hex values
                // are identity hashes of this instance and of the owner.
                val builder = StringBuilder(128).append("LoaderManager{")
                    .append(Integer.toHexString(System.identityHashCode(this))).append(" in ")
                val ownerClass = (source as LifecycleOwner).javaClass
                builder.append(ownerClass.simpleName).append("{")
                    .append(Integer.toHexString(System.identityHashCode(source))).append("}}").toString()
            }
            // Kind 22 prints the two l0.c_2 bounds; every other kind uses Object.toString.
            22 -> "Bounds{lower=" + (source as l0.c_2) + " upper=" + (extra as l0.c_2) + "}"
            else -> super.toString()
        }
    }

    constructor(activity: MainActivity, observer: View) {
        this.kind = 27
        this.source = observer
        val decor = activity.window.decorView
        this.extra = decor
        val listener = e6.a_2(2, this)
        // The listener is added to the decor view's ViewTreeObserver, so it runs on every global
        // layout pass of the whole window, not only of the observer view.
        decor.getViewTreeObserver().addOnGlobalLayoutListener(listener)
    }

    constructor(view: View) {
        this.kind = 25
        this.source = view
    }

    /**
     * Only extra is set; setContentPadding depends on it.
     */
    constructor(cardView: CardView) {
        this.kind = 23
        this.extra = cardView
    }

    constructor(dao: NoteDao) {
        this.kind = 9
        this.source = dao
        // The query takes no bind arguments.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notes ORDER BY orderIdx ASC", 0)
        val database = dao.database
        val tables = arrayOf("notes")
        val callable = NotesQuery(dao, query, 2)
        // The invalidation tracker runs the NotesQuery callable again whenever the notes table
        // changes. The false argument means the query does not run inside a transaction.
        this.extra = database.invalidationTracker.createLiveData(tables, false, callable)
    }

    constructor(database: NoteDatabase_Impl) {
        this.kind = 26
        this.source = database
        // The set compares by identity rather than equals, so two objects that are equal are still
        // stored separately.
        val set = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        this.extra = set
    }

    constructor(context: Context) {
        this.kind = 20
        val defaultExecutor = g3.f_2.b
        this.source = s3.g_2(context, defaultExecutor)
        // Creates the s3.e_2 singleton lazily under the class lock, so concurrent callers get one
        // instance. It is built from the application context, so it does not keep the caller's
        // context.
        val instance = synchronized(s3.e_2::class.java) {
            if (s3.e_2.f == null) {
                s3.e_2.f = s3.e_2(context.applicationContext)
            }
            s3.e_2.f
        }
        this.extra = instance
    }

    constructor(
        pagerView: o7.y_2,
        parentSize: Int,
        itemSpacing: Float,
        pageSizeProvider: m7.n_2,
        paddings: m7.f_2,
        skipPageCallback: Boolean,
        pagerConfig: m7.b_2
    ) {
        this.kind = 10
        this.source = pagerView
        this.extra = pagerConfig
        // A zero page size skips all sizing, leaving the cache size and the offscreen limit
        // unchanged.
        if (pageSizeProvider.s() != 0.0f) {
            val viewPager = pagerView.viewPager
            // Counts how many page-plus-spacing slots fit in the parent. For example, parent 1000,
            // page 300 and spacing 20 give 3.125, so the item cache holds ceil(3.125) + 2 = 6
            // views.
            val visiblePages = parentSize / (pageSizeProvider.s() + itemSpacing)
            val recyclerView: RecyclerView? = pagerView.recyclerView
            recyclerView?.setItemViewCacheSize(ceil(visiblePages).toInt() + 2)
            val useComputedLimit = when (pageSizeProvider.d) {
                0 -> pageSizeProvider.g
                else -> pageSizeProvider.g
            }
            if (useComputedLimit) {
                // With the computed limit, 3.125 visible pages give ceil(2.125) = 3 offscreen
                // pages, and never fewer than 1.
                viewPager.setOffscreenPageLimit(max(ceil(visiblePages - 1).toInt(), 1))
            } else {
                // Without the computed limit, a page larger than the spacing gets a limit of 1. If
                // either edge padding is smaller than the page and callbacks are allowed, the
                // limit is computed for the current item now and again on every page change.
                // Otherwise -1 is passed.
                val pageSize = pageSizeProvider.t()
                if (pageSize > itemSpacing) {
                    viewPager.setOffscreenPageLimit(1)
                } else if (!skipPageCallback && (paddings.g < pageSize || paddings.h < pageSize)) {
                    val limitUpdater = d1.m_2(22, this)
                    limitUpdater.invoke(viewPager.getCurrentItem())
                    pagerView.`setChangePageCallbackForOffScreenPages$div_release`(m7.m_2(0, limitUpdater))
                } else {
                    viewPager.setOffscreenPageLimit(-1)
                }
            }
        }
    }

    constructor(providedImageLoader: n10) {
        this.kind = 8
        this.source = providedImageLoader
        // With SVG support, extra stays null and getProperLoader sends every URL to the provided
        // loader.
        this.extra = if (!providedImageLoader.hasSvgSupport()) a8.o_2(16) else null
    }

    constructor(lifecycleOwner: LifecycleOwner, store: ViewModelStore) {
        this.kind = 11
        this.source = lifecycleOwner
        val factory = o1.c_2.d
        val defaultExtras = CreationExtras.Empty
        val provider = ViewModelProvider(store, factory, defaultExtras)
        val modelClass = o1.c_2::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default prefix plus the qualified class name, so every instance built on
        // the same store gets the same o1.c_2. dumpLoaders later reads that view model back from
        // extra.
        this.extra = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
    }

    constructor(content: q5.z_2, encoding: j9.a_2) {
        this.kind = 4
        this.source = content
        // Pairs the content writer with a j9.a_2, the shape that the gzip method c expects.
        this.extra = encoding
    }

    constructor(other: MultiTypeHolder) {
        this.kind = 13
        this.source = other.source as j9.a_2
        // The new HashSet is a shallow copy, so adding to or removing from either set leaves the
        // other unchanged.
        this.extra = HashSet<Any?>(other.extra as Collection<*>)
    }

    constructor(adapter: r0_2, items: ArrayList<*>) {
        this.kind = 1
        this.extra = adapter
        // This is the shape the ListUpdateCallback methods expect: the adapter to update in extra
        // and the list that new items are read from in source.
        this.source = items
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Works only for instances built with the CardView constructor; any other kind fails this
        // cast.
        val cardView = extra as CardView
        cardView.setContentPadding(left, top, right, bottom)
    }

    companion object {
        @JvmStatic
        fun applyIndicatorStyle(view: o7.u_2, resolver: a9.i_2, indicator: gl) {
            // The inactive style is resolved first because the active and minimum styles fall back
            // to scaled copies of it. It uses its own shape if set, then the active shape scaled
            // by 1 / activeScale (activeScale 1.5 gives about 0.667), then the minimum shape
            // scaled by 1 / minimumScale, then the default shape E at scale 1.
            val metrics = view.resources.displayMetrics
            val activeScale = (indicator.c.a(resolver) as Number).toDouble().toFloat()
            val minimumScale = (indicator.y.a(resolver) as Number).toDouble().toFloat()
            var animation = 1
            val inactiveColor = indicator.s
            val activeShape = indicator.d
            val inactiveShape = indicator.u
            val minimumShape = indicator.t
            val inactiveStyle: vb.l_2 = if (inactiveShape != null) {
                roundedRectStyle(inactiveShape, metrics, resolver, inactiveColor, 1.0f)
            } else if (activeShape != null) {
                roundedRectStyle(activeShape, metrics, resolver, inactiveColor, 1 / activeScale)
            } else {
                (if (minimumShape != null) roundedRectStyle(minimumShape, metrics, resolver, inactiveColor, 1 / minimumScale) else null)
                    ?: when (val shape: fx = indicator.E) {
                        is ex -> roundedRectStyle(shape.b, metrics, resolver, inactiveColor, 1.0f)
                        is dx -> {
                            val radius = i_2.X0(shape.b.b, metrics, resolver)
                            val color = (inactiveColor.a(resolver) as Number).toInt()
                            s8.f_2(color, s8.d_2(radius * 1.0f))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
            }
            val activeColor = indicator.b
            val activeStyle: vb.l_2 = if (activeShape != null) {
                roundedRectStyle(activeShape, metrics, resolver, activeColor, 1.0f)
            } else {
                // Without an active shape, the inactive style is scaled up by activeScale and
                // recolored with the active color.
                scaledStyle(inactiveStyle, activeScale, activeColor.a(resolver) as Int?)
            }
            val minimumStyle: vb.l_2 = if (minimumShape != null) {
                roundedRectStyle(minimumShape, metrics, resolver, inactiveColor, 1.0f)
            } else {
                // Without a minimum shape, the inactive style is scaled by minimumScale and keeps
                // the inactive color.
                scaledStyle(inactiveStyle, minimumScale, null)
            }
            val type = indicator.h.a(resolver) as fl
            // Animation code 1 is the default; WORM selects 2 and SLIDER selects 3.
            if (type == fl.WORM) {
                animation = 2
            } else if (type == fl.SLIDER) {
                animation = 3
            }
            // When no placement is given, an hl is built from dg(indicator.F), so the default goes
            // through the fixed-spacing branch.
            val placement: jl = indicator.v ?: hl(dg(indicator.F))
            val itemsPlacement: s8.c_2 = when (placement) {
                is hl -> {
                    val spacing = i_2.V0(placement.b.a, metrics, resolver)
                    s8.a_2(spacing)
                }
                is il -> {
                    val stretch: qz = placement.b
                    val spacing = i_2.V0(stretch.a, metrics, resolver)
                    val count = (stretch.b.a(resolver) as Number).toLong()
                    // Clamp the long count into the int range.
                    val high = count shr 31
                    // count shr 31 is 0 or -1 exactly when count fits in an Int. For example,
                    // 3000000000 gives 1 and is clamped to Int.MAX_VALUE, while -5 gives -1 and
                    // stays -5.
                    val maxVisible = if (high != 0L && high != -1L) {
                        if (count > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        count.toInt()
                    }
                    s8.b_2(maxVisible, spacing)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            view.setStyle(s8.h_2(animation, activeStyle, inactiveStyle, minimumStyle, itemsPlacement))
        }

        @JvmStatic
        fun scaledStyle(shape: vb.l_2, scale: Float, color: Int?): vb.l_2 {
            // A g_2 is rebuilt through i_2.K with the new scale and its own stroke values; an f_2
            // has its size value multiplied, so 4 at scale 1.5 becomes 6. A null color keeps the
            // shape's own color, and any other vb.l_2 throws.
            if (shape is s8.g_2) {
                val resolvedColor = color ?: shape.a
                val size = shape.b
                return i_2.K(resolvedColor, size.b, size.c, size.d, scale, shape.c, shape.d)
            }
            if (shape !is s8.f_2) {
                throw NoWhenBranchMatchedException()
            }
            val resolvedColor = color ?: shape.a
            val radius = shape.b.b
            return s8.f_2(resolvedColor, s8.d_2(radius * scale))
        }

        @JvmStatic
        fun roundedRectStyle(
            shape: ov,
            metrics: DisplayMetrics,
            resolver: a9.i_2,
            defaultColor: a9.f_2,
            scale: Float
        ): s8.g_2 {
            // The unit falls back to DP when there is no stroke or the stroke has no unit, and
            // only the stroke width is converted with this unit.
            val unit = (shape.e?.c?.a(resolver) as ey?) ?: ey.DP
            val stroke: xz? = shape.e
            val widthExpr = stroke?.d
            // The stroke width and stroke color stay null without a stroke; the width also stays
            // null when the stroke has no width expression.
            val strokeWidth: Int? = if (widthExpr != null) {
                i_2.d1((widthExpr.a(resolver) as Number).toDouble(), metrics, unit)
            } else {
                null
            }
            val colorExpr: a9.f_2? = shape.a
            // The fill uses the shape's own color when set, otherwise defaultColor. The dimensions
            // are passed in the order d, c, b, and the scale goes to i_2.K unchanged.
            return i_2.K(
                ((colorExpr ?: defaultColor).a(resolver) as Number).toInt(),
                i_2.X0(shape.d, metrics, resolver),
                i_2.X0(shape.c, metrics, resolver),
                i_2.X0(shape.b, metrics, resolver),
                scale,
                strokeWidth?.toFloat(),
                if (stroke != null) stroke.a.a(resolver) as Int? else null
            )
        }
    }
}
