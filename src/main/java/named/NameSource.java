/*
 * Supplies a name; the shared EMPTY source always returns null.
 */
package named;

public interface NameSource {
    NameSource EMPTY = new NameSource() {
        @Override
        public String getName() {
            return null;
        }
    };

    String getName();
}
