/*
 * Acts as a one-argument function whose behaviour is chosen by the integer g given at
 * construction. invoke switches on g and runs one of thirty unrelated bodies, each casting the
 * captured value h and the call argument to the types that body needs. Most bodies act on h for
 * side effects and return Unit, while others return a Cursor, a Boolean, a String or whatever a
 * delegated call gives back. The only state is the fixed pair g and h, so each g must be paired
 * with an h and an argument of matching types, or the casts throw ClassCastException.
 */
package d1

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Handler
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yandex.mobile.ads.R

import h7.h0_2
import h7.n0_2

import jb.f1_2
import jb.r1_2
import jb.s1_2

import k7.t0_2

import m9.he

import o.y0_2

import o7.c0_2
import o7.e0_2
import o7.i0_2
import o7.l0_2

import z2.z1_2

/**
 * g selects the branch in invoke; h is the object that branch works on.
 */
class m_2(
    @JvmField val g: Int,
    @JvmField val h: Any?
) : (Any?) -> Any? {

    /**
     * Builds an instance whose branch acts on owner, which becomes h.
     */
    constructor(owner: r8.g_2, binding: z1_2, g: Int) : this(g, owner)

    /**
     * Runs the branch chosen by g. A null argument is accepted only by branch 0, whose Throwable
     * cast is nullable, and by branches that never read value.
     */
    override fun invoke(value: Any?): Any? {
        return when (g) {
            0 -> {
                // A non-null error is passed, wrapped in g_2, to the store's e before cleanup;
                // null skips that report.
                val error = value as Throwable?
                if (error != null) {
                    (h as z_2).e.h(null, g_2(error))
                }
                val store = h as z_2
                // The path entry is removed from z_2.h under z_2.i's lock on both the error and
                // the no-error path.
                synchronized(z_2.i) {
                    z_2.h.remove(store.a().absolutePath)
                }
                Unit
            }

            1 -> {
                // Reads b from the argument and runs the query on it directly.
                val database = (value as g9.b_2).b
                // Quotes inside ids are doubled so they stay inside the SQL string literals
                val query =
                    "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                        (h as Set<*>).joinToString(
                            separator = "', '",
                            prefix = "('",
                            postfix = "')"
                        ) { it.toString().replace("'", "''") }
                // Ids are inlined into the SQL text, so no bind arguments are passed. For ids {a,
                // b'c} the clause reads IN ('a', 'b''c'); an empty set still gets the prefix and
                // postfix, which produces IN ('').
                val selectionArgs = arrayOf<String>()
                // The cursor is returned open, so closing it is left to whoever called invoke.
                val cursor: Cursor = database.rawQuery(query, selectionArgs)
                cursor
            }

            // Calls b on h and returns Unit instead of its result.
            2 -> {
                (h as eb.h_2).b()
                Unit
            }

            3 -> {
                val builder = value as hb.a_2
                hb.a_2.a(builder, "type", r1_2.b)
                // The value element gets a descriptor whose serial name wraps the string from h's
                // a.g() in Polymorphic<...>, with no child descriptors.
                hb.a_2.a(
                    builder,
                    "value",
                    i.a_2.f(
                        "kotlinx.serialization.Polymorphic<" + (h as fb.d_2).a.g() + ">",
                        hb.j.d,
                        arrayOf<hb.g_2>()
                    )
                )
                Unit
            }

            // Returns true when the argument's a equals h's a, compared with equals rather than
            // identity.
            4 -> {
                (value as h7.j).a == (h as j6.a_2).a
            }

            // Handler.removeCallbacksAndMessages drops pending posts whose token is this map.
            5 -> {
                ((h as h0_2).d as Handler).removeCallbacksAndMessages(value as Map<*, *>)
                Unit
            }

            6 -> {
                val intValue = (value as Number).toInt()
                val descriptor = h as hb.h_2
                // Formats element intValue as its name from e, a colon and a space, then a() of
                // the element at the same index. Index 1 named "id" gives "id: " followed by that
                // result, and an index outside e throws.
                descriptor.e[intValue] + ": " + descriptor.f[intValue].a()
            }

            // Ignores its argument and does nothing.
            7 -> {
                Unit
            }

            8 -> {
                val intValue = (value as Number).toInt()
                val descriptor = h as f1_2
                // Same format as branch 6, but the element at the index is fetched through
                // i(intValue).
                descriptor.e[intValue] + ": " + descriptor.i(intValue).a()
            }

            9 -> {
                val builder = value as hb.a_2
                val serializer = h as s1_2
                // Adds the descriptors of h's a, b and c under first, second and third, in that
                // order.
                hb.a_2.a(builder, "first", serializer.a.descriptor)
                hb.a_2.a(builder, "second", serializer.b.descriptor)
                hb.a_2.a(builder, "third", serializer.c.descriptor)
                Unit
            }

            10 -> {
                val booleanValue = value as Boolean
                val view = h as ViewGroup
                (view as o7.o_2).setNeedClipping(booleanValue)
                val parent = view.parent
                // Turning clipping off also stops the direct parent from clipping its children, so
                // content drawn past this view is not cut there. Turning it on leaves the parent's
                // setting as it was.
                if (!booleanValue && (parent is ViewGroup)) {
                    parent.setClipChildren(false)
                }
                Unit
            }

            11 -> {
                val view = value as View
                // Works as a predicate over views. A view that is not e0_2 gives true. Each e0_2
                // gives false and, when it has a path, is recorded in h under that path. A later
                // view with the same path replaces the earlier one but keeps the key's first
                // position in the LinkedHashMap.
                if (view !is e0_2) {
                    true
                } else {
                    val path = view.getPath()
                    if (path != null) {
                        (h as LinkedHashMap<Any, View>).put(path, view)
                    }
                    false
                }
            }

            12 -> {
                val bitmap = value as Bitmap
                val drawable = h as j8.m_2
                // The bitmap is stored, e is cleared and h is set before invalidateSelf, so the
                // redraw it requests sees all three.
                drawable.d = bitmap
                drawable.e = null
                drawable.h = true
                drawable.invalidateSelf()
                Unit
            }

            13 -> {
                val orientation = value as he
                // The switch-map lookup turns the enum ordinal into a case number. Case 1 gives 0,
                // and every other case gives 1.
                val i1 = when (t0_2.`$SwitchMap$m9$he`[orientation.ordinal]) {
                    1 -> 0
                    else -> 1
                }
                (h as o7.t_2).setOrientation(i1)
                Unit
            }

            14 -> {
                val orientation = value as he
                // Same mapping as branch 13, applied to the wrap direction: case 1 gives 0, and
                // every other case gives 1.
                val i1 = when (t0_2.`$SwitchMap$m9$he`[orientation.ordinal]) {
                    1 -> {
                        0
                    }

                    else -> {
                        1
                    }
                }
                (h as i0_2).setWrapDirection(i1)
                Unit
            }

            15 -> {
                val longValue = (value as Number).toLong()
                // Clamp the long to the Int range
                val l = longValue shr 31
                // A long fits in Int exactly when shifting it right by 31 leaves 0 or -1. For
                // 3000000000 the shift gives 1, so Int.MAX_VALUE is used. For -5 it gives -1, and
                // -5 passes through unchanged.
                val i1 = if ((l == 0L || l == -1L)) {
                    longValue.toInt()
                } else {
                    if ((longValue > 0L)) {
                        Int.MAX_VALUE
                    } else {
                        Int.MIN_VALUE
                    }
                }
                (h as o7.n_2).setColumnCount(i1)
                Unit
            }

            16 -> {
                val booleanValue = value as Boolean
                val input = h as o7.r_2
                // The focus check runs before enabled changes. Disabling a focused input first
                // passes it to l6.f_2.g, while enabling, or disabling an unfocused input, only
                // sets enabled.
                if (!booleanValue && input.isFocused) {
                    l6.f_2.g(input)
                }
                input.enabled = booleanValue
                Unit
            }

            17 -> {
                val booleanValue = value as Boolean
                (h as c0_2).setInteractive(booleanValue)
                Unit
            }

            18 -> {
                val spanned = value as Spanned
                (h as r8.h_2).setEllipsis(spanned)
                Unit
            }

            // Replaces the text with the spanned value, using BufferType.NORMAL.
            19 -> {
                val spanned = value as Spanned
                (h as TextView).setText(spanned, TextView.BufferType.NORMAL)
                Unit
            }

            // Appends h to the list argument on every call, so repeated calls add duplicates.
            20 -> {
                (value as MutableList<Any?>).add(h)
                Unit
            }

            21 -> {
                val booleanValue = value as Boolean
                val view = h as o7.y_2
                // True installs the shared listener l0_2.a, and false removes any listener by
                // passing null.
                view.setOnInterceptTouchEventListener(if (booleanValue) {
                    l0_2.a
                } else {
                    null
                })
                Unit
            }

            22 -> {
                // Uses offscreen page limit 1 for position 0 and for the last position (v.b()
                // minus one), and -1 for every position between. With five items, positions 0 and
                // 4 get 1 and positions 1 to 3 get -1.
                val intValue = (value as Number).toInt()
                val holder = h as k6.p_2
                (holder.c as o7.y_2).viewPager
                    .setOffscreenPageLimit(
                        if ((intValue == 0 || intValue == ((holder.d as m7.b_2).v.b() - 1))) {
                            1
                        } else {
                            -1
                        }
                    )
                Unit
            }

            23 -> {
                val variable = value as z7.q_2
                val controller = h as p6.b_2
                // Looks up the names linked to the variable's a() in g. A missing entry leaves
                // nothing to do.
                val names = controller.g.get(variable.a()) as Set<*>?
                val list: List<String>? = if (names != null) {
                    // The set is copied into a list before the loop runs.
                    names.toList() as List<String>
                } else {
                    null
                }
                if (list != null) {
                    for (name in list) {
                        // Each linked name is dropped from f, then every observer stored under it
                        // in h is invoked. Names with no observers are only removed.
                        controller.f.remove(name)
                        val observers = controller.h.get(name) as k6.b0_2?
                        if (observers != null) {
                            val iterator = k6.a0_2(observers)
                            while (iterator.hasNext()) {
                                (iterator.next() as () -> Any?).invoke()
                            }
                        }
                    }
                }
                Unit
            }

            24 -> {
                val entry = value as q6.e_2
                val store = h as m7.o_2
                // The holder and the entry's b are removed from the store's two collections before
                // the checks below.
                val holder = entry.a
                store.a.remove(holder)
                store.b.remove(entry.b)
                // Holders whose b is t6.f_2 skip the calls. For the rest, f is set before c?.a()
                // and b.d(), so a second removal of the same holder does not repeat them.
                if (holder.b !is t6.f_2 && !holder.f) {
                    holder.f = true
                    holder.c?.a()
                    holder.b.d()
                }
                Unit
            }

            25 -> {
                val model = value as q7.h_2
                val presenter = h as q7.g_2
                // presenter.g holds the model from the last call. f holds the view built for a
                // true model.a, and e holds the wrapper built for a false one.
                val previous = presenter.g
                val expanded = model.a
                val root = presenter.b
                // On the first call, or when model.a differs from the last model's a, both views
                // are removed and cleared, so only the one for the new state is rebuilt below.
                if (previous == null || previous.a != expanded) {
                    val badge = presenter.e
                    if (badge != null) {
                        root.removeView(badge)
                    }
                    presenter.e = null
                    val details = presenter.f
                    if (details != null) {
                        root.removeView(details)
                    }
                    presenter.f = null
                }
                val warningCount = model.c
                val errorCount = model.b
                if (expanded) {
                    val details = presenter.f
                    val binder = presenter.c
                    // The view for a true model.a is built once and reused while model.a stays
                    // true. It gets a logError reference bound to binder.b and two q7.f_2
                    // callbacks on this presenter, with selectors 0 and 1.
                    if (details == null) {
                        val context: Context = root.context
                        val div2View = binder.b
                        val logError = b7.j(
                            1, div2View, l6.f_2::class.java, "logError",
                            "logError(Lcom/yandex/div/core/view2/Div2View;Ljava/lang/Throwable;)V", 1, 4
                        )
                        val primaryCallback = q7.f_2(presenter, 0)
                        val secondaryCallback = q7.f_2(presenter, 1)
                        val detailsView = q7.b_2(context, logError, primaryCallback, secondaryCallback)
                        root.addView(detailsView, ViewGroup.LayoutParams(-1, -1))
                        presenter.f = detailsView
                    }
                    val textDetails = presenter.f
                    if (textDetails != null) {
                        var text = model.e
                        val errorText = model.d
                        // When both errors and warnings are positive, errorText, a blank-line
                        // separator and model.e go to e0.h_2.u. With no warnings, errorText is
                        // used alone. With warnings and no errors, model.e is kept, so counts of 0
                        // errors and 3 warnings show model.e.
                        if (errorCount > 0 && warningCount > 0) {
                            text = e0.h_2.u(errorText, "\n\n", text)
                        } else if (warningCount <= 0) {
                            text = errorText
                        }
                        (textDetails.e as y0_2).setText(text)
                    }
                    val variableDetails = presenter.f
                    if (variableDetails != null) {
                        val runtimeStore = binder.b.runtimeStore
                        val controllers: Map<String, Any?>
                        // Without a runtime store the map is empty. Otherwise the root holder's b
                        // goes under an empty key, then each resolver key maps to its holder's b,
                        // and a resolver with that same key replaces the root value.
                        if (runtimeStore == null) {
                            controllers = emptyMap()
                        } else {
                            val resolvers = runtimeStore.g.b
                            val pairs = ArrayList<Pair<Any?, p6.c_2>>(resolvers.size)
                            for (entry in resolvers.entries) {
                                val key = entry.key
                                val holder = (entry.value as q6.e_2).a
                                pairs.add(Pair(key, holder))
                            }
                            val holdersByPath = pairs.toMap()
                            val collected = LinkedHashMap<String, Any?>()
                            val rootHolder = runtimeStore.h
                            if (rootHolder != null) {
                                collected.put("", rootHolder.b)
                            }
                            for (entry in holdersByPath.entries) {
                                collected.put(entry.key as String, entry.value.b)
                            }
                            controllers = collected
                        }
                        val variablesModel = variableDetails.d as q7.n_2
                        val current = variablesModel.d
                        // An empty map leaves the current variables untouched. Otherwise only keys
                        // present in controllers are compared, so a path that merely disappeared
                        // does not trigger a rebuild.
                        if (!controllers.isEmpty()) {
                            var changed = false
                            for (entry in controllers.entries) {
                                if (current.get(entry.key) != entry.value) {
                                    changed = true
                                    break
                                }
                            }
                            if (changed) {
                                // known is taken from the old map before it is replaced, so
                                // controllers already present are not subscribed again. Each new
                                // one is subscribed for all its variable names with an i_2
                                // callback that carries its path.
                                val known = variablesModel.d.values.toSet()
                                variablesModel.d = controllers
                                val added = LinkedHashMap<Any?, Any?>()
                                for (entry in controllers.entries) {
                                    if (!known.contains(entry.value as t6.g_2)) {
                                        added.put(entry.key, entry.value)
                                    }
                                }
                                for (entry in added.entries) {
                                    val path = entry.key as String
                                    val controller = entry.value as t6.g_2
                                    val variables = controller.e() as Iterable<z7.q_2>
                                    val names = variables.map { it.a() }
                                    controller.b(names, i_2(variablesModel, 18, path))
                                }
                                // The lookup from (path, variable name) to variable is rebuilt
                                // from scratch over the new map, then a() is called on the model.
                                val variablesByName = variablesModel.b
                                variablesByName.clear()
                                for (entry in variablesModel.d.entries) {
                                    val path = entry.key as String
                                    for (variable in (entry.value as t6.g_2).e() as List<z7.q_2>) {
                                        val name = variable.a()
                                        variablesByName.put(Pair(path, name), variable)
                                    }
                                }
                                variablesModel.a()
                            }
                        }
                    }
                } else {
                    val length = model.b().length
                    var background = R.drawable.error_counter_background
                    // The wrapper is kept while model.b() is non-empty or presenter.d is set, and
                    // removed otherwise.
                    if (length > 0 || presenter.d) {
                        // Wrapper and counter are created once. Size and margin come from N
                        // applied to 24 and 8 with the display metrics, and clicks go to b5.a_2
                        // with selector 6 and this presenter.
                        if (presenter.e == null) {
                            val context: Context = root.context
                            val counter = y0_2(context, null)
                            counter.setBackgroundResource(R.drawable.error_counter_background)
                            counter.setTextSize(12F)
                            counter.setTextColor(-16777216)
                            counter.setGravity(17)
                            counter.setElevation(
                                counter.getResources().getDimension(R.dimen.div_shadow_elevation)
                            )
                            counter.setOnClickListener(b5.a_2(6, presenter))
                            val displayMetrics: DisplayMetrics = root.context.resources.displayMetrics
                            val size = com.google.android.gms.internal.auth.i_2.N(24, displayMetrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = com.google.android.gms.internal.auth.i_2.N(8, displayMetrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val wrapperContext: Context = root.context
                            val wrapper = r8.i_2(wrapperContext, null, 0)
                            wrapper.addView(counter, params)
                            root.addView(wrapper, -1, -1)
                            presenter.e = wrapper
                        }
                    } else {
                        val badge = presenter.e
                        if (badge != null) {
                            root.removeView(badge)
                        }
                        presenter.e = null
                    }
                    // The counter is the wrapper's first child; without a wrapper nothing is
                    // updated.
                    val child = presenter.e?.getChildAt(0)
                    val counterView = child as? y0_2
                    if (counterView != null) {
                        counterView.setText(model.b())
                        // Both counts positive picks warning_error, both zero picks neutral, and
                        // warnings alone pick warning. Errors alone keep the error background set
                        // above, so 2 errors and 0 warnings give error_counter_background.
                        if (warningCount > 0 && errorCount > 0) {
                            background = R.drawable.warning_error_counter_background
                        } else if (warningCount == 0 && errorCount == 0) {
                            background = R.drawable.neutral_counter_background
                        } else if (warningCount > 0) {
                            background = R.drawable.warning_counter_background
                        }
                        counterView.setBackgroundResource(background)
                    }
                }
                // The model is saved last, so the next call compares its a with this one.
                presenter.g = model
                Unit
            }

            26 -> {
                val state = value as h7.h_2
                val binder = (h as q7.i_2).d
                // The previous subscription is closed before a new model is fetched, so g only
                // ever keeps the newest one.
                val subscription = binder.g
                if (subscription != null) {
                    subscription.close()
                }
                val errorModel = binder.a.a(state.a, state.b)
                val observer = binder.h
                errorModel.a.add(observer)
                // After the observer is added and c() runs, the observer is called once with the
                // current e and d. n0_2 then becomes the stored subscription.
                errorModel.c()
                observer.invoke(errorModel.e, errorModel.d)
                binder.g = n0_2(errorModel, 1, observer)
                Unit
            }

            27 -> {
                val entry = value as q1.m_2
                // Returns the result of d.g_2 built from h, selector 1 and the entry.
                d.g_2(h as s1.f_2, 1, entry)
            }

            // Returns the negation of h's a applied to item.c.
            28 -> {
                val item = value as s8.i_2
                (h as qa.d_2).a(item.c).not()
            }

            else -> {
                // Catches every g not matched above, including negatives. It passes the variable
                // name to each observer in h's d, in iteration order.
                val variableName = value as String
                for (observer in (h as t6.a_2).d) {
                    observer.invoke(variableName)
                }
                Unit
            }
        }
    }
}
