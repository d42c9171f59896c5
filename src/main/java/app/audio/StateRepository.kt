package app.audio

/** The exported project's state: its name, from the template exported_project_name_template. */
class StateRepository {
    var name: String = ""
}
