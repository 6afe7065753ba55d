package testsupport

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The activity manager's part: launching the screens an activity starts and reading what they show. */
object Screens {
    private val controllers = mutableMapOf<Activity, ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { controllers[it.get()] = it }.get()

    /** The screen [from] opens next; [from] pauses as the new one starts, as on a device. */
    fun follow(from: Activity): Activity {
        val intent = next(from)!!
        controllers[from]?.pause()
        return launch(intent)
    }

    /** The user comes back to [activity] (back from the screen it opened). */
    fun resume(activity: Activity) {
        controllers[activity]?.resume()
    }

    /** Lets the main looper run (timers run on real time) until [activity] starts another one, for up to 5 s. */
    fun next(activity: Activity): Intent? {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Lets the main looper run for [millis] of real time, for work that answers from other threads. */
    fun settle(millis: Long = 300) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper run until [done] holds, for up to 5 s of real time. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) settle(20)
    }

    /** A finger tap: down and up on [view], for views that answer touches rather than clicks. */
    fun tap(view: View) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle(100)
    }

    /** The shown views with [id] under [view], in layout order. */
    fun all(view: View, id: Int): List<View> =
        (if (view.id == id && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), id) } } ?: emptyList())

    /** The texts a user sees in [view], in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
