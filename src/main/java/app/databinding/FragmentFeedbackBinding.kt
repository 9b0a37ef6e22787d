package app.databinding

/** The binding of fragment_feedback under the name the data-binding compiler gives it (FeedbackFragment). */
typealias FragmentFeedbackBinding = FormBaseBinding
