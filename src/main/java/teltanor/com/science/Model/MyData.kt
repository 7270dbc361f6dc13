/*
 * Pairs a text string with a bitmap image as one mutable value.
 */
package teltanor.com.science.Model

import android.graphics.Bitmap

data class MyData
(var text:String,
 var image: Bitmap)
