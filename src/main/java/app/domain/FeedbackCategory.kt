/*
 * A recursive category tree where each node has a value, an optional childrenType and child nodes.
 */
package app.domain

data class FeedbackCategory(val value: String, val childrenType: String?, val children: List<FeedbackCategory>)
