/*
 * Routes view attach and detach events to per-kind targets and mostly pairs a registration on
 * attach with its removal on detach. The pairs are touch-exploration listeners for kind 0, a
 * global layout listener for kind 1, and a pre-draw listener for text view trackers. Other kinds
 * act on one side only: requesting insets on attach (3), cancelling transitions for a detached
 * transient view (2), reporting a detach to a view tracker (4), and unhooking menu popups from
 * their tree observer (5 and 6). The target is cast by kind, so kind and target type must match or
 * the cast throws.
 */
package app.listeners

import android.view.View

import app.access.TouchExplorationWrapper
import app.holders.ContentView
import app.menu.NestedMenuPopup
import app.menu.SimpleMenuPopup
import app.observers.PreDrawCallback
import app.render.LayoutWatcher
import app.text.TextViewTracker
import app.transition.TransitionHelper
import androidx.core.view.ViewCompat
import app.widgets.TransientView

@Suppress("UNCHECKED_CAST")
class AttachStateHandler(val kind: Int, val target: Any) : View.OnAttachStateChangeListener {

    private fun unbindView(view: View) {}
    private fun bindView(view: View) {}
    private fun prepareView(view: View) {}

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> (target as EndIconLayout).apply {
                if (touchExplorationCallback != null) {
                    val manager = accessibilityManager
                    // Nothing is registered when no callback is set, when no manager is available,
                    // or when the view is no longer attached at this moment.
                    if (manager != null && isAttachedToWindow) {
                        manager.addTouchExplorationStateChangeListener(TouchExplorationWrapper(touchExplorationCallback))
                    }
                }
            }
            1 -> (target as LayoutWatcher).apply { watchedView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener) }
            2 -> {}
            // Kind 3 unregisters itself before requesting insets, so insets are requested on the
            // first attach only.
            3 -> (target as View).apply {
                removeOnAttachStateChangeListener(this@AttachStateHandler)
                ViewCompat.requestApplyInsets(this)
            }
            4 -> {}
            5 -> {}

            6 -> {}
            // install the pre-draw listener only once
            else -> (target as TextViewTracker).also { if (it.preDrawListener == null) {
                                                // Storing the callback in preDrawListener is what
                                                // the null check above relies on to avoid adding a
                                                // second listener on reattach. On detach the tracker
                                                // is reset instead.
                                                val listener = PreDrawCallback(2, it)
                                                it.textView.viewTreeObserver.addOnPreDrawListener(listener)
                                                it.preDrawListener = listener
                                             }
                             }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> (target as EndIconLayout).apply {
                val callback = touchExplorationCallback
                if (callback != null) {
                    val manager = accessibilityManager
                    if (manager != null) {
                        manager.removeTouchExplorationStateChangeListener(TouchExplorationWrapper(callback))
                    }
                }
            }
            // The layout listener is removed before release(), which undoes the attach-time
            // registration.
            1 -> (target as LayoutWatcher).apply { watchedView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                    release()
            }
            // The transient view stops listening after its first detach and has its pending
            // transitions cancelled.
            2 -> (target as TransientView).apply { removeOnAttachStateChangeListener(this@AttachStateHandler)
                TransitionHelper.cancelFor(this) }
            3 -> {}
            4 -> (target as ContentView).apply {
                    // Without content there is nothing to report, so the whole callback returns
                    // early.
                    val div = content ?: return
                    renderContext.rootView.div2Component.viewTracker().trackDetach(renderContext, v, div)
            }
            5 -> (target as NestedMenuPopup).apply {
                if (treeObserver != null) {
                    // A ViewTreeObserver that is no longer alive cannot be used, so the view's
                    // current observer is taken before the layout listener is removed. The handler
                    // then unhooks itself from the view, so this runs once.
                    if (!treeObserver.isAlive) treeObserver = v.viewTreeObserver
                    treeObserver.removeGlobalOnLayoutListener(layoutListener)
                }
                v.removeOnAttachStateChangeListener(this@AttachStateHandler)
            }
            6 -> (target as SimpleMenuPopup).apply {
                if (treeObserver != null) {
                    // Same handling as kind 5 for the simpler popup: a dead observer is replaced
                    // by the view's current one before the listener is removed.
                    if (!treeObserver.isAlive) treeObserver = v.viewTreeObserver
                    treeObserver.removeGlobalOnLayoutListener(layoutListener)
                }
                v.removeOnAttachStateChangeListener(this@AttachStateHandler)
            }
            else -> (target as TextViewTracker).reset()
        }
    }
}
