/*
 * INSTANCE is a shared stateless NoSourceHolder whose toString gives NO_SOURCE. This is the type
 * that ColleagueDetailsBody.getSource returns.
 */
package declarations;

public interface NoSourceHolder {
    NoSourceHolder.NoSourceValue INSTANCE = new NoSourceHolder.NoSourceValue();

    public final class NoSourceValue implements NoSourceHolder {
        @Override
        public final String toString() {
            return "NO_SOURCE";
        }
    }
}
