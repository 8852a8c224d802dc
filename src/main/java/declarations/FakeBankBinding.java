/*
 * Marker subtype of FilterViewModel with no members of its own.
 */
package declarations;

public interface FakeBankBinding extends FilterViewModel {

}
