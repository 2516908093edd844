package signin

/** One day of the seven-day sign-in row on the mine page. */
data class SignDayItem(
    var isSigned: Boolean = false,
    var day: String = "",
    var reward: String = "",
    var isToday: Boolean = false
)
