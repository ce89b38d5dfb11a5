package databinding

/** The name SelectVideoActivity uses for the activity_select_video binding. */
typealias SelectVideoBinding = app.binding.SelectVideoBinding
