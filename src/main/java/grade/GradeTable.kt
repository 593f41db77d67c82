/*
 * Turns a percentage test score into a grade name, a rating color resource or a one-decimal grade
 * from 1.0 to 6.0; each function first truncates the score to an Int.
 */
package grade

import de.mellatec.android.R

private val GRADES = listOf(
    Grade(100, 91, "sehr gut"),
    Grade(90, 71, "gut"),
    Grade(70, 51, "befriedigend"),
    Grade(50, 31, "ausreichend"),
    Grade(30, 11, "mangelhaft"),
    Grade(10, 0, "ungen\u00fcgend")
)

object GradeTable {
fun getGradeName(testScore: Float): String {
    val score = testScore.toInt()
    // Bounds are inclusive, so 90.9 truncates to 90 and gives "gut"; scores outside 0..100 match
    // no band and give an empty string.
    return GRADES.find { score in it.lowerBound..it.upperBound }?.name ?: ""
}

fun getRatingColor(testScore: Float?): Int {
    val value = testScore?.toInt()
    return when (value) {
        in 76..100 -> R.color.testreport_avg_rating_green
        in 51..75 -> R.color.testreport_avg_rating_yellow
        else -> R.color.testreport_avg_rating_gray
    }
}

fun formatScore(testScore: Float): String {
    //match grade of 1 to 6 with a score of up to 100% and return formatted output
    val score = testScore.toInt()
    // Pairs 100 with 1.0 down to 0 with 6.0 in 0.05 steps, so a score of 90 becomes 1.5.
    val gradeMap = (100..600 step 5).map { it / 100.0F }.let { grades ->
        (100 downTo 0).zip(grades)
    }.toMap()

    return gradeMap.entries.find { it.key == score }?.value?.let {
        String.format("%.1f", it)
    } ?: ""
}
}
