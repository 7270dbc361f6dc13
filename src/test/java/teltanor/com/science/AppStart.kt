/*
 * open() builds and fully sets up whatever activity an intent names. start() opens the launcher
 * first. It then moves the main looper past splash's TIME_OUT so the delayed handoff runs, and
 * opens the screen that splash started. Its dashboard grid is then walked one position at a time.
 */
package teltanor.com.science

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start, not a test (surefire's default names leave it out): runs the app in its host
 * here, Robolectric. It launches the manifest's launcher activity, lets its timer fire and prints
 * the screen that is open and the tile titles on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        println("Open: ${screen.simpleName} (${activity.title})")
        return activity
    }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launcher = open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // The cast assumes the launcher activity is splash. idleFor runs every main-looper task
        // due within TIME_OUT milliseconds, and splash's delayed start is among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((launcher as splash).TIME_OUT))
        val dashboard = open(shadowOf(launcher).nextStartedActivity)
        val tiles = dashboard.findViewById<RecyclerView>(R.id.mRecyclerView)
        for (position in 0 until tiles.adapter!!.itemCount) {
            // RecyclerView binds only rows in view. Each position is scrolled in and the looper
            // idled so it is laid out; otherwise findViewHolderForAdapterPosition gives null and
            // the !! throws.
            tiles.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            val title = tiles.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txvTitle)
            println("  tile ${position + 1}: ${title.text}")
        }
    }
}
