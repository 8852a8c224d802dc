package app.domain

data class Message2(val text: String) {
    /**
     * Prints the class as Message, not Message2. For example, Message2("hi") prints
     * "Message(text=hi)".
     */
    override fun toString(): String = "Message(text=$text)"
}
