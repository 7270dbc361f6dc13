package teltanor.com.science

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

class splash : AppCompatActivity() {
     var TIME_OUT: Long = 3000


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )




        // After TIME_OUT milliseconds (3000, so 3 seconds), MainActivity is started and splash is
        // finished, so back from the dashboard does not return to it.
        Handler().postDelayed({
            // This method will be executed once the timer is over
            // Start your app main activity
            val i = Intent(this@splash.applicationContext, MainActivity::class.java)
            startActivity(i)
            finish()
        }, TIME_OUT)
    }
}
