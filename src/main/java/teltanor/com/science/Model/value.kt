/*
 * Keeps quiz progress, scores and question arrays as mutable singleton state shared across the
 * app.
 */
package teltanor.com.science.Model

object value {
    var title = ""

    var postiion =""
    var totalquestion = 0
    /**
     * startquiz sets this to questioncatclicked times 10, so quiz 2 gives 20 with lastquestion 29.
     */
    var currentquestion =0
    var questoncouner  =1

    var lastquestion =0
    /**
     * While false, checkanswer or wrongans sets it and counts one answer.
     */
    var firstclick = false
    var currentcat=0
    var actualquestioncatno=0
    var questioncatclicked =0

    var correctanswer=0
    var wronganswer=0

    var clickposition=0
    var imageposition = 0

    var activityname=""
    var fromactivity="first"
    var subcat=0

    var content= Array<String>(1,{""})
    var counter= Array<String>(1,{""})
    var optiona= Array<String>(1,{""})
    var optionb= Array<String>(1,{""})
    var optionc= Array<String>(1,{""})
    var optiond= Array<String>(1,{""})
    var answer= Array<String>(1,{""})



}
