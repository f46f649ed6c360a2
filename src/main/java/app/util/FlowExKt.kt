/*
 * Runs a countdown as a coroutine flow and returns the collecting Job, so the caller can cancel
 * it.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 倒计时
 */
@DelicateCoroutinesApi
fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit, scope: CoroutineScope = GlobalScope): Job {
    // Values are made on Dispatchers.Default, while onTick, onFinish and catch run on
    // Dispatchers.Main under the second flowOn.
    return flow {
        // For total 3 this emits 3, 2, 1, 0, each followed by one second, so onFinish runs after
        // about four seconds; a negative total finishes at once.
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Default)
        .onEach { onTick(it) }
        .onCompletion { onFinish() }
        .catch { println(it) }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}
