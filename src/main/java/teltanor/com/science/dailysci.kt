/*
 * Turns two parallel string arrays into list rows in the Eczar font: position n puts itemname[n]
 * in the title and mycontent[n] in the content, each with its own fixed prefix.
 */
package teltanor.com.science

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The row count comes from itemname, so mycontent must be at least as long, or getView throws
 * ArrayIndexOutOfBoundsException for the extra positions.
 */
class dailysci(private val context: Activity, private val itemname: Array<String>, private val mycontent: Array<String>) : ArrayAdapter<String>(context, R.layout.dailysicelayout, itemname) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        val rowView = inflater.inflate(R.layout.dailysicelayout, null, true)

        val title = rowView.findViewById<TextView>(R.id.title)
        val listviews = rowView.findViewById<TextView>(R.id.content)

        val typeface = Typeface.createFromAsset(context.assets,
                "Eczar_Regular.ttf")
        title.setTypeface(typeface)
        listviews.setTypeface(typeface)
        title.text = "उत्तर > "+itemname[position]
        listviews.text = "प्रश्न"+mycontent[position]
        return rowView
    }
}
