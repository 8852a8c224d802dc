/*
 * Starts a snapshot when its c is called. It wraps the stored quality and rotation with the given
 * completer in a PendingSnapshot. It then hands the processor's b a w_2 task over that snapshot,
 * together with an M1.b_2 built on the same completer, and returns a descriptive label.
 */
package camera.processing;

import G.w_2;

public final class SnapshotStarter implements O1.b_2.c_2 {
    public final k processor;
    public final int jpegQuality;
    public final int rotationDegrees;

    public SnapshotStarter(k processor, int jpegQuality, int rotationDegrees) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public final Object c(O1.b_2.a_2 completer) {
        k surfaceProcessor = this.processor;
        PendingSnapshot pendingSnapshot = new PendingSnapshot(this.jpegQuality, this.rotationDegrees, completer);
        surfaceProcessor.b(new w_2(2, surfaceProcessor, pendingSnapshot), new M1.b_2(completer, 1));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
