/*
 * Callback interface with one method, which receives the changed text as a String.
 */
package app.core;

public interface TextChangeListener {
   void onTextChanged(String text);
}
