package app.domain

data class Message(val text: String) {
    /**
     * Prints the class as Message. For example, Message("hi") prints
     * "Message(text=hi)".
     */
    override fun toString(): String = "Message(text=$text)"
}
