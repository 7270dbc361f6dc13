/*
 * Builds the dashboard: a two-column staggered grid of ten titled image tiles, handed to
 * RecyleAdapter, which decides what each tile does by its position. The order in which tiles are
 * added here therefore fixes their behaviour, so inserting or reordering entries shifts every
 * route in the adapter. The options menu opens the privacy policy page in a browser. The back key
 * is intercepted to show a reusable exit dialog instead of leaving the screen.
 */
package teltanor.com.science

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.Button
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_main.*
import teltanor.com.science.Model.MyData

class MainActivity : AppCompatActivity() {
    /**
     * Created once in onCreate and reused on every back press; onBackPressed dereferences it with
     * !!, so it must be set before the back key can be handled.
     */
    var myDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The RecyclerView's own size does not change with its contents, which lets it skip full
        // layout passes when items change.
        mRecyclerView.setHasFixedSize(true)
        myDialog = Dialog(this)
        val gridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mRecyclerView.layoutManager = gridLayoutManager

        // All bitmaps are decoded up front on the main thread; the indices 0 to 9 given by this
        // add order are the positions RecyleAdapter routes on.
        val objectLists = ArrayList<MyData>()
        objectLists.add(MyData("भौतिक विज्ञान",
                BitmapFactory.decodeResource(resources, R.mipmap.physicssamany)))
        objectLists.add(MyData("जीव विज्ञान",
                BitmapFactory.decodeResource(resources, R.mipmap.biology)))
        objectLists.add(MyData("रसायन विज्ञान",
                BitmapFactory.decodeResource(resources, R.mipmap.chemistry)))
        objectLists.add(MyData("विज्ञान के मिश्रित प्रश्न",
                BitmapFactory.decodeResource(resources, R.mipmap.quiz)))
        objectLists.add(MyData("हर बार पुछे जाने वाले प्रश्न",
                BitmapFactory.decodeResource(resources, R.mipmap.most)))

        objectLists.add(MyData("रोचक तथ्य",
                BitmapFactory.decodeResource(resources, R.mipmap.biologynew)))//Rochak Tathya
        objectLists.add(MyData("दैनिक विज्ञान",
                BitmapFactory.decodeResource(resources, R.mipmap.prakash)))
        objectLists.add(MyData("एक पंक्ति के प्रश्न",
                BitmapFactory.decodeResource(resources, R.mipmap.oneliner)))
        objectLists.add(MyData("ज्ञान फैलाएं",
                BitmapFactory.decodeResource(resources, R.mipmap.share)))
        objectLists.add(MyData("हमे सितारों तक ले जाएँ",
                BitmapFactory.decodeResource(resources, R.mipmap.rating)))


        this.title = "Dashboard"

        mRecyclerView.adapter = RecyleAdapter(this, objectLists)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports whether the item was handled: only the privacy item is handled here, and any
        // other item returns the superclass result.
        var flag = false
        when (item.itemId) {
            R.id.privacy -> {
                flag = true
                startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.app-blog.example/p/privacy-policy-of-science-gk-app.html")))
            }
            else -> flag = super.onOptionsItemSelected(item)
        }
        return flag
    }

    /**
     * Does not call super, so back never closes this screen directly; leaving is done through the
     * dialog's close button.
     */
    override fun onBackPressed() {

        try {
            // requestFeature must precede setContentView; on a second back press the reused dialog
            // already has content, so the call throws and the empty catch lets the dialog be shown
            // again anyway.
            myDialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
        }

        // The layout is set again on every press, so the listeners below are attached to freshly
        // inflated views each time.
        myDialog!!.setContentView(R.layout.activity_customwindow)
        val txtclose = myDialog!!.findViewById<TextView>(R.id.txtclose)
        val closebtn = myDialog!!.findViewById<Button>(R.id.close)
        val ratebtn = myDialog!!.findViewById<Button>(R.id.rate)

        txtclose.setOnClickListener { myDialog!!.dismiss() }

        closebtn.setOnClickListener {
            // finishAffinity closes this activity and every activity below it in the task, so the
            // app exits instead of returning to an earlier screen. The dialog is dismissed first so
            // its window is not leaked.
            myDialog!!.dismiss()
            ActivityCompat.finishAffinity(this@MainActivity)
            finish()
        }

        ratebtn.setOnClickListener {
            val myIntent = Intent(Intent.ACTION_VIEW)
            myIntent.data = Uri.parse("http://play.google.com/store/apps/details?id=teltanor.com.science")
            startActivity(myIntent)
        }

        // A transparent window background leaves only the custom layout's own shapes visible,
        // without the default dialog frame.
        myDialog!!.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog!!.show()
    }
}
