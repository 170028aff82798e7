/*
 * Implements many single-method callback interfaces in one class, so one instance can serve
 * wherever any of them is expected. Kind selects the behavior only in get and apply. The other
 * callbacks ignore kind and cast target to the single type that callback needs, such as a ready
 * notifier, a script global to initialize, or an error collector. Callers must pair each instance
 * with the interface its target fits, because a mismatched cast throws.
 */
package app.listeners

import android.app.usage.UsageStatsManager
import android.location.LocationManager
import android.widget.TextView

import app.core.ValueSupplier
import app.diagnostics.ErrorCollector
import app.errors.ErrorSink
import app.gestures.GestureCallback
import app.layout.LayoutSupplier
import app.metrics.HistogramReporter
import app.render.RootView
import app.state.StateSource
import app.sync.SyncCallback
import app.tasks.TaskCallback
import app.work.ReadyNotifier

import com.draderel.secretnotes.fragments.CalcFragment
import com.applovin.impl.y4_2
import com.ironsource.mediationsdk.IronSource
import com.yandex.mobile.ads.common.InitializationListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.E2
import io.appmetrica.analytics.impl.T5
import io.appmetrica.analytics.impl.g2

import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextAction
import org.mozilla.javascript.tools.shell.Global

@Suppress("UNCHECKED_CAST")
class MultiCallback(val kind: Int, val target: Any) :
    SyncCallback, ValueSupplier, com.applovin.impl.sdk.c_2.b_2, InitializationListener, TaskCallback,
    FunctionWithThrowable<Any, Any?>,
    ActivationBarrierCallback,
        LayoutSupplier, ErrorSink, ContextAction<Any?>, com.ironsource.mediationsdk.sdk.InitializationListener, GestureCallback {

    /**
     * The state source is not stored. This constructor only fixes kind 9 with the root view as
     * target.
     */
    constructor(source: StateSource, target: RootView) : this(9, target)

    override fun a(event: com.applovin.impl.sdk.c_2.a_2?) =
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)

    override fun onReady() = (target as ReadyNotifier).notifyReady()

    /**
     * Kind 5 returns the reporter object itself. Every other kind returns the target text view's
     * current layout, which is null until the view has been laid out.
     */
    override fun get(): Any? =
        when (kind) {
            5 -> (target as HistogramReporter)
            else -> (target as TextView).layout
        }

    /**
     * Once the ad SDK reports initialization complete, a banner is loaded into the fragment's
     * banner layout.
     */
    override fun onInitializationComplete() {
        IronSource.loadBanner((target as CalcFragment).bannerLayout)
    }

    /**
     * This initialization notice is ignored.
     */
    override fun onInitializationCompleted() {
    }

    /**
     * Always returns null. The only effect is initializing the global scope with the context
     * passed in.
     */
    override fun run(cx: Context): Any? {
        (target as Global).init(cx)
        return null
    }

    /**
     * Kinds 2 and 6 pass their argument, cast to the type each expects, to a helper along with
     * their target. Any other kind expects a LocationManager and hands it with the target to a
     * location helper.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            2 -> com.applovin.impl.sdk.ad.b_2.a(target as com.applovin.impl.sdk.ad.e_2, o as y4_2)
            6 -> E2.b(target as g2, o as UsageStatsManager)
            else -> io.appmetrica.analytics.location.impl.u_2.a(
                target as io.appmetrica.analytics.location.impl.u_2,
                o as LocationManager
            )
        }
    }

    override fun onError(exception: Exception) {
        // Each error is both kept in the collector's list and reported through its owner's logger.
        val collector = target as ErrorCollector
        collector.errors.add(exception)
        collector.owner.logger().report(exception)
    }

    override fun onWaitFinished() {
        T5.a(target as T5)
    }
}
