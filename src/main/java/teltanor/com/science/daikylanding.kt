/*
 * Shows one question and its answer from the parallel lists value.counter and value.content,
 * starting at index value.questioncatclicked, and lets the user step through them with next and
 * prev. The current text can be shared as plain text with the app link appended, or copied to the
 * clipboard. A banner ad is loaded once the listeners are in place. Back always starts mostasked
 * instead of finishing this screen.
 */
package teltanor.com.science

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import kotlinx.android.synthetic.main.activity_daikylanding.*
import teltanor.com.science.Model.value

class daikylanding : AppCompatActivity() {
    /**
     * Index of the shown entry, kept within 0..lastvalue by the next and prev handlers.
     */
    var currentinlist =0
    var lastvalue =0
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daikylanding)
        val customFont = Typeface.createFromAsset(applicationContext.assets, "ClearSans-Regular.ttf")
        textView.typeface = customFont
        textView.text ="#"+ value.counter[value.questioncatclicked]+"\n\nAns.: "+value.content[value.questioncatclicked]
        mAdView =findViewById(R.id.adView)
        // Last valid index is taken from counter, so content must have at least as many entries or
        // showing a late entry throws. For example, five counters give lastvalue 4, and pressing
        // next at index 4 only shows the "last" toast.
        lastvalue =value.counter.size-1
       currentinlist = value.questioncatclicked
        next.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(currentinlist<lastvalue){
                    currentinlist+=1
                    textView.text ="#"+ value.counter[currentinlist]+"\n\nAns.:- "+value.content[currentinlist]
                }
                else{
                    Toast.makeText(applicationContext,"It is the Last",Toast.LENGTH_SHORT).show()
                }
            }

        })
        prev.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Stepping back stops at index 0: there the toast is shown and the text stays
                // unchanged.
                if(currentinlist>=1){
                    currentinlist-=1
                    textView.text ="#"+ value.counter[currentinlist]+"\n\nAns.: "+value.content[currentinlist]
                }
                else{
                    Toast.makeText(applicationContext,"It is the First",Toast.LENGTH_SHORT).show()
                }
            }

        })


        sharebtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent()
               intent.action = Intent.ACTION_SEND
                // Shares exactly the displayed text, so the question number and answer travel
                // together, followed by the weblink string resource.
                intent.putExtra(Intent.EXTRA_TEXT, textView.text as String +"\n\n*General Science* \n" +
                        getString(R.string.weblink))
                   intent.type = "text/plain"
               ContextCompat.startActivity(this@daikylanding,intent, null)

            }

        })
        copybtn.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                var clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                var clip = ClipData.newPlainText("simple text", textView.text)
                clipboard.primaryClip = clip
                Toast.makeText(applicationContext,"Copied Sucess !",Toast.LENGTH_SHORT).show()
            }

        })

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

    }

    override fun onBackPressed() {
        // No super call, so this activity is not finished; a new mostasked instance is pushed on
        // top of it each time back is pressed.
        startActivity(Intent(applicationContext, mostasked::class.java))
    }
}
