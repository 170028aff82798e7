/*
 * Packs many unrelated zero-argument lambdas into one class. invoke switches on caseIndex, casts
 * target to the type that case expects, and returns that case's result, or Unit for cases run only
 * for their side effect. A caseIndex that does not match its target fails with ClassCastException
 * when invoke runs, not when the object is built. State is shared only through the objects a case
 * reaches, such as FileHolder's path set and lock or a DbHolder session. Case 28 builds and
 * restores a NavController for a NavHostFragment and registers SavedStateLambda providers that
 * later save that controller and the graph id.
 */
package androidx.lifecycle

import android.database.sqlite.SQLiteDatabase
import android.view.ViewGroup

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import callbacks.Callback
import com.draderel.secretnotes.R
import com.draderel.secretnotes.fragments.CalcFragment
import com.draderel.secretnotes.fragments.settings.ChangePinSettings
import connection.CertHolder
import datastore.FileHolder
import view.support.SwitchingCallback
import dates.DateHolder
import decoding.DecoderWrapper
import descriptors.ContextDescriptor
import descriptors.PolymorphicKind
import descriptors.SerialDescriptor
import descriptors.SerialDescriptorImpl
import descriptors.UnitKind
import divview.Div2Holder
import inject.Provider
import lists.RecyclerFocusHelper
import lists.RecyclerHost
import navigation.NavBackStackEntryState
import navigation.NavController
import navigation.NavGraphState
import navigation.NavViewModel
import navigation.UriPattern
import app.notelist.FragmentLambda
import resolvers.Resolver
import results.EmptyResult
import routing.RouteKey
import screens.ScreenHolder
import serial.SerialDescriptors
import serialization.PolyBuilder
import serialsupport.SerialUtils
import serialsupport.UnitBuilder
import storage.BindingReference
import storage.DbHolder
import tasks.Action
import tasks.Job
import templates.DigestHolder
import variables.VariableBinder
import wrappers.ScreenWrapper

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.Calendar

import javax.net.ssl.SSLPeerUnverifiedException

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambdas sharing one class; [caseIndex] selects the body that runs on [target].
 */
class LambdaDispatcher(val caseIndex: Int, val target: Any?) : Lambda<Any?>(0), () -> Any? {

    /**
     * Wraps any function as case 15, so invoke calls it and expects a List back, falling back to
     * an empty list when peer verification fails.
     */
    constructor(function: () -> Any?) : this(15, function)

