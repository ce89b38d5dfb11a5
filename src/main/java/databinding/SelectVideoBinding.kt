package databinding

/** The name SelectVideoActivity's first-commit lines use for the activity_select_video binding. */
typealias SelectVideoBinding = app.binding.SelectVideoBinding
