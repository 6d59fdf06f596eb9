// Stand-in for androidx.lifecycle.LiveData, MutableLiveData and Observer (lifecycle-livedata is not
// served for the desktop JVM): a value holder whose observers, each tied to a lifecycle owner, get
// the current value and every later one while their owner is at least started.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}

open class LiveData<T> {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<Pair<LifecycleOwner, Observer<in T>>>()
    @Volatile
    private var current: Any? = UNSET

    /** getValue: the value, or null before the first one. */
    @Suppress("UNCHECKED_CAST")
    open val value: T?
        get() = current.takeIf { it !== UNSET } as T?

    /** observe(owner, observer). */
    open fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        observers += owner to observer
        value?.let { if (owner.active()) observer.onChanged(it) }
    }

    /** observe under its obfuscated name. */
    fun h(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    /** removeObservers(owner). */
    open fun removeObservers(owner: LifecycleOwner) {
        observers.removeAll { it.first === owner }
    }

    protected open fun setValue(value: T) {
        current = value
        observers.forEach { (owner, observer) -> if (owner.active()) observer.onChanged(value) }
    }

    private fun LifecycleOwner.active() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private companion object {
        val UNSET = Any()
    }
}

open class MutableLiveData<T> : LiveData<T>() {
    public override fun setValue(value: T) = super.setValue(value)
}