    /**
     * Each branch reads only target and never changes this object, so one instance can be invoked
     * many times. Side-effect cases, such as registering a DataStore path, repeat those effects on
     * every call.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Supplies the handles view model for a store owner; SavedStateHandlesSaver passes
            // this case to lazy so the lookup happens on first use.
            0 -> HandlesHelper.getHandlesViewModel(target as ViewModelStoreOwner)
            1 -> {
                (target as Job).cancel()
                Unit
            }
            2 -> {
                (target as Action).invoke()
                Unit
            }
            3 -> {
                val holder = target as FileHolder
                val file: File = holder.pathProvider.invoke()
                val absolutePath = file.absolutePath
                // The path check and the insert share one lock, so two threads cannot both pass
                // the check for the same file. For example, a second holder resolving the same
                // absolute path throws here, and that path stays claimed.
                synchronized(FileHolder.lock) {
                    val paths = FileHolder.paths
                    if (paths.contains(absolutePath)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    paths.add(absolutePath)
                }
                file
            }
            4 -> {
                // Builds a Calendar in the holder's shared zone and sets it to the target's
                // millisecond timestamp, so the fields read back match that instant in that zone.
                val instance = Calendar.getInstance(DateHolder.zone)
                instance.timeInMillis = (target as DateHolder).millis
                instance
            }
            5 -> {
                val provider = (target as DbHolder).provider
                val session = provider.session
                // Opens the writable database and registers the calling thread under the session lock.
                val database: SQLiteDatabase = synchronized(session) {
                    session.database = session.helper.writableDatabase
                    session.openCount++
                    session.threads.add(Thread.currentThread())
                    session.database!!
                }
                // runWith is called after the lock is released, so other threads can use the
                // session while the provider works with the database.
                provider.runWith(database)
            }
            6 -> {
                (target as DecoderWrapper).source
                EmptyResult()
            }
            7 -> {
                val kind = PolymorphicKind.OPEN
                val typeParameters = arrayOf<SerialDescriptor>()
                val builder = target as PolyBuilder
                // Builds the descriptor named "kotlinx.serialization.Polymorphic" with the OPEN
                // kind and no type parameters, then pairs it with the builder's base class.
                val descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.Polymorphic", kind, typeParameters, SwitchingCallback(3, builder))
                val baseClass = builder.baseClass
                ContextDescriptor(descriptor, baseClass)
            }
            // Only the first element of the list is used; an empty list throws
            // IndexOutOfBoundsException.
            8 -> ((target as ArrayList<*>).get(0) as Resolver).resolve()
            9 -> {
                val key = target as RouteKey
                val suffix = key.tag
                // The tag segment is added only when the tag is non-empty. For example, name
                // "home", tag "" and index 2 give "home#2", while tag "x" gives "home#x#2".
                StringBuilder().append(key.name).append(if (suffix.length > 0) "#" + suffix else "").append('#').append(key.index).toString()
            }
            10 -> {
                (target as Callback).invoke()
                Unit
            }
            11 -> {
                val descriptor = target as SerialDescriptorImpl
                SerialUtils.create(descriptor, descriptor.elements)
            }
            12 -> {
                // Returns a fresh MD5 digest. If the algorithm is missing, the failure is reported
                // through the holder's env, and callers get null instead of an exception.
                val instance: MessageDigest? = try {
                    MessageDigest.getInstance("MD5")
                } catch (cause: NoSuchAlgorithmException) {
                    (target as DigestHolder).env.report(IllegalStateException("Storage cannot work with templates!", cause))
                    null
                }
                instance
            }
            13 -> {
                val kind = UnitKind.OBJECT
                val typeParameters = arrayOf<SerialDescriptor>()
                val builder = target as UnitBuilder
                // Same shape as case 7, but with the name "kotlin.Unit", the OBJECT kind and no
                // type parameters.
                SerialDescriptors.buildSerialDescriptor("kotlin.Unit", kind, typeParameters, SwitchingCallback(7, builder))
            }
            14 -> {
                (target as Div2Holder).div2Component.divVariableController
                VariableBinder()
            }
            15 -> {
                // Only SSLPeerUnverifiedException is caught. Other exceptions propagate, and a
                // result that is not a List throws ClassCastException.
                val list = try {
                    (target as () -> Any?).invoke() as List<*>
                } catch (ex: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
                list
            }
            16 -> {
                val host = target as RecyclerHost
                val recyclerView = host.recyclerView
                // No helper is made until the host has a recycler view; until then callers get
                // null.
                if (recyclerView == null) {
                    null
                } else {
                    // FOCUS_AFTER_DESCENDANTS lets the recycler view take focus only when none of
                    // its children want it.
                    recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    RecyclerFocusHelper(recyclerView, host)
                }
            }
            17 -> target as CalcFragment
            // Delegates to another dispatcher, so the result depends on that dispatcher's case,
            // and it must yield a ViewModelStoreOwner.
            18 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
            19 -> {
                val navController = target as NavController
                // The graph state is built from the controller's context and navigator provider at
                // call time.
                NavGraphState(navController.context, navController.navigatorProvider)
            }
            // The target string is the pattern; the other two arguments are passed as null.
            20 -> UriPattern(target as String, null, null)
            21 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
            22 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
            23 -> ScreenWrapper(target as ScreenHolder, 1)
            24 -> (target as FragmentLambda).invoke()
            25 -> (target as FragmentLambda).invoke()
            // Resolves the provider on every call and returns the parent of the binding it yields.
            26 -> ((target as Provider).get() as BindingReference).parent
            27 -> {
                // Throws NullPointerException if the holder has no session. Each peer certificate
                // must be an X509Certificate, or the cast throws.
                val session = (target as CertHolder).session!!
                val certificates = session.peerCertificates()
                certificates.map { it as X509Certificate }
            }
            28 -> {
                val fragment = target as NavHostFragment
                // The context check comes first, so calling this before the fragment is attached
                // fails before any controller is created.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController = NavController(context)
                // Moves the lifecycle observer from any earlier owner to the fragment, so the
                // controller follows only the fragment's lifecycle.
                if (fragment != navController.lifecycleOwner) {
                    val lifecycleOwner = navController.lifecycleOwner
                    val observer = navController.observer
                    if (lifecycleOwner != null) {
                        val lifecycle = lifecycleOwner.lifecycle
                        if (lifecycle != null) {
                            lifecycle.removeObserver(observer)
                        }
                    }
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                val viewModel = navController.viewModel
                val factory = NavViewModel.FACTORY
                val extras = CreationExtras.Empty
                val provider = ViewModelProvider(viewModelStore, factory, extras)
                val viewModelClass = NavViewModel::class
                val className = viewModelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Compares the controller's view model with the one the fragment's store holds
                // under the default key. A mismatch is accepted only while no graph is set;
                // otherwise it throws.
                if (viewModel != provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", viewModelClass.java)) {
                    if (!navController.graphStack.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val newProvider = ViewModelProvider(viewModelStore, factory, extras)
                    val newViewModelClass = NavViewModel::class
                    val newClassName = newViewModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    navController.viewModel = newProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$newClassName", newViewModelClass.java)
                }
                val requireContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                // The dialog navigator is registered before the fragment navigator, and both use
                // the fragment's child fragment manager.
                val dialogNavigator = DialogFragmentNavigator(requireContext, dialogFragmentManager)
                val navigatorProvider = navController.navigatorProvider
                navigatorProvider.addNavigator(dialogNavigator)
                val requireContext2 = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 means the fragment has no usable id, so the navigator uses the
                // default container id instead.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(FragmentNavigator(requireContext2, childFragmentManager, containerId))
                val savedStateRegistry = fragment.savedStateRegistry
                // Consuming the restored bundle takes it out of the registry, so the state is
                // restored into this controller only once.
                val navState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                var argGraphId = 0
                if (navState != null) {
                    navState.classLoader = context.classLoader
                    navController.navigatorState = navState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStack = navState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = navController.backStackMap
                    backStackMap.clear()
                    // Destination ids and back stack ids are paired by position, so the string
                    // list must be at least as long as the int array, or get throws. If either
                    // list is missing, the map is left empty.
                    val intArray = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destId in intArray) {
                            navController.backStackIds.put(destId, stringArrayList.get(index))
                            index++
                        }
                    }
                    // Each saved state id has its own parcelable array, stored under the base key
                    // plus ":" plus that id. Each array is rebuilt into a deque in its saved
                    // order.
                    val backStackStates = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStates != null) {
                        for (stateId in backStackStates) {
                            val parcelableArray = navState.getParcelableArray("android-support-nav:controller:backStackStates:" + stateId)
                            if (parcelableArray != null) {
                                val arrayDeque = ArrayDeque<NavBackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    arrayDeque.addLast(parcelable as NavBackStackEntryState)
                                }
                                backStackMap.put(stateId, arrayDeque)
                            }
                        }
                    }
                    navController.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // The providers are registered only after the restored bundles are consumed, so
                // the state saved later comes from this controller.
                savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateLambda(4, navController))
                val graphState = savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateLambda(5, fragment))
                // A graph id saved in the registry wins over the one in the fragment arguments,
                // and 0 means none.
                val graphId = graphState?.getInt("android-support-nav:fragment:graphId") ?: 0
                val currentGraphLazy = navController.currentGraphLazy
                var startArgs: android.os.Bundle? = null
                if (graphId != 0) {
                    // A restored graph is set with null start arguments; the saved back stack
                    // carries its state.
                    navController.setGraph(currentGraphLazy.value.inflate(graphId), null)
                } else {
                    // Start arguments are read only when falling back to the argument graph id. If
                    // both ids are 0, the controller is returned with no graph set.
                    val arguments = fragment.arguments
                    if (arguments != null) {
                        argGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    if (arguments != null) {
                        startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (argGraphId != 0) {
                        navController.setGraph(currentGraphLazy.value.inflate(argGraphId), startArgs)
                    }
                }
                navController
            }
            else -> target as ChangePinSettings
        }
    }
}
