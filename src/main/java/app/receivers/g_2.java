/*
 * Contract for anything that can report its C_2 type.
 */
package app.receivers;

import Ga.C_2;

public interface g_2 {
   C_2 getType();
}
