/*
 * Immutable request record holding a JPEG quality, a rotation in degrees and a completer, compared
 * by value through the k.a_2 accessors.
 */
package camera.processing;

public final class PendingSnapshot extends k.a_2 {
    public final int jpegQuality;
    public final int rotationDegrees;
    public final O1.b_2.a_2<Void> completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, O1.b_2.a_2<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    /**
     * Accessor mapping: a gives the completer, b the quality and c the rotation; equals matches on
     * the same mapping.
     */
    @Override
    public final O1.b_2.a_2<Void> a() {
        return this.completer;
    }

    @Override
    public final int b() {
        return this.jpegQuality;
    }

    @Override
    public final int c() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof k.a_2) {
            k.a_2 snapshotRequest = (k.a_2) obj;
            // Two requests with equal numbers but different completers are not equal, since the
            // completer is compared too.
            return this.jpegQuality == snapshotRequest.b() && this.rotationDegrees == snapshotRequest.c() && this.completer.equals(snapshotRequest.a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Same fold as the other value types here: XOR, then multiply by 1000003, over quality,
        // rotation and completer hash.
        return ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.completer.hashCode();
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
