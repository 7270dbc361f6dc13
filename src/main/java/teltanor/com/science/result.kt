/*
 * Shows the quiz result from the scores held in the shared value object. An animated asset chosen
 * by value.correctanswer plays in a WebView, and a banner ad is loaded. Correct, wrong and total
 * counts are shown in the asset font, unless the answers don't add up to 10; in that case they
 * become N/A and the title marks the quiz as incomplete. The back button, the home button and the
 * system back key all reset the shared quiz counters before leaving.
 */
package teltanor.com.science

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import teltanor.com.science.Model.value

class result : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)



        // 8–10 gives orig.gif and 4–7 gives ok.gif; any other value, including 11 or a negative
        // number, falls through to sad.gif. For example, 7 gives ok.gif.
        if (value.correctanswer <= 10 && value.correctanswer >= 8) {
            val webview = findViewById<WebView>(R.id.webView)
            webview.loadUrl("file:///android_asset/orig.gif")

        } else if (value.correctanswer <= 7 && value.correctanswer >= 4) {

            val webview = findViewById<WebView>(R.id.webView)
            webview.loadUrl("file:///android_asset/ok.gif")

        } else {
            val webview = findViewById<WebView>(R.id.webView)
            webview.loadUrl("file:///android_asset/sad.gif")
        }

        val mAdView = findViewById<AdView>(R.id.adView)



        val adRequest = AdRequest.Builder().build()



        // The banner is loaded with a default request and no listener.
        mAdView.loadAd(adRequest)

        val myCustomFont = Typeface.createFromAsset(this.assets, "Eczar_Regular.ttf")
        val total = findViewById<TextView>(R.id.total)
        total.typeface = myCustomFont
        val correctans = findViewById<TextView>(R.id.correctans)
        correctans.typeface = myCustomFont
        val wrongans = findViewById<TextView>(R.id.wrongans)
        wrongans.typeface = myCustomFont

        val error = findViewById<TextView>(R.id.error)

        error.typeface = myCustomFont


        // Set before the completeness check so that an incomplete quiz can override it.
        title = " Quiz Result!"

        correctans.text = "सही जबाव : " + value.correctanswer


        wrongans.text = "गलत जबाव : " + value.wronganswer

        total.text = "कुल प्रश्न किये : " + value.questoncouner

        // Only an exact total of 10 counts as complete; for example, 6 correct and 3 wrong make 9,
        // so the N/A labels are shown.
        if (value.wronganswer + value.correctanswer != 10) {

            error.text = "जल्दबा\u095Bी ना करें | Quiz पूरी करें !"

            correctans.text = "सही जबाव : N/A"

            wrongans.text = "गलत जबाव :  N/A"

            total.text = "कुल प्रश्न किये : N/A"

            title = "Incomplete Quiz !"

        }

        val Backbutton = findViewById<Button>(R.id.back)
        // Resets currentquestion and questoncouner to 1, firstclick to false and the other
        // counters to 0. It then opens quizlist and finishes, so this screen leaves the back
        // stack.
        Backbutton.setOnClickListener {
            value.correctanswer = 0
            value.wronganswer = 0
            value.firstclick = false
            value.lastquestion = 0

            value.currentquestion = 1
            value.totalquestion = 0

            value.questoncouner = 1

            value.actualquestioncatno = 0
            value.questioncatclicked = 0

            val intent = Intent(this@result, quizlist::class.java)

            startActivity(intent)
            finish()
        }

        val homebutton = findViewById<Button>(R.id.home)
        // Does the same reset, but returns to MainActivity.
        homebutton.setOnClickListener {
            value.correctanswer = 0
            value.wronganswer = 0
            value.firstclick = false
            value.lastquestion = 0

            value.currentquestion = 1
            value.totalquestion = 0

            value.questoncouner = 1

            value.actualquestioncatno = 0
            value.questioncatclicked = 0

            val intent = Intent(this@result, MainActivity::class.java)

            startActivity(intent)
            finish()
        }

    }

    /**
     * Resets the same fields as the buttons, but sets currentquestion to 0 instead of 1. It then
     * lets the default back handling close the screen without starting any activity.
     */
    override fun onBackPressed() {
        value.correctanswer = 0
        value.wronganswer = 0
        value.firstclick = false
        value.lastquestion = 0

        value.questoncouner = 1

        value.currentquestion = 0
        value.totalquestion = 0

        value.actualquestioncatno = 0
        value.questioncatclicked = 0


        super.onBackPressed()
    }
}
