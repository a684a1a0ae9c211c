package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A repeating tick for the screens that refresh their data periodically. After the first delay,
 * elapsedSeconds gets the seconds since startTimer on every interval; observers set it back to
 * null once they have acted on a tick. The timer stops with the view model.
 */
class ElapsedTimerViewModel : ViewModel() {
    val elapsedSeconds = MutableLiveData<Long?>()
    private var timerJob: Job? = null

    fun startTimer(delay: Long, interval: Long) {
        timerJob?.cancel()
        val start = System.currentTimeMillis()
        timerJob = viewModelScope.launch {
            delay(delay)
            while (isActive) {
                elapsedSeconds.value = (System.currentTimeMillis() - start) / 1000
                delay(interval)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }
}
