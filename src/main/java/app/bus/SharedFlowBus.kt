package app.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 事件总线：每个事件类型一个 MutableSharedFlow
 */
class SharedFlowBus {
    companion object {
        @JvmField
        val instance = SharedFlowBus()
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val flows = ConcurrentHashMap<Class<*>, MutableSharedFlow<Any>>()
    private val liveDataMap = ConcurrentHashMap<Class<*>, LiveData<*>>()

    private fun flowOf(type: Class<*>) =
        flows.getOrPut(type) { MutableSharedFlow(extraBufferCapacity = 16) }

    /**
     * One LiveData per type, fed by the flow for the life of the process: an observer that is
     * stopped when an event comes (its page is under another one) gets it once it starts again.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> toLiveData(type: Class<T>): LiveData<T> =
        liveDataMap.getOrPut(type) {
            MutableLiveData<T>().also { liveData ->
                scope.launch { flowOf(type).collect { liveData.value = it as T } }
            }
        } as LiveData<T>

    fun post(event: Any) {
        flowOf(event.javaClass).tryEmit(event)
    }
}
