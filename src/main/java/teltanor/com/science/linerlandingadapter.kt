/*
 * Turns parallel itemname and mycontent arrays into numbered onelinerlanding rows in the Eczar
 * font, and turns the list position into a one-based question number.
 */
package teltanor.com.science

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The row count follows itemname.size, and a shorter mycontent array throws when those rows are
 * drawn.
 */
class linerlandingadapter(private val context: Activity, private val itemname: Array<String>, private val mycontent: Array<String>) : ArrayAdapter<String>(context, R.layout.onelinerlanding, itemname) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
        val rowView = inflater.inflate(R.layout.onelinerlanding, null, true)

        val title = rowView.findViewById<TextView>(R.id.title)
        val listviews = rowView.findViewById<TextView>(R.id.content)

        val typeface = Typeface.createFromAsset(context.assets,
                "Eczar_Regular.ttf")
        title.setTypeface(typeface)
        listviews.setTypeface(typeface)
        title.text = "उत्तर > "+itemname[position]
        // Position is zero-based, so the first row reads "प्रश्न 1. > " followed by mycontent[0],
        // and the tenth row comes from position 9.
        listviews.text = "प्रश्न "+(position+1)+". > "+mycontent[position]
        return rowView
    }
}
