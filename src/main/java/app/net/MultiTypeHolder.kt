/*
 * Packs several unrelated roles into one class, chosen by the kind code set in each constructor,
 * and every role reuses the same three fields source, state and busy with its own meaning. The
 * transport callbacks cast state to TransportImpl, log through its eventLog and post follow-up
 * tasks to its serialExecutor, with busy recording that shutdown happened. get() builds a value
 * from source and state while busy blocks re-entry, and next() runs source once before polling a
 * stream queue. release and flushPending manage a weak tracked set and a parked set of targets,
 * and newConstructor picks an instance factory for a type token. Each method casts the fields with
 * as, so calling one on an instance built for a different kind throws ClassCastException.
 */
package app.net

import actions.ActionUtils
import android.content.Context
import android.os.Build
import android.os.Trace
import androidx.lifecycle.G_2
import callbacks.LoaderCallbacks
import channel.PendingRequest
import channel.ShutdownReason
import checks.Assertions
import common.CachedSupplier
import common.ValueSupplier
import common.SetSnapshots
import creators.ConstructorFactory
import divs.Div2View
import errors.ErrorConstructor
import guards.Preconditions
import input.content.CallbackHolder
import loaders.Loader
import queues.QueueFactory
import reflect.ReflectionAccessor
import sets.SetFactory
import sorting.SortedCollectionFactory
import streams.StreamQueueHolder
import targets.DisposableTarget
import text.TextHolder
import tokens.TypeToken
import transport.ClientTransport
import transport.ReadyRunnable
import transport.ShutdownRunnable
import transport.TransportImpl
import transport.TransportInfo
import transport.TransportLifecycle
import transport.TransportListener
import transport.TransportUseTask
import java.io.InputStream
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture

class MultiTypeHolder : TransportLifecycle, TransportListener, ValueSupplier, G_2 {

    companion object {
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * Interfaces are checked first because reflection also reports them as abstract, so they
         * get their own message; returns null for concrete classes.
         */
        @JvmStatic
        fun instantiationError(rawClass: Class<*>): String? {
            val modifiers = rawClass.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ${rawClass.name}"
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ${rawClass.name}\nSee ${com.google.gson.internal.d_2.e("r8-abstract-class")}"
            }
            return null
        }

