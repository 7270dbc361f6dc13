/*
 * Checks the app's entry screens under Robolectric: the splash timer handoff, the dashboard grid,
 * and what its tiles, options menu and back key start. Each test begins from resetState() and
 * builds screens with the helpers in Screens.kt. It reads the intents a screen started from its
 * shadow instead of launching them, so only the app's routing and dialog behaviour are exercised.
 */
package teltanor.com.science

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import teltanor.com.science.Model.value

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @Before
    fun reset() = resetState()

    @Test
    fun splashOpensTheDashboardAfterItsTimer() {
        val start = open(splash::class.java)
        // The two steps pin the delay: nothing has started at 2900 ms, yet the start has happened
        // by 3000 ms. So the splash waits more than 2900 and at most 3000 milliseconds.
        idle(2900)
        assertNull(shadowOf(start).nextStartedActivity)
        idle(100)
        started(start, MainActivity::class.java)
        // back from the dashboard must not land on a splash that no longer redirects
        assertTrue(start.isFinishing)
    }

    @Test
    fun dashboardShowsTenTilesInTwoColumnsAndATitleTapStoresTheTitle() {
        val dashboard = open(MainActivity::class.java)
        val grid = dashboard.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(10, grid.adapter!!.itemCount)
        assertEquals(2, (grid.layoutManager as StaggeredGridLayoutManager).spanCount)
        // The title text is tapped, not the image. It stores the tile's title in value.postiion
        // (tile 5 gives "रोचक तथ्य") and starts nothing, as the assert below checks.
        tile(dashboard, 5).findViewById<TextView>(R.id.txvTitle).performClick()
        assertEquals("रोचक तथ्य", value.postiion)
        assertNull(shadowOf(dashboard).nextStartedActivity)
    }

    @Test
    fun shareTileSendsTheAppText() {
        val dashboard = open(MainActivity::class.java)
        // Tile 8 is the share tile. The intent carries the app's store link in EXTRA_TEXT as plain
        // text.
        tapTile(dashboard, 8)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id="))
    }

    @Test
    fun rateTileOpensTheStorePage() {
        val dashboard = open(MainActivity::class.java)
        // Tile 9 is the rate tile. Its VIEW intent's data must equal the store page for this
        // package exactly.
        tapTile(dashboard, 9)
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=teltanor.com.science"), intent.data)
    }

    @Test
    fun privacyMenuItemOpensThePolicyPage() {
        val dashboard = open(MainActivity::class.java)
        // Runs pending main-looper work before the menu click is simulated.
        idle()
        // clickMenuItem returns true only when an item with that id exists and was handled.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.privacy))
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.data.toString().endsWith("privacy-policy-of-science-gk-app.html"))
    }

    @Test
    fun backShowsTheExitDialogWhoseButtonsCloseRateAndExit() {
        val dashboard = open(MainActivity::class.java)
        dashboard.onBackPressed()
        // getLatestDialog returns the last dialog shown in the test, here the one onBackPressed
        // opened.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // txtclose only dismisses the dialog; the dashboard keeps running.
        dialog.findViewById<TextView>(R.id.txtclose).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(dashboard.isFinishing)

        // the same dialog shows again on a second back press
        dashboard.onBackPressed()
        // The object from the first press is checked again. This passes only if the dashboard
        // reshows one dialog instance; a newly built one would leave this reference hidden.
        assertTrue(dialog.isShowing)
        dialog.findViewById<Button>(R.id.rate).performClick()
        val rate = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Checks only the id query parameter, so the store link may change its other parts.
        assertEquals("teltanor.com.science", rate.data!!.getQueryParameter("id"))
        dialog.findViewById<Button>(R.id.close).performClick()
        // The close button finishes the dashboard itself, so the app exits.
        assertTrue(dashboard.isFinishing)
    }
}
