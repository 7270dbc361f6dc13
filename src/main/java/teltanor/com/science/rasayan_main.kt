/*
 * Shows a two-column grid of topic tiles for the subject held in value.imageposition, where each
 * tile pairs a Hindi label with a bitmap decoded from a mipmap resource. onCreate builds the
 * MyData list in one of four fixed branches, sets the screen title to match, passes the list to
 * recylersecond and then requests a banner ad. The branch depends on value.imageposition being set
 * before this activity starts. Pressing back opens MainActivity instead of returning through the
 * stack.
 */
package teltanor.com.science

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import teltanor.com.science.Model.MyData
import teltanor.com.science.Model.value

class rasayan_main : AppCompatActivity() {
    /**
     * Assigned only at the end of onCreate, after the grid is set up, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdView: AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rasayan_main)
        // Two columns stacked vertically, so the grid scrolls down; with tiles of equal height,
        // the six physics tiles fill three rows.
        val mLayoutManager = StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
        )
        // Startup fails if activity_rasayan_main has no RecyclerView with this id.
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = mLayoutManager

        // Topic tiles depend on the subject chosen on the previous screen
        val list_data = ArrayList<MyData>()
        // A value of 0 selects physics with six tiles. The four checks are separate ifs, but they
        // test one value for equality, so at most one runs; any other value leaves the list empty
        // and the title unchanged.
        if (value.imageposition == 0) {
            // Each bitmap is decoded on the main thread during onCreate, and decodeResource
            // returns null if the resource cannot be decoded, in which case that null goes into
            // MyData.
            val physics = BitmapFactory.decodeResource(resources, R.mipmap.physicssamany)
            list_data.add(
                    MyData("सामान्य ज्ञान", physics)
            )

            val yantriki = BitmapFactory.decodeResource(resources, R.mipmap.yantriki)

            list_data.add(
                    MyData("यान्त्रिकी", yantriki)
            )
            val dhwani = BitmapFactory.decodeResource(resources, R.mipmap.dhwani)

            list_data.add(
                    MyData("ध्वनि", dhwani)
            )
            val prakash = BitmapFactory.decodeResource(resources, R.mipmap.prakash)

            list_data.add(
                    MyData("प्रकाश", prakash)
            )
            val vidyut = BitmapFactory.decodeResource(resources, R.mipmap.vidyut)

            list_data.add(
                    MyData("विद्युत", vidyut)
            )
            val chumbk = BitmapFactory.decodeResource(resources, R.mipmap.chumbak)
            list_data.add(
                    MyData("चुम्बकत्व", chumbk)
            )
            // The title is set inside each branch so the action bar names the chosen subject.
            this.title = "Physics"

        }
        // A value of 1 selects biology, the largest set with twelve tiles.
        if (value.imageposition == 1) {
            val samanybiology = BitmapFactory.decodeResource(resources, R.mipmap.biologynew)
            list_data.add(
                    MyData("सामान्य ज्ञान", samanybiology)
            )
            val koshik = BitmapFactory.decodeResource(resources, R.mipmap.koshika)
            list_data.add(
                    MyData("कोशिका", koshik)
            )
            val kosikchakra = BitmapFactory.decodeResource(resources, R.mipmap.cellcycle)
            list_data.add(
                    MyData("कोशिका चक्र", kosikchakra)
            )
            val uttak = BitmapFactory.decodeResource(resources, R.mipmap.uttak)
            list_data.add(
                    MyData("उत्तक", uttak)
            )
            val rudhirparisnacharan = BitmapFactory.decodeResource(resources, R.mipmap.rudhir)
            list_data.add(
                    MyData("रूधिर परिसंचरण तन्त्र", rudhirparisnacharan)
            )
            val shwasan = BitmapFactory.decodeResource(resources, R.mipmap.shwasan)
            list_data.add(
                    MyData("श्वसन तंत्र", shwasan)
            )
            val uttsarjan = BitmapFactory.decodeResource(resources, R.mipmap.utsarjan)
            list_data.add(
                    MyData("उत्सर्जन", uttsarjan)
            )
            val antahshranvitantra = BitmapFactory.decodeResource(resources, R.mipmap.antah)
            list_data.add(
                    MyData("अन्तः स्त्रावी तंत्र", antahshranvitantra)
            )
            val jannatntra = BitmapFactory.decodeResource(resources, R.mipmap.janan)
            list_data.add(
                    MyData("जनन तंत्र", jannatntra)
            )
            val kankaltantra = BitmapFactory.decodeResource(resources, R.mipmap.kankal)
            list_data.add(
                    MyData("कंकाल तंत्र", kankaltantra)
            )
            val tantrikatantra = BitmapFactory.decodeResource(resources, R.mipmap.tantrika)
            list_data.add(
                    MyData("तंत्रिका तंत्र", tantrikatantra)
            )
            val angtntra = BitmapFactory.decodeResource(resources, R.mipmap.angtantra)
            list_data.add(
                    MyData("अंगतंत्र", angtntra)
            )
            this.title = "Biology"

        }
        // A value of 2 selects chemistry with four tiles, and its first tile uses the
        // chemistysamany resource that the quiz branch also uses.
        if (value.imageposition == 2) {
            val samanyrasayan = BitmapFactory.decodeResource(resources, R.mipmap.chemistysamany)
            list_data.add(
                    MyData("सामान्य ज्ञान", samanyrasayan)
            )
            val akarbnik = BitmapFactory.decodeResource(resources, R.mipmap.akarbnik)
            list_data.add(
                    MyData("अकार्बनिक", akarbnik)
            )
            val organic = BitmapFactory.decodeResource(resources, R.mipmap.oragnic)
            list_data.add(
                    MyData("कार्बनिक", organic)
            )
            val compant = BitmapFactory.decodeResource(resources, R.mipmap.compund)
            list_data.add(
                    MyData("यौगिक", compant)
            )
            this.title = "Chemistry"

        }
        // A value of 3 selects the quiz set with four tiles, three of which decode the same
        // physicssamany, chemistysamany and biologynew resources used by the subject branches.
        if (value.imageposition == 3) {
            val samanyphysics = BitmapFactory.decodeResource(
                    resources, R.mipmap.physicssamany)
            list_data.add(
                    MyData("भौतिक विज्ञान क्विज", samanyphysics)
            )
            val samnyrasayan = BitmapFactory.decodeResource(resources, R.mipmap.chemistysamany)
            list_data.add(
                    MyData("रसायन ज्ञान क्विज", samnyrasayan)
            )
            val samanybiology = BitmapFactory.decodeResource(resources, R.mipmap.biologynew)
            list_data.add(
                    MyData("जीव विज्ञान क्विज", samanybiology)
            )
            val mostquestion = BitmapFactory.decodeResource(resources, R.mipmap.most)
            list_data.add(
                    MyData("मिश्रित प्रश्न", mostquestion)
            )
            // Unlike the other branches, this title is a Hindi string and not an English subject
            // name.
            this.title = "विज्ञान प्रश्नोत्तरी"

        }
        // The adapter receives this activity and the finished list, and the list is not changed
        // after this point.
        val adapter = recylersecond(this, list_data)
        mRecyclerView.adapter = adapter
        // The layout must contain an AdView with this id, or loadAd below throws.
        mAdView = findViewById(R.id.mAdView)
        // A default request with no extra options, and loadAd works asynchronously, so the grid is
        // already shown while the ad arrives.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so this activity is not finished; a new MainActivity
        // is started from the application context on top of it, and this screen stays in the back
        // stack.
        startActivity(Intent(applicationContext, MainActivity::class.java))
    }
}