        /**
         * Double-checked locking: the outer read skips the lock once set, and the inner read stops
         * two racing threads from both building one. Only the application context is passed on, so
         * the caller's context is not captured.
         */
        @JvmStatic
        fun getInstance(context: Context): MultiTypeHolder =
            instance ?: synchronized(MultiTypeHolder::class.java) {
                instance ?: MultiTypeHolder(context.applicationContext).also { instance = it }
            }
    }

    // Selects which of the roles below this instance plays.
    @JvmField
    val kind: Int

    /**
     * Role-dependent payload, e.g. the weak tracked set for kind 1, the TransportInfo or
     * ClientTransport in transport callbacks, the map read by newConstructor, and the lock object
     * in setPendingFuture.
     */
    @JvmField
    val source: Any?

    @JvmField
    var state: Any? = null

    /**
     * Role-dependent flag: paused for kind 1, shut down for transport callbacks, a re-entry guard
     * in get(), already-run in next(), and whether newConstructor may fall back to
     * CallbackHolder(rawType, 25).
     */
    @JvmField
    var busy: Boolean = false

    /**
     * Generic form for roles without a dedicated constructor; busy always starts false.
     */
    constructor(kind: Int, state: Any?, source: Any?) {
        this.kind = kind
        this.state = state
        busy = false
        this.source = source
    }

    constructor(textHolder: TextHolder) {
        kind = 9
        source = textHolder
    }

    /**
     * Starts with an empty list as state.
     */
    constructor(div2View: Div2View) {
        kind = 6
        source = div2View
        state = ArrayList<Any?>()
    }

    /**
     * source is backed by a WeakHashMap, so the tracked set holds targets weakly, while state is
     * an ordinary HashSet that keeps strong references to targets parked during a pause.
     */
    constructor() {
        kind = 1
        source = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        state = HashSet<Any?>()
    }

    constructor(source: String?, state: String?, busy: Boolean) {
        kind = 2
        this.source = source
        this.state = state
        this.busy = busy
    }

    /**
     * source is the map newConstructor reads, state the list it hands to d_2.g, and busy enables
     * its last fallback.
     */
    constructor(source: Map<*, *>?, busy: Boolean, state: List<*>?) {
        kind = 8
        this.source = source
        this.busy = busy
        this.state = state
    }

    /**
     * On API 24 and above the registrar is Api24Registrar; below that LegacyRegistrar, which also
     * receives the context. Both share one CachedSupplier and a callback bound to this instance.
     */
    constructor(context: Context) {
        kind = 0
        state = HashSet<Any?>()
        val supplier = ServiceSupplier(context, 0)
        val cachedSupplier = CachedSupplier(supplier)
        val callback = HolderCallback(this)
        source = if (Build.VERSION.SDK_INT >= 24) {
            Api24Registrar(cachedSupplier, callback)
        } else {
            LegacyRegistrar(context, cachedSupplier, callback)
        }
    }

    /**
     * source and state are the two values get() passes to a_2.p.
     */
    constructor(glide: com.bumptech.glide.b_2?, modules: ArrayList<*>?, factory: android.support.v4.media.session.a_2?) {
        kind = 7
        source = glide
        state = modules
    }

    constructor(loader: Loader?, callbacks: LoaderCallbacks?) {
        kind = 10
        busy = false
        source = loader
        state = callbacks
    }

    constructor(source: Any?) {
        kind = 5
        this.source = source
    }

    /**
     * busy is set before the shutdown runnable is posted; onTerminated checks that flag, so
     * shutdown must come first.
     */
    override fun shutdown(reason: ShutdownReason?) {
        val impl = state as TransportImpl
        impl.eventLog.logFormatted(2, "{0} SHUTDOWN with {1}", (source as TransportInfo).logId(), TransportImpl.describeReason(reason))
        this.busy = true
        val shutdownRunnable = ShutdownRunnable(19, this, reason)
        impl.serialExecutor.execute(shutdownRunnable)
    }

    /**
     * busy is raised before the call and lowered in finally, so a nested get() during the build
     * throws, while a failing build still resets the flag and closes the trace section.
     */
    override fun get(): Any? {
        if (busy) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection("Glide registry")
        busy = true
        try {
            return android.support.v4.media.session.a_2.p(source as com.bumptech.glide.b_2?, state as ArrayList<*>?)
        } finally {
            busy = false
            Trace.endSection()
        }
    }

    /**
     * onTerminated posts the same runnable type with 1 instead of 0.
     */
    override fun onReady() {
        val impl = state as TransportImpl
        impl.eventLog.log(2, "READY")
        val readyRunnable = ReadyRunnable(this, 0)
        impl.serialExecutor.execute(readyRunnable)
    }

    /**
     * onTerminated posts the same task type with false.
     */
    override fun onClose(active: Boolean) {
        val clientTransport = source as ClientTransport?
        val impl = state as TransportImpl
        val task = TransportUseTask(impl, clientTransport, active)
        impl.serialExecutor.execute(task)
    }

    /**
     * Requires busy from shutdown(); removes the entry keyed by the transport's log id, posts a
     * TransportUseTask with false, then a ReadyRunnable with 1 when the impl has no observers.
     */
    override fun onTerminated() {
        Preconditions.checkState("transportShutdown() must be called before transportTerminated().", this.busy)
        val impl = state as TransportImpl
        val eventLog = impl.eventLog
        val info = source as TransportInfo
        eventLog.logFormatted(2, "{0} Terminated", info.logId())
        impl.registry.entries.remove(info.logId().id)
        val clientTransport = info as ClientTransport
        val task = TransportUseTask(impl, clientTransport, false)
        val serialExecutor = impl.serialExecutor
        serialExecutor.execute(task)
        val iterator = impl.observers.iterator()
        if (iterator.hasNext()) {
            Assertions.verify(iterator.next())
            info.release()
            throw NullPointerException()
        }
        serialExecutor.execute(ReadyRunnable(this, 1))
    }

    /**
     * Returns the request unchanged when the impl has no observers.
     */
    override fun verifyNoPending(request: PendingRequest?): PendingRequest? {
        val iterator = (state as TransportImpl).observers.iterator()
        if (iterator.hasNext()) {
            Assertions.verify(iterator.next())
            throw NullPointerException()
        }
        return request
    }

    /**
     * Only the first call runs source, because busy then stays true; later calls just poll. poll()
     * on the inner ArrayDeque returns null once it is empty.
     */
    override fun next(): InputStream? {
        if (!this.busy) {
            (source as Runnable).run()
            this.busy = true
        }
        val innerHolder = (state as StreamQueueHolder).inner as StreamQueueHolder
        return (innerHolder.queue as ArrayDeque<*>).poll() as InputStream?
    }

    /**
     * Marks the result as delivered before forwarding it with the loader to the callbacks.
     */
    override fun q(data: Any?) {
        this.busy = true
        (state as LoaderCallbacks).onLoadFinished(source as Loader?, data)
    }

    /**
     * A null target counts as success. Both removals run before they are combined, so a target in
     * both sets leaves both; clear() runs only if it was in either. Example: a target only in the
     * parked set gives false and true, so it is cleared and true is returned.
     */
    fun release(target: DisposableTarget?): Boolean {
        if (target == null) {
            return true
        }
        val removedFromTracked = (source as MutableSet<Any?>).remove(target)
        val removedFromParked = (state as HashSet<Any?>).remove(target)
        val removed = removedFromParked || removedFromTracked
        if (removed) {
            target.clear()
        }
        return removed
    }

    /**
     * Kind 1 reports the tracked set's size and the pause flag.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> super.toString() + "{numRequests=" + (source as Set<*>).size + ", isPaused=" + this.busy + "}"
            8 -> (source as Map<*, *>).toString()
            10 -> (state as LoaderCallbacks).toString()
            else -> super.toString()
        }
    }

    /**
     * Tries, in order, enum-specific factories, an accessible no-args constructor, collection and
     * map defaults, the interface or abstract error, then the busy-gated fallback or an error.
     * Example: ArrayList is concrete with a no-args constructor, so it gets
     * CallbackHolder(constructor, 26) before the collection step is reached.
     */
    fun newConstructor(typeToken: TypeToken<*>): com.google.gson.internal.k_2 {
        val type = typeToken.getType()
        val rawType = typeToken.getRawType()
        val map = source as Map<Any?, Any?>
        Assertions.verify(map[type])
        Assertions.verify(map[rawType])
        // EnumSet uses isAssignableFrom so its subclasses match; EnumMap uses equality, so a
        // subclass goes on to the constructor lookup.
        val specialConstructor = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            ConstructorFactory(2, type)
        } else if (rawType == EnumMap::class.java) {
            ConstructorFactory(3, type)
        } else {
            null
        }
        if (specialConstructor != null) {
            return specialConstructor
        }
        com.google.gson.internal.d_2.g(state as List<*>?)
        var defaultConstructor: com.google.gson.internal.k_2? = null
        // Abstract types skip the lookup. getDeclaredConstructor finds a no-args constructor of
        // any visibility, which is why it is made accessible.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor = try {
                rawType.getDeclaredConstructor()
            } catch (unused: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                val reflectionAccessor = ReflectionAccessor.accessor
                // A failing setAccessible does not propagate; its message becomes an
                // ErrorConstructor that is returned without trying the collection defaults.
                val failure: String? = try {
                    declaredConstructor.setAccessible(true)
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionAccessor.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionAccessor.hint(e)
                }
                defaultConstructor = if (failure != null) {
                    ErrorConstructor(failure, 8, false)
                } else {
                    CallbackHolder(declaredConstructor, 26)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // Subtypes are tested before their supertypes (SortedSet before Set,
        // ConcurrentNavigableMap before ConcurrentMap). Example: the List interface is a
        // Collection but none of SortedSet, Set or Queue, so it gets SortedCollectionFactory(22).
        val collectionConstructor: com.google.gson.internal.k_2? = if (Collection::class.java.isAssignableFrom(rawType)) {
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                SortedCollectionFactory(21)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SetFactory(22)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueFactory(22)
            } else {
                SortedCollectionFactory(22)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                SetFactory(23)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QueueFactory(23)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                SortedCollectionFactory(23)
            } else if (type is ParameterizedType &&
                !String::class.java.isAssignableFrom(TypeToken.get(type.actualTypeArguments[0]).getRawType())
            ) {
                SetFactory(24)
            } else {
                QueueFactory(24)
            }
        } else {
            null
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }
        // Only reached for types with no usable constructor that are not collections or maps.
        val instantiationError = instantiationError(rawType)
        if (instantiationError != null) {
            return ErrorConstructor(instantiationError, 7, false)
        }
        return if (this.busy) {
            CallbackHolder(rawType, 25)
        } else {
            val format = "Unable to create instance of $rawType; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            // The extra R8 hint is added only when the class declares no constructors at all.
            val message = if (rawType.declaredConstructors.size == 0) {
                ActionUtils.concat(format, " Or adjust your R8 configuration to keep the no-args constructor of the class.")
            } else {
                format
            }
            ErrorConstructor(message, 6, false)
        }
    }

    /**
     * Loops over the ArrayList from SetSnapshots.snapshot rather than the live set, skipping done
     * or stopped targets. While paused each target is cleared and parked in state; otherwise it is
     * cleared and started again.
     */
    fun flushPending() {
        for (target in SetSnapshots.snapshot(source as MutableSet<*>?) as ArrayList<DisposableTarget>) {
            if (!target.isDone() && !target.isStopped()) {
                target.clear()
                if (this.busy) {
                    // Paused: keep it so it can be started later.
                    (state as HashSet<Any?>).add(target)
                } else {
                    target.start()
                }
            }
        }
    }

    /**
     * Locks on source, so source must be non-null, since !! throws otherwise. Once busy is set,
     * later futures are ignored and the stored one stays.
     */
    fun setPendingFuture(future: ScheduledFuture<*>?) {
        synchronized(source!!) {
            if (!this.busy) {
                state = future
            }
        }
    }
}
