/*
 * Shows a list of topics chosen from shared state, runs ads around it, and passes the chosen topic
 * on to the theory screen. onCreate reads value.imageposition and value.subcat to pick two arrays
 * (topic names and short row labels) and a screen title, then gives both arrays to the list
 * adapter. Tapping a row writes its index and name back into value, then either shows a preloaded
 * interstitial ad or, if none is ready, opens sciencetheorylanding directly; closing the ad opens
 * the same screen. The interstitial is created and loaded in onCreate before any tap can happen,
 * and showInterstitial relies on that order. Pressing back opens MainActivity.
 */
package teltanor.com.science

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import kotlinx.android.synthetic.main.activity_sub_list.*
import teltanor.com.science.Model.value

class sub_list : AppCompatActivity() {
    /**
     * Banner view bound in onCreate after setContentView; lateinit, so reading it before that
     * throws.
     */
    lateinit var mAdView : AdView
    /**
     * Nullable, but onCreate assigns it before the list gets its click listener, so it is set by
     * the time showInterstitial runs.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Row titles; the click handler indexes this by list position and copies the entry into
     * value.title, so it must have an entry for every row the adapter shows.
     */
    var itemname = arrayOf("")
    /**
     * Short label for each row, passed to the adapter in the same order as itemname; each branch
     * below assigns both together.
     */
    var counter = arrayOf("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because the synthetic listview reference and findViewById(R.id.adView)
        // both resolve against this layout.
        setContentView(R.layout.activity_sub_list)
        // Topics for imageposition 0 are keyed by subcat 0 to 5. The checks are separate ifs
        // rather than else-ifs, but each tests equality on one value, so at most one inner block
        // runs. If no branch matches, both arrays keep their one-element initial values and the
        // activity title is left as it was.
        if (value.imageposition == 0)
        {
            if (value.subcat==0)
            {
                itemname = arrayOf("सामान्य ज्ञान - 1","सामान्य ज्ञान - 2","सामान्य ज्ञान - 3"
                        ,"सामान्य ज्ञान - 4","सामान्य ज्ञान - 5","सामान्य ज्ञान - 6","सामान्य ज्ञान - 7"
                        ,"सामान्य ज्ञान - 8","सामान्य ज्ञान - 9","सामान्य ज्ञान - 10")
                // Same length as itemname just above (ten entries each), one label per row.
                counter = arrayOf("सा","सा","सा","सा","सा","सा","सा","सा","सा","सा")
                // Assigning title calls Activity.setTitle, so the window or action bar heading
                // changes to match the selected subcategory.
                title = "भौतिक विज्ञान"
            }
            if (value.subcat == 1)
            {
                itemname = arrayOf("भौतिक राशियाँ","आवृत्ति","आवेग","कार्य",
                        "शक्ति","भार","दाब","ऊर्जा","गुरुत्व","गति",
                        "घनत्त्व","चाल","त्वरण","दूरी","द्रव्यमान संख्या",
                        "न्यूटन के नियम","बल","अभिकेन्द्र बल","मात्रक","विमाएं",
                        "विस्थापन","वेग","व्युत्पन्न मात्रक","संवेग","स्थितिज ऊर्जा")
                counter = arrayOf("भौ","आ","आ","का","श","भा","दा","ऊ","गु","ग","घ","चा","त","दू","द्र","न","ब","अ","मा","वि","वि","वे","व","सं","स")
                title = "यान्त्रिकी"
            }
            if (value.subcat == 2)
            {
                itemname = arrayOf("तरंग","तरंगों के प्रकार","माध्यम के आधार पर (तरंग की प्रकृति के आधार पर) तरंगों के प्रकार",
                        "माध्यम के कणों के कंपन के आधार पर तरंगों के प्रकार-","ऊर्जा के गमन या प्रवाह के आधार पर तरंगों के प्रकार","तरंगदैर्घ्य")
                counter = arrayOf("त","त","मा","मा","ऊ","त")
                title = "ध्वनि"
            }
            if (value.subcat == 3)
            {
                itemname = arrayOf("अपवर्तन","अपवर्तन के नियम","अपवर्तनांक के कारण घटित घटनाएँ","परावर्तन",
                        "परावर्तन के नियम","व्\u200dयावहारिक उदाहरण","पूर्ण आन्तरिक परावर्तन","प्रकाश का प्रकीर्णन",
                        "प्रकाश का विवर्तन","प्रकाश तरंगों का व्यतिकरण","प्रकाश तरंगों का ध्रुवीकरण","प्रकाश का वर्ण विक्षेपण")
                counter = arrayOf("अ","अ","अ","प","प","व","पू","प्र","प्र","प्र","प्र","प्र")
                title = "प्रकाश"
            }
            if (value.subcat == 4)
            {
                itemname = arrayOf("विद्युत धारा","विभवान्तर","कूलॉम का नियम",
                        "विद्युत क्षेत्र की तीव्रता","खोखले चालक के भीतर वैद्युत क्षेत्र",
                        "संधारित्र","वैद्युत अपघटन","फैराडे के वैद्युत अपघटन सम्बंधी नियम","फैराडे संख्या",
                        "प्रतिरोध","ओम का नियम","प्रतिरोधों का संयोजन","स्थिर विद्युत","अतिचालकता")
                counter = arrayOf("वि","वि","कू","वि","खो","सं","वै","फै","फै","प्र","ओ","प्र","स","अ")
                title = "विद्युत"
            }
            if (value.subcat == 5)
            {
                itemname = arrayOf("चुम्बक","चुम्बकीय बल रेखाएं","चुम्बकीय बल रेखाओं की विशेषताए","चुम्बकीय आकर्षण",
                        "चुम्बकीय क्षेत्र","चुम्बकीय फ्लक्स","चुम्बकीय ध्रुव","लोहचुम्बकीय पदार्थ","प्रतिचुम्बकीय पदार्थ",
                        "पराचुम्बकीय पदार्थ")
                counter = arrayOf("चु","चु","चु","चु","चु","चु","चु","लो","प्र","प")
                title = "चुम्बकत्व"
            }
        }
        // Topics for imageposition 1, keyed by subcat 0 to 11. For example, imageposition 1 with
        // subcat 4 gives a four-row list, and tapping the third row stores 2 in
        // value.questioncatclicked and the third name in value.title.
        if (value.imageposition == 1)
        {
            if (value.subcat == 0)
            {
                itemname = arrayOf("सामान्य ज्ञान - 1","सामान्य ज्ञान -  2","सामान्य ज्ञान -  3","सामान्य ज्ञान -  4","सामान्य ज्ञान -  5","सामान्य ज्ञान -  6",
                        "सामान्य ज्ञान -  7","सामान्य ज्ञान -  8","सामान्य ज्ञान -  9","सामान्य ज्ञान -  10","सामान्य ज्ञान -  11","सामान्य ज्ञान -  12",
                        "सामान्य ज्ञान -  13","सामान्य ज्ञान -  14","सामान्य ज्ञान -  15","सामान्य ज्ञान -  16","सामान्य ज्ञान -  17","सामान्य ज्ञान -  18",
                        "सामान्य ज्ञान -  19","सामान्य ज्ञान -  20","सामान्य ज्ञान -  21","सामान्य ज्ञान -  22")
                counter = arrayOf("सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा")
                title = "सामान्य ज्ञान"
            }
            if (value.subcat == 1)
            {
                itemname = arrayOf("कोशिका (Cell)","केंद्रक (Nucleus)","प्रोकैरियोटिक कोशिकाएं","राइबोसोम","अंतर्विष्ट पिंड","कोशिका भिती","यूकैरियोटिक कोशिकाएं"
                        ,"प्राणी कोशिका","कोशिका झिल्ली (PLASMA MEMBRANE)","अंतः झिल्लिा तंत्र","अंतर्द्रव्यी जालिका (ऐन्डोप्लाज्मिक रेटीकुलम)",
                        "गॉल्जी उपकरण","लयनकाय (लाइसासोम)","रसधानी (वैक्यौल)","सूत्रकणिका (माइटोकोंड्रिया)","लवक (प्लास्टिड)","हरित लवक","साइटोपंजर (साइटोस्केलेटन)","तारककाय व तारकक्रेद्र (सन्ट्रोसोम तथा सैन्ट्रीऔल)","तारककाय व तारकक्रेद्र (सन्ट्रोसोम तथा सैन्ट्रीऔल)")
                counter = arrayOf("क","क","प","र","अ","क","य","प","क","अ","अ","ग","ल","र","स","ल","ह","स","त","त")
                title = "कोशिका"
            }
            if (value.subcat == 2)
            {
                itemname = arrayOf("कोशिका चक्र","अंतरावस्था","अंतरावस्था (सूत्री विभाजन)","सूत्री विभाजन अवस्था ( M प्रावस्था )","पूर्वावस्था","मध्यावस्था",
                        "पश्चावस्था","अंत्यावस्था","कोशिका द्रव्य विभाजन","अर्धसूत्री विभाजन")
                counter = arrayOf("क","अ","अ","स","प","म","प","अ","क","अ")
                title = "कोशिका चक्र"
            }
            if (value.subcat == 3)
            {
                itemname = arrayOf("ऊतक (Tissue)","जन्तु-ऊतक:- (ANIMAL TISSUE)","वनस्पति ऊतक (Plant Tissue)")
                counter = arrayOf("ऊ","ज","व")
                title = "उत्तक"
            }
            if (value.subcat == 4)
            {
                itemname = arrayOf("रूधिर परिसंचरण तन्त्र","रूधिर समूह (Blood Group)","रूधिर आधान (Blood Transfusion)","Rh कारक ")
                counter = arrayOf("र","र","र","R")
                title = "रुधिर परिसंचरण तंत्र"
            }
            if (value.subcat == 5)
            {
                itemname = arrayOf("श्वसन-तन्त्र","श्वसन (Respiration)","आॅक्सी श्वसन (Aerobic Respiration)","श्वासच्छोसवास (Breating)")
                counter = arrayOf("श","श","आ","श")
                title = "श्वसन तंत्र"
            }
            if (value.subcat == 6)
            {
                itemname = arrayOf("उत्सर्जन","उत्सर्जन के प्रकार","वृक्क (Kidney)")
                counter = arrayOf("उ","उ","वृ")
                title = "उत्सर्जन"
            }
            if (value.subcat == 7)
            {
                itemname = arrayOf("अंतःस्रावी तंत्र","हार्मोन","पीयूष ग्रन्थि (Pituitary)","थायराइड (Thyroid)",
                        "पैरा थायराइड (Para Thyroid)","एड्रिनल (Adrenal)","लैंगर हैन्स द्वीपिका (Islets of Langerhans)","यौन ग्रन्थि (Sex Gland)")
                counter = arrayOf("अ","ह","प","थ","प","ए","ल","य")
                title = "अंतःस्रावी तंत्र"
            }
            if (value.subcat == 8)
            {
                itemname = arrayOf("जनन-तन्त्र","शिशु का लिंग-निर्धारण (Sex Determination)","जुड़वा शिशु (Twin)")
                counter = arrayOf("ज","शि","जु")
                title = "जनन-तन्त्र"
            }
            if (value.subcat == 9)
            {
                // Single-entry arrays produce a one-row list; the tap handler still works because
                // position can only be 0.
                itemname = arrayOf("कंकाल तन्त्र")
                counter = arrayOf("कं")
                title = "कंकाल तन्त्र"
            }
            if (value.subcat == 10)
            {
                itemname = arrayOf("तंत्रिका तंत्र","केन्द्रीय तन्त्रिका तन्त्र (Central Nervous System)","स्वायत्त तन्त्रिका तन्त्र (Autonomic or Peripheral Nervous System)")
                counter = arrayOf("त","के","स")
                title = "तंत्रिका तन्त्र"
            }
            if (value.subcat == 11)
            {
                itemname = arrayOf("अंगतन्त्र (Organ system)","पाचन तन्त्र")
                counter = arrayOf("अ","पा")
                title = "अंगतन्त्र"
            }
        }
        // Topics for imageposition 2, keyed by subcat 0 to 3. Its general-knowledge names and
        // title start with a space, and that space is copied unchanged into value.title on tap.
        if (value.imageposition == 2)
        {
            if (value.subcat == 0)
            {
                itemname = arrayOf(" सामान्य ज्ञान - 1"," सामान्य ज्ञान - 2"," सामान्य ज्ञान - 3"," सामान्य ज्ञान - 4"," सामान्य ज्ञान - 5"," सामान्य ज्ञान - 6"," सामान्य ज्ञान - 7"," सामान्य ज्ञान - 8"
                        ," सामान्य ज्ञान - 9"," सामान्य ज्ञान - 10"," सामान्य ज्ञान - 11"," सामान्य ज्ञान - 12"," सामान्य ज्ञान - 13"," सामान्य ज्ञान - 14"," सामान्य ज्ञान - 15"
                        ," सामान्य ज्ञान - 16"," सामान्य ज्ञान - 17"," सामान्य ज्ञान - 18"," सामान्य ज्ञान - 19"," सामान्य ज्ञान - 20"," सामान्य ज्ञान - 21"," सामान्य ज्ञान - 22")
                counter = arrayOf("सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा","सा")
                title = " सामान्य ज्ञान "
            }
            if (value.subcat == 1)
            {
                itemname = arrayOf("अणु (atom)","अम्ल (Acid)","इलेक्ट्रॉन","इलेक्ट्रॉनिक विन्यास","ईंधन","ऑफ़बाऊ नियम","गैस",
                        "अश्रु गैस","अंतरतारकीय गैस","तत्त्व","द्रव","द्रव्यमान संख्या","नाभिक","न्यूट्रॉन","पदार्थ","परमाणु",
                        "परमाणु भार","परमाणु संख्या","प्रोटॉन","ठोस","अकेलास ठोस","मोल","विषमांग मिश्रण","समइलेक्ट्रॉनिक",
                        "समन्यूट्रॉनिक","समभारिक","समस्थानिक","समांग मिश्रण","अनिश्चितता सिद्धान्त","अपवर्जन नियम",
                        "यौगिक","लवण","मिश्रण","क्वथन","क्वथनांक","क्वाण्टम संख्या","क्षारक","खनिज","खनिज लवण",
                        "द्रवणांक","विद्युत अपघटन","बहुलता नियम","मोल धारणा","वाष्पन","वाष्पीकरण","समावयवता",
                        "हाइड्रोजन के समस्थानिक","हिमकारी मिश्रण","हिमांक","परासरण","अक्रिय गैस","अधातु","अवधि (आवर्त सारणी)",
                        "आवर्त सारणी","धातु","उपधातु","क्षार धातु","क्षारीय पार्थिव धातु","समावयवी यौगिक","मिश्रधातु","अपरूपता","नाइक्रोम")
                // Labels are matched to names only by position, so an entry inserted into the
                // itemname array above needs a label inserted at the same index here.
                counter = arrayOf("अ","अ","इ","इ","ई","ऑ","ग","अ","अ","त","द","द","न","न","प","प","प","प","प","ठ","अ","म","व","स","स","स","स","स","अ","अ","य","ल","म","क","क","क","क","ख","ख","द","व","ब","म","व","व","स","ह","ह","ह","प","अ","अ","अ","आ","ध","उ","क","क","स","म","अ","न")
                title = " अकार्बनिक "
            }
            if (value.subcat == 2)
            {
                itemname = arrayOf("अपररूपता","अमोनिया","अम्लीय ऑक्साइड","अम्लीय लवण","कीटनाशक","कीटोन","अल्कोहल","आंशिक आसवन","आसवन विधि",
                        "उदासीन ऑक्साइड","उदासीन लवण","उर्वरक","मंड","ऊर्ध्वपातन","ऐसीटोन","ऑक्साइड","कार्बोहाइड्रेट","ग्लूकोज़","क्षारीय ऑक्साइड",
                        "क्षारीय लवण","हाइड्रोजनीकरण","प्रभाजी आसवन","उत्प्रेरण","विरंजन","प्रोटीन","भाप आसवन","विसरण","रवाकरण","ऑक्सीकरण","अपचयन","वसा")
                counter = arrayOf("अ","अ","अ","अ","क","क","अ","आ","आ","उ","उ","उ","म","ऊ","ऐ","ऑ","क","ग","क","क","ह","प","उ","व","प","भ","व","र","ऑ","अ","व")
                title = " कार्बनिक "
            }
            if (value.subcat == 3)
            {
                itemname = arrayOf("नमक","जल","शक्कर","सिलिका","डीज़ल","यूरिया","लैक्टिक अम्ल","कैल्सियम हाइपोक्लोराइट","मिथेन","ब्यूटेन","बेंज़ीन","बेंज़ोइक अम्ल","हाइड्रोकार्बन","केरोसिन")
                counter = arrayOf("न","ज","श","स","ड","य","ल","क","म","ब","ब","ब","ह","क")
                title = " यौगिक "
            }
        }

        // The banner loads on its own with a default request, separately from the interstitial
        // flow below.
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        //Interstitial Add initialization
        mInterstitialAd = newInterstitialAd()
        // Loading starts now so that the ad has had time to arrive when the user taps a row; until
        // it loads, taps go straight to the theory screen.
        loadInterstitial()
        // The adapter receives the arrays chosen above; it is built after the branches so that it
        // sees the final assignments.
        listview.adapter = liner(this,counter, itemname)
        listview.onItemClickListener =  object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Writes the tapped index into shared state before any navigation, so whichever
                // screen opens next, after the ad or directly, can read the selection.
                value.questioncatclicked = position
                // Uses the name from this activity's own array, not the adapter's data, so it
                // stays correct only while itemname is the array the adapter was given.
                value.title = itemname[position]
                // Navigation happens inside showInterstitial, either immediately or from the ad's
                // onAdClosed callback.
                showInterstitial()
            }
        }
    }

    /**
     * Builds the interstitial with the ad unit id from string resources and a listener whose only
     * active callback is onAdClosed.
     */
    private fun newInterstitialAd(): InterstitialAd {
        val interstitialAd = InterstitialAd(this)
        interstitialAd.adUnitId = getString(R.string.admob_interstitial_id)
        interstitialAd.adListener = object : AdListener() {
            // Load success and failure are ignored here; showInterstitial checks isLoaded at tap
            // time instead.
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(errorCode: Int) {
            }

            // Runs after the user dismisses a shown ad and continues to the theory screen, so the
            // ad sits between the tap and the navigation.
            override fun onAdClosed() {
                startActivity(Intent(applicationContext,sciencetheorylanding::class.java))
            }
        }
        return interstitialAd
    }
    /**
     * The safe call does nothing if mInterstitialAd is null; onCreate assigns it just before
     * calling this.
     */
    private fun loadInterstitial() {
        val adRequest = AdRequest.Builder().build()
        mInterstitialAd?.loadAd(adRequest)
    }
    /**
     * Decides the navigation path for a tap: either through the ad and its onAdClosed callback, or
     * directly when no ad has finished loading.
     */
    private fun showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the theory screen.
        if (mInterstitialAd!!.isLoaded) {
            mInterstitialAd?.show()
        }
        else {
            // Uses the same target as onAdClosed, so the user reaches the theory screen whether or
            // not an ad is shown.
            startActivity(Intent(applicationContext,sciencetheorylanding::class.java))
        }
    }

    /**
     * Back press starts MainActivity explicitly instead of just returning to whatever screen was
     * below this one.
     */
    override fun onBackPressed() {
       startActivity(Intent(applicationContext,MainActivity::class.java))
        // The default handling then finishes this activity, so it is removed after MainActivity
        // has been started.
        super.onBackPressed()
    }
}
