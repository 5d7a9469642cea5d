/*
 * The immutable outcome of an import: only whether it succeeded.
 */
package unnamed;

public final class ImportResult {
    public final boolean success;

    public ImportResult(boolean success) {
        this.success = success;
    }
}
